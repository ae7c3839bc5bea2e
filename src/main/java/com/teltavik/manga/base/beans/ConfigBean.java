/*
 * Groups remote configuration into four nested holders reached through the outer bean's getters:
 * ad switches and gap values, general app settings, a splash entry and chapter unlock costs. Every
 * class is a plain field container with no validation or defaults of its own. An absent value
 * reads as 0 or false for primitive fields and as null for object and boxed fields. The nested
 * holders are null until set, so callers chain through getConfig() or getAdConfig() only after
 * checking them.
 */
package com.teltavik.manga.base.beans;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    /**
     * Null until setAdConfig is called; the same holds for config, splash and unlockChapterConfig.
     */
    private AdConfig adConfig;
    private Config config;
    private Splash splash;
    private UnlockChapterConfig unlockChapterConfig;


    public AdConfig getAdConfig() {
        return adConfig;
    }

    public Config getConfig() {
        return config;
    }

    public Splash getSplash() {
        return splash;
    }

    public UnlockChapterConfig getUnlockChapterConfig() {
        return unlockChapterConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setSplash(Splash splash) {
        this.splash = splash;
    }

    public void setUnlockChapterConfig(UnlockChapterConfig unlockChapterConfig) {
        this.unlockChapterConfig = unlockChapterConfig;
    }

    public static class AdConfig {
        /**
         * The int gap fields default to 0 when absent and have no range check, so negative values
         * are kept as given.
         */
        private int adGapSeconds;
        /**
         * The code here keeps no link between a show flag and its gap, so a gap is stored even
         * when its flag is false.
         */
        private boolean bannerShow;
        private int interAdGap;
        private boolean interShow;
        private int nativeAdGap;
        private boolean nativeShow;
        private boolean splashShow;

        public int getAdGapSeconds() {
            return adGapSeconds;
        }

        public int getInterAdGap() {
            return interAdGap;
        }

        public int getNativeAdGap() {
            return nativeAdGap;
        }

        public boolean isBannerShow() {
            return bannerShow;
        }

        public boolean isInterShow() {
            return interShow;
        }

        public boolean isNativeShow() {
            return nativeShow;
        }

        public boolean isSplashShow() {
            return splashShow;
        }

        public void setAdGapSeconds(int adGapSeconds) {
            this.adGapSeconds = adGapSeconds;
        }

        public void setBannerShow(boolean bannerShow) {
            this.bannerShow = bannerShow;
        }

        public void setInterAdGap(int interAdGap) {
            this.interAdGap = interAdGap;
        }

        public void setInterShow(boolean interShow) {
            this.interShow = interShow;
        }

        public void setNativeAdGap(int nativeAdGap) {
            this.nativeAdGap = nativeAdGap;
        }

        public void setNativeShow(boolean nativeShow) {
            this.nativeShow = nativeShow;
        }

        public void setSplashShow(boolean splashShow) {
            this.splashShow = splashShow;
        }
    }

    /**
     * General settings that mix primitive fields, defaulting to 0 or false, with boxed
     * welfareState and isOpenForceLogin, which stay null until set. Some fields are declared after
     * the accessors that use them, which Java allows for instance fields.
     */
    public static class Config {
        /**
         * Defaults to 0, which callers cannot tell apart from an explicit 0.
         */
        private int update;
        private boolean vest;
        private boolean proxyFilter;
        private String profileUrl;
        private String sign;
        private String version;
        private String changeLog;
        private String facebookHomepage;
        private String serviceEmail;
        private String downloadUrl;
        private String welfareIcon;
        private String welfareSelectedIcon;
        private String welfareSvgIcon;
        /**
         * Defaults to 0 when absent; nothing here keeps it non-negative.
         */
        private int withdrawalLimit;

        public String getWelfareGifIcon() {
            return welfareGifIcon;
        }

        public void setWelfareGifIcon(String welfareGifIcon) {
            this.welfareGifIcon = welfareGifIcon;
        }

        /**
         * Boxed: getWelfareState() returns null when never set, and unboxing that result to int
         * throws NullPointerException.
         */
        private Integer welfareState;
        private String welfareGifIcon;
        /**
         * Boxed like welfareState: null means no value, so a test such as if
         * (config.getIsOpenForceLogin()) throws NullPointerException when it is unset.
         */
        private Boolean isOpenForceLogin;

        public Integer getWelfareState() {
            return welfareState;
        }

        /**
         * Takes a primitive int, so through this setter the field can only become non-null and
         * never return to null.
         */
        public void setWelfareState(int welfareState) {
            this.welfareState = welfareState;
        }

        private boolean isSignOpen;

        public boolean isSignOpen() {
            return isSignOpen;
        }

        public void setSignOpen(boolean signOpen) {
            isSignOpen = signOpen;
        }

        public boolean isSignedIn() {
            return signedIn;
        }

        public void setSignedIn(boolean signedIn) {
            this.signedIn = signedIn;
        }

        private boolean signedIn;
        private boolean isFirstRecommendPageOpen;

        public boolean isPreferencePageOpen() {
            return isPreferencePageOpen;
        }

        public void setPreferencePageOpen(boolean preferencePageOpen) {
            isPreferencePageOpen = preferencePageOpen;
        }

        private boolean isPreferencePageOpen;

        public Boolean getIsOpenForceLogin() {
            return isOpenForceLogin;
        }

        public int getWithdrawalLimit() {
            return withdrawalLimit;
        }

        public void setWithdrawalLimit(int withdrawalLimit) {
            this.withdrawalLimit = withdrawalLimit;
        }

        /**
         * Accepts null, which puts the flag back into the unset state that getIsOpenForceLogin
         * reports as null.
         */
        public void setIsOpenForceLogin(Boolean isOpenForceLogin) {
            this.isOpenForceLogin = isOpenForceLogin;
        }

        public boolean isFirstRecommendPageOpen() {
            return isFirstRecommendPageOpen;
        }

        public void setFirstRecommendPageOpen(boolean firstRecommendPageOpen) {
            isFirstRecommendPageOpen = firstRecommendPageOpen;
        }

        public int getUpdate() {
            return update;
        }

        public String getServiceEmail() {
            return serviceEmail;
        }

        public void setServiceEmail(String serviceEmail) {
            this.serviceEmail = serviceEmail;
        }

        public void setUpdate(int update) {
            this.update = update;
        }

        public boolean isVest() {
            return vest;
        }

        public void setVest(boolean vest) {
            this.vest = vest;
        }

        /**
         * Uses a get prefix although it returns a primitive boolean; false when unset.
         */
        public boolean getProxyFilter() {
            return proxyFilter;
        }

        public void setProxyFilter(boolean proxyFilter) {
            this.proxyFilter = proxyFilter;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public void setChangeLog(String changeLog) {
            this.changeLog = changeLog;
        }

        public String getFacebookHomepage() {
            return facebookHomepage;
        }

        public void setFacebookHomepage(String facebookHomepage) {
            this.facebookHomepage = facebookHomepage;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getWelfareIcon() {
            return welfareIcon;
        }

        public void setWelfareIcon(String welfareIcon) {
            this.welfareIcon = welfareIcon;
        }

        public String getWelfareSelectedIcon() {
            return welfareSelectedIcon;
        }

        public void setWelfareSelectedIcon(String welfareSelectedIcon) {
            this.welfareSelectedIcon = welfareSelectedIcon;
        }

        public String getWelfareSvgIcon() {
            return welfareSvgIcon;
        }

        public void setWelfareSvgIcon(String welfareSvgIcon) {
            this.welfareSvgIcon = welfareSvgIcon;
        }
    }

    /**
     * Splash entry. When absent, id is 0, skip is false, time is 0, and cmd and img are null.
     */
    public static class Splash {
        private String cmd;
        private int id;
        private String img;
        private boolean skip;
        /**
         * Held as a long, so values beyond the int range are kept.
         */
        private long time;

        public String getCmd() {
            return cmd;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public long getTime() {
            return time;
        }

        public boolean isSkip() {
            return skip;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setSkip(boolean skip) {
            this.skip = skip;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Two chapter unlock prices, each 0 when unset; nothing here keeps them non-negative.
     */
    public static class UnlockChapterConfig {
        private int bonusCost;
        private int coinCost;

        public int getBonusCost() {
            return bonusCost;
        }

        public int getCoinCost() {
            return coinCost;
        }

        public void setBonusCost(int bonusCost) {
            this.bonusCost = bonusCost;
        }

        public void setCoinCost(int coinCost) {
            this.coinCost = coinCost;
        }
    }


}
