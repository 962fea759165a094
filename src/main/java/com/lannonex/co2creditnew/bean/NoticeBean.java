/*
 * Holds one notice's id, title and date, all Strings; NoticeAdapter shows title and date.
 */
package com.lannonex.co2creditnew.bean;

/**
 * One official notice (I05).
 */
public class NoticeBean {
    private String id;
    private String title;
    private String dates;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDates() {
        return dates;
    }
}
