/*
 * Holds one points record with getters only: date, the before, amount and after values as Strings,
 * a numeric type and a remark.
 */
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
    /**
     * IntegralAdapter does not read type; it shows only date, amount and remark.
     */
    private int type;
    private String remark;

    public int getId() {
        return id;
    }

    public String getDates() {
        return dates;
    }

    public String getBefore() {
        return before;
    }

    public String getAmount() {
        return amount;
    }

    public String getAfter() {
        return after;
    }

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }
}
