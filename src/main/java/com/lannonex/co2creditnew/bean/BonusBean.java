/*
 * Holds one bonus record with getters only; every amount-like field, total included, is a String,
 * so the list shows the text unchanged.
 */
package com.lannonex.co2creditnew.bean;

/**
 * One bonus record (I21..I24).
 */
public class BonusBean {
    private String id;
    private String dates;
    /**
     * BonusAdapter labels only 0 and 1; any other value leaves the label empty.
     */
    private int category;//0 registered, 1 reinvest
    private String username;
    private String ds;
    private String amount;
    private String fromamount;
    private String percentage;
    private String total;

    public String getId() {
        return id;
    }

    public String getDates() {
        return dates;
    }

    public int getCategory() {
        return category;
    }

    public String getUsername() {
        return username;
    }

    public String getDs() {
        return ds;
    }

    public String getAmount() {
        return amount;
    }

    public String getFromamount() {
        return fromamount;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getTotal() {
        return total;
    }
}
