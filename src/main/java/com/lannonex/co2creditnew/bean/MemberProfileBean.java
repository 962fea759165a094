/*
 * Mutable profile record holding a uid, three wallet address strings, nameisen, a nickname, hichat
 * and a double total investment. Every getter returns its field exactly as stored, with no null
 * handling or formatting.
 */
package com.lannonex.co2creditnew.bean;

public class MemberProfileBean {
    private int uid;
    /**
     * The address strings are stored and returned as given; no format check is made.
     */
    private String nameisa;//alphanumeric wallet address
    private String nameisb;//erc 20 wallet address
    private String nameisc;//bep 20 wallet address
    private String nameisen;//总投资金额,鼠标移到共享获益
    private String nickname;//用户名
    private String hichat;
    /**
     * Kept as an unformatted double, whereas MemberBalanceBean stores invested as a string and
     * InvestmentBean formats its amounts through Utils.
     */
    private double invested;//总投资金额

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNameisa() {
        return nameisa;
    }

    public void setNameisa(String nameisa) {
        this.nameisa = nameisa;
    }

    public String getNameisb() {
        return nameisb;
    }

    public void setNameisb(String nameisb) {
        this.nameisb = nameisb;
    }

    public String getNameisc() {
        return nameisc;
    }

    public void setNameisc(String nameisc) {
        this.nameisc = nameisc;
    }

    public String getNameisen() {
        return nameisen;
    }

    public void setNameisen(String nameisen) {
        this.nameisen = nameisen;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHichat() {
        return hichat;
    }

    public void setHichat(String hichat) {
        this.hichat = hichat;
    }

    public double getInvested() {
        return invested;
    }

    public void setInvested(double invested) {
        this.invested = invested;
    }
}
