package com.lannonex.co2creditnew.bean;

import java.io.Serializable;

/**
 * One open sale order (I65).
 */
public class TransactionBean implements Serializable {
    private String id;//order id
    private String uid;//seller
    private String prices;//unit price
    private String amount;
    private String dates;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }
}
