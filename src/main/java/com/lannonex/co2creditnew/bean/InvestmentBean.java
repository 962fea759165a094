/*
 * Holds one investment record. The amounts are stored as doubles, but their getters return strings
 * formatted by Utils.getStringBlance2; id and the two date strings are returned as stored.
 */
package com.lannonex.co2creditnew.bean;

import com.lannonex.co2creditnew.utils.Utils;

/**
 * 单笔投资实体类
 */
public class InvestmentBean {
    private int id;//编号
    private double moneys;//投资总额
    private String dates;//投资时间
    private String okdates;//结清时间
    private double cnum;//抵押碳币
    private double ynum;//已返还
    private double snum;//剩余碳币

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoneys() {
        // String.valueOf gives "0.0" for an unset amount and switches to E notation from 10^7 up;
        // for example, 12000000.0 becomes "1.2E7", and that is the text getStringBlance2 receives.
        // The same holds for the three amount getters below.
        return Utils.getStringBlance2(String.valueOf(moneys));
    }

    public void setMoneys(double moneys) {
        this.moneys = moneys;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getOkdates() {
        return okdates;
    }

    public void setOkdates(String okdates) {
        this.okdates = okdates;
    }

    public String getCnum() {
        return Utils.getStringBlance2(String.valueOf(cnum));
    }

    public void setCnum(double cnum) {
        this.cnum = cnum;
    }

    public String getYnum() {
        return Utils.getStringBlance2(String.valueOf(ynum));
    }

    public void setYnum(double ynum) {
        this.ynum = ynum;
    }

    public String getSnum() {
        return Utils.getStringBlance2(String.valueOf(snum));
    }

    public void setSnum(double snum) {
        this.snum = snum;
    }
}
