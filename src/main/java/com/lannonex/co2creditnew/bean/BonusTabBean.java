/*
 * Mutable holder for a tab's main label, secondary label and id, with plain getters and setters.
 * Setters change the fields in place, so a bean's hash code, which TabFragmentAdapter uses as an
 * item id, stays the same.
 */
package com.lannonex.co2creditnew.bean;

public class BonusTabBean {
    private String mainTab;
    private String otherTab;
    private String tabId;

    public BonusTabBean(String mainTab, String otherTab, String tabId) {
        this.mainTab = mainTab;
        this.otherTab = otherTab;
        this.tabId = tabId;
    }

    public String getMainTab() {
        return mainTab;
    }

    public void setMainTab(String mainTab) {
        this.mainTab = mainTab;
    }

    public String getOtherTab() {
        return otherTab;
    }

    public void setOtherTab(String otherTab) {
        this.otherTab = otherTab;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }
}
