/*
 * Holds a registration result: the referrer code, the username and the investment amount, all
 * strings returned as stored.
 */
package com.lannonex.co2creditnew.bean;

public class RegisterResult {
    private String ReCode;//推荐人代码
    private String username;//用户名
    private String tze;//该用户投资金额

    public String getReCode() {
        return ReCode;
    }

    public void setReCode(String reCode) {
        // Assigns the capitalised field ReCode directly; the parameter name differs in case, so no
        // this. prefix is needed.
        ReCode = reCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTze() {
        return tze;
    }

    public void setTze(String tze) {
        this.tze = tze;
    }
}
