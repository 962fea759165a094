/*
 * Holds one banner item: an image path or a local drawable resource id.
 */
package com.lannonex.co2creditnew.bean;

/**
 * Banner item. imgR is a local drawable (set in code); server items leave it 0 and are loaded by url.
 */
public class AdBean {
    private String url;//relative image path
    private int imgR;//local image, 0 = none

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getImgR() {
        return imgR;
    }

    public void setImgR(int imgR) {
        this.imgR = imgR;
    }
}
