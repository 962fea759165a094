package com.lannonex.co2creditnew.bean;

/**
 * One bonus record (I21..I24).
 */
public class BonusBean {
    private String id;
    private String dates;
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

    public void setId(String id) {
        this.id = id;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFromamount() {
        return fromamount;
    }

    public void setFromamount(String fromamount) {
        this.fromamount = fromamount;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
