/*
 * Mutable holder for one grid entry: an int image id, a title and an optional balance string, each
 * returned by its getter exactly as stored.
 */
package com.lannonex.co2creditnew.bean;

public class HomeGridBean {
    private int imgID;
    private String titleMsg;
    private String balance;

    /**
     * With this constructor, balance stays null until setBalance is called.
     */
    public HomeGridBean(int imgID, String titleMsg) {
        this.imgID = imgID;
        this.titleMsg = titleMsg;
    }

    public HomeGridBean(int imgID, String titleMsg, String balance) {
        this.imgID = imgID;
        this.titleMsg = titleMsg;
        this.balance = balance;
    }

    public int getImgID() {
        return imgID;
    }

    public void setImgID(int imgID) {
        this.imgID = imgID;
    }

    public String getTitleMsg() {
        return titleMsg;
    }

    public void setTitleMsg(String titleMsg) {
        this.titleMsg = titleMsg;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
