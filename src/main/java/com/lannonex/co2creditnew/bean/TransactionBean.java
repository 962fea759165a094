/*
 * Holds one sale order with getters only; all fields are Strings, and being Serializable the order
 * can travel whole in an Intent or Bundle extra.
 */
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

    public String getUid() {
        return uid;
    }

    public String getPrices() {
        return prices;
    }

    public String getAmount() {
        return amount;
    }

    public String getDates() {
        return dates;
    }
}
