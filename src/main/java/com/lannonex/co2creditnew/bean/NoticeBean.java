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

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }
}
