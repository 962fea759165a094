/*
 * Holds a login result and also serves as one entry of the saved account list.
 */
package com.lannonex.co2creditnew.bean;

/**
 * Login reply (I02/I03/I04). account, name and isLogin are kept only in the saved account list.
 */
public class LoginBean {
    private int UID;
    private String token;
    private String account;//login account
    private String name;
    /**
     * Read by AccountAdapter, where true shows the check mark on that row; changed through
     * setLogin.
     */
    private boolean isLogin;//the current account in the saved list

    public int getUID() {
        return UID;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    /**
     * A null or empty name hides the name line in AccountAdapter.
     */
    public void setName(String name) {
        this.name = name;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
