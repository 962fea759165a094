/*
 * Holds one bank account as fields with getters only; being Serializable, an entry can be passed
 * whole in an Intent or Bundle extra. BankAdapter shows bankname, bankcard and the three holder
 * parts joined in order.
 */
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

    public int getBankid() {
        return bankid;
    }

    public String getBankusera() {
        return bankusera;
    }

    public String getBankuserb() {
        return bankuserb;
    }

    public String getBankuserc() {
        return bankuserc;
    }

    public String getBankcard() {
        return bankcard;
    }

    public String getBankname() {
        return bankname;
    }
}
