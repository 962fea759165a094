package com.lannonex.co2creditnew.bean;

/**
 * One points record (I31..I37). type: 0 topUp, 1 bonus, 2 withdraw, 3 transfer, 4 registered, 5 reinvest, 6 recharge online, 7 transaction.
 */
public class IntegralResult {
    private int id;
    private String dates;
    private String before;
    private String amount;
    private String after;
    private int type;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
