/*
 * Holds market status and price fields, all kept as strings. The getters for openjg, nowjg and
 * cctye pass the stored text through Utils.getStringBlance5, and those for xjjfye and xjzcye pass
 * it through Utils.getStringBlance2. The other five getters return the raw value. Because
 * formatting happens on read, a getter's result may differ from what its setter stored, and
 * passing it back through the setter formats it a second time.
 */
package com.lannonex.co2creditnew.bean;

import com.lannonex.co2creditnew.utils.Utils;

public class MarketInfo {
    private String opentime;
    private String closetime;
    private String status;
    private String rcnum;
    private String cjnum;
    private String openjg;
    private String nowjg;
    private String cctye;
    private String xjjfye;
    private String xjzcye;

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public String getClosetime() {
        return closetime;
    }

    public void setClosetime(String closetime) {
        this.closetime = closetime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRcnum() {
        return rcnum;
    }

    public void setRcnum(String rcnum) {
        this.rcnum = rcnum;
    }

    public String getCjnum() {
        return cjnum;
    }

    public void setCjnum(String cjnum) {
        this.cjnum = cjnum;
    }

    public String getOpenjg() {
        // Setters never format, so the field keeps the raw text given to the setter and each read
        // formats it again.
        return Utils.getStringBlance5(openjg);
    }

    public void setOpenjg(String openjg) {
        this.openjg = openjg;
    }

    public String getNowjg() {
        return Utils.getStringBlance5(nowjg);
    }

    public void setNowjg(String nowjg) {
        this.nowjg = nowjg;
    }

    public String getCctye() {
        return Utils.getStringBlance5(cctye);
    }

    public void setCctye(String cctye) {
        this.cctye = cctye;
    }

    public String getXjjfye() {
        // Uses getStringBlance2, unlike the three price getters above that use getStringBlance5.
        return Utils.getStringBlance2(xjjfye);
    }

    public void setXjjfye(String xjjfye) {
        this.xjjfye = xjjfye;
    }

    public String getXjzcye() {
        return Utils.getStringBlance2(xjzcye);
    }

    public void setXjzcye(String xjzcye) {
        this.xjzcye = xjzcye;
    }
}
