/*
 * Gson builds this envelope only for replies whose code is "000"; code has no getter and appears
 * only in toString.
 */
package com.lannonex.co2creditnew.http.backbean;

import java.util.List;

/**
 * Server reply envelope: result code, message for the user and the list of rows.
 */
public class BaseBackBean<T> {
    private String code;
    private String msg;
    /**
     * Set by Gson through reflection; it is null when the reply has no data key, which is why
     * callers check it before reading rows.
     */
    private List<T> data;

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseBackBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
