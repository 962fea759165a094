/*
 * Holds the member's contact value, hichat, read through its getter.
 */
package com.lannonex.co2creditnew.bean;

/**
 * Contact of the member (I12).
 */
public class MemberContactBean {
    private String hichat;

    public String getHichat() {
        return hichat;
    }
}
