// Stand-in for the update-check library (com.allenliu.versionchecklib); own code written from its callers in this app.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String content;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    // The app's version dialog (UpdateUtil) reads no title, so it is not kept.
    public UIData setTitle(String title) {
        // The library's UIData keeps the title and returns it from getTitle.
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
