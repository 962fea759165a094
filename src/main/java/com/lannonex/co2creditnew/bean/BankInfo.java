package com.lannonex.co2creditnew.bean;

import java.io.Serializable;

/**
 * One bank account of the member (I17).
 */
public class BankInfo implements Serializable {
    private String id;//编号
    private int bankid;//opening bank id
    private String bankusera;//holder name, parts a..c
    private String bankuserb;
    private String bankuserc;
    private String bankcard;//account number
    private String bankname;//branch name

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBankid() {
        return bankid;
    }

    public void setBankid(int bankid) {
        this.bankid = bankid;
    }

    public String getBankusera() {
        return bankusera;
    }

    public void setBankusera(String bankusera) {
        this.bankusera = bankusera;
    }

    public String getBankuserb() {
        return bankuserb;
    }

    public void setBankuserb(String bankuserb) {
        this.bankuserb = bankuserb;
    }

    public String getBankuserc() {
        return bankuserc;
    }

    public void setBankuserc(String bankuserc) {
        this.bankuserc = bankuserc;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
