package com.lannonex.co2creditnew.bean;

/**
 * Update check reply (I01), parsed from the raw body.
 */
public class UpdateBean {
    private UpgradeBean upgradeBean;

    public UpgradeBean getUpgradeBean() {
        return upgradeBean;
    }

    public void setUpgradeBean(UpgradeBean upgradeBean) {
        this.upgradeBean = upgradeBean;
    }

    public static class UpgradeBean {
        private String verCode;//version code, e.g. "30"
        private String apkUrl;
        private String isMust;//"true" forces the update

        public String getVerCode() {
            return verCode;
        }

        public void setVerCode(String verCode) {
            this.verCode = verCode;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public String getIsMust() {
            return isMust;
        }

        public void setIsMust(String isMust) {
            this.isMust = isMust;
        }
    }
}
