/*
 * Holds a member's permission flags as ints, alongside the uid, with plain getters and setters.
 * The field comments give each flag a 0 or 1 meaning, but nothing here limits the values to that
 * range or converts them to booleans, so callers must compare the ints themselves.
 */
package com.lannonex.co2creditnew.bean;

public class MemberRights {
    private int uid;
    private int account;//用户是否禁用

    /**
     * An unset field reads 0, and 0 does not mean the same thing for every flag: here it disables
     * registration, while for nologin it means the option is on.
     */
    private int lock;//用户流动资金(0禁用注册,1开启注册)

    private int mark;//用户流动碳币(0禁止投资,1可以投资)

    private int team;//可以使用系统急速复投(0禁用,1启用)

    private int nologin;//用户是否开启脱盘(0开启,1脱盘了)

    private int oversell;//是否显示用户昵称(0不显示,1显示)

    private int transfer;//是否有K线权限(0无权限,1有权限)

    private int converts;//是否订阅过资金模块(0没有订阅过,1有订阅过)

    private int cashs;//继续投资是否选择机器人红利(0没有选择,1有选择)

    /**
     * teamt is independent of team; each has its own getter and setter, and neither reads the
     * other.
     */
    private int teamt;//共享收益是否有显示(0不显示,1显示)

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getNologin() {
        return nologin;
    }

    public void setNologin(int nologin) {
        this.nologin = nologin;
    }

    public int getOversell() {
        return oversell;
    }

    public void setOversell(int oversell) {
        this.oversell = oversell;
    }

    public int getTransfer() {
        return transfer;
    }

    public void setTransfer(int transfer) {
        this.transfer = transfer;
    }

    public int getConverts() {
        return converts;
    }

    public void setConverts(int converts) {
        this.converts = converts;
    }

    public int getCashs() {
        return cashs;
    }

    public void setCashs(int cashs) {
        this.cashs = cashs;
    }

    public int getTeamt() {
        return teamt;
    }

    public void setTeamt(int teamt) {
        this.teamt = teamt;
    }
}
