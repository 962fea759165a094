/*
 * Holds a single title String, read through its getter.
 */
package com.lannonex.co2creditnew.bean;

/**
 * One line of the notices bar (I85).
 */
public class TopToastBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
