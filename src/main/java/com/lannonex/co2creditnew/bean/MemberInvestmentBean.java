/*
 * Holds the member's invested total as a String, read-only.
 */
package com.lannonex.co2creditnew.bean;

/**
 * Investment total of the member (I13).
 */
public class MemberInvestmentBean {
    private String invested;

    public String getInvested() {
        return invested;
    }
}
