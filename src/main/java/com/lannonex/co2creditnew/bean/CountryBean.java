/*
 * Holds one country: its id, a String, and its English name.
 */
package com.lannonex.co2creditnew.bean;

/**
 * A nationality for the register picker (I06).
 */
public class CountryBean {
    private String id;
    private String country_en;

    public String getId() {
        return id;
    }

    public String getCountry_en() {
        return country_en;
    }
}
