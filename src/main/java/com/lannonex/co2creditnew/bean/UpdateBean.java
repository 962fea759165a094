/*
 * Wraps the update details in a nested UpgradeBean holding version code, download link and the
 * must-update flag, all as Strings.
 */
package com.lannonex.co2creditnew.bean;

/**
 * Update check reply (I01), parsed from the raw body.
 */
public class UpdateBean {
    private UpgradeBean upgradeBean;

    public UpgradeBean getUpgradeBean() {
        return upgradeBean;
    }

    /**
     * Static nested, so it can exist without an UpdateBean instance.
     */
    public static class UpgradeBean {
        private String verCode;//version code, e.g. "30"
        private String apkUrl;
        private String isMust;//"true" forces the update

        public String getVerCode() {
            return verCode;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public String getIsMust() {
            return isMust;
        }
    }
}
