/*
 * Serializable snapshot of a member's balances and related strings. Getters shape values on read:
 * the three nameis fields turn null or empty into an empty string, coina to coinf go through
 * Utils.getStringBlance2 and coing goes through Utils.getStringBlance5. Every other field is
 * returned as stored. Setters store their argument unchanged, so serialization writes the raw
 * strings and the formatting is repeated after each read.
 */
package com.lannonex.co2creditnew.bean;

import android.text.TextUtils;

import com.lannonex.co2creditnew.utils.Utils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is derived from the class shape. It changes
 * when fields or methods change, and instances serialized earlier then fail to deserialize.
 */
public class MemberBalanceBean implements Serializable {
    private String id;
    /**
     * account is an int, unlike the string balance fields, and its getter applies no formatting.
     */
    private int account;//账户余额(C币)——USDT
    private String hichat;//消息
    private String country_en;//国家代码-英文
    private String invested;//我的集团投资
    private String nameisa;//百家乐余额
    private String nameisb;//多赢余额
    private String nameisc;//牛牛余额
    private String coina;//现金奖励池
    private String coinb;//消费提成池
    private String coinc;//碳币转换池
    private String coind;//瘦身返佣池币
    private String coine;//复投奖励池
    private String coinf;//投资到期池
    private String coing;//回购碳币数量
    private String noStr;//密码
    private String pswStr;//交易密码
    private String erPswStr;//确认密码

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public String getHichat() {
        return hichat;
    }

    public void setHichat(String hichat) {
        this.hichat = hichat;
    }

    public String getCountry_en() {
        return country_en;
    }

    public void setCountry_en(String country_en) {
        this.country_en = country_en;
    }

    public String getInvested() {
        return invested;
    }

    public void setInvested(String invested) {
        this.invested = invested;
    }

    public String getNameisa() {
        // TextUtils.isEmpty covers both null and "", so callers never receive null from the three
        // nameis getters.
        return TextUtils.isEmpty(nameisa) ? "" : nameisa;
    }

    public void setNameisa(String nameisa) {
        this.nameisa = nameisa;
    }

    public String getNameisb() {
        return TextUtils.isEmpty(nameisb) ? "" : nameisb;
    }

    public void setNameisb(String nameisb) {
        this.nameisb = nameisb;
    }

    public String getNameisc() {
        return TextUtils.isEmpty(nameisc) ? "" : nameisc;
    }

    public void setNameisc(String nameisc) {
        this.nameisc = nameisc;
    }

    public String getCoina() {
        // The stored string, including a null, is passed to getStringBlance2 unchanged. The pool
        // getters differ only in their field and, for coing, in the formatting helper.
        return Utils.getStringBlance2(coina);
    }

    public void setCoina(String coina) {
        this.coina = coina;
    }

    public String getCoinb() {
        return Utils.getStringBlance2(coinb);
    }

    public void setCoinb(String coinb) {
        this.coinb = coinb;
    }

    public String getCoinc() {
        return Utils.getStringBlance2(coinc);
    }

    public void setCoinc(String coinc) {
        this.coinc = coinc;
    }

    public String getCoind() {
        return Utils.getStringBlance2(coind);
    }

    public void setCoind(String coind) {
        this.coind = coind;
    }

    public String getCoine() {
        return Utils.getStringBlance2(coine);
    }

    public void setCoine(String coine) {
        this.coine = coine;
    }

    public String getCoinf() {
        return Utils.getStringBlance2(coinf);
    }

    public void setCoinf(String coinf) {
        this.coinf = coinf;
    }

    public String getCoing() {
        // Among the coin fields, only coing uses getStringBlance5.
        return Utils.getStringBlance5(coing);
    }

    public void setCoing(String coing) {
        this.coing = coing;
    }

    public String getNoStr() {
        return noStr;
    }

    public void setNoStr(String noStr) {
        this.noStr = noStr;
    }

    public String getPswStr() {
        return pswStr;
    }

    public void setPswStr(String pswStr) {
        this.pswStr = pswStr;
    }

    public String getErPswStr() {
        return erPswStr;
    }

    public void setErPswStr(String erPswStr) {
        this.erPswStr = erPswStr;
    }

}
