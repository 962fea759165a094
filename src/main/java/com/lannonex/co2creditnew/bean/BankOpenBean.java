/*
 * Holds one opening bank: a numeric id and the name shown for it.
 */
package com.lannonex.co2creditnew.bean;

/**
 * An opening bank for the picker (I07).
 */
public class BankOpenBean {
    private int id;
    private String bankname;

    public int getId() {
        return id;
    }

    public String getBankname() {
        return bankname;
    }
}
