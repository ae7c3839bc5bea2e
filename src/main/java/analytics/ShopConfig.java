/*
 * Holds process-wide static settings: the shop tab name that EventLogger.logIapPlace uses as its
 * parameter key, and three page switches for the welfare, lottery and invite pages. Each switch is
 * set either from a flag string by its start method or directly by its set method, and is read
 * back by the matching is method.
 */
package analytics;

import android.text.TextUtils;

/**
 * 商铺，福利所需数据
 */

public class ShopConfig {

    public static String currentTab = "Shop";

    //福利页面是否显示
    public static boolean welfareEnabled;

    //抽奖页面是否显示
    public static boolean lotteryEnabled;

    //可否邀请
    public static boolean inviteEnabled;

    public static String getCurrentTab() {
        return currentTab;
    }

    public static boolean isPageLoadTracking(){
        return welfareEnabled;
    }

    public static boolean isPageRenderTracking(){
        return lotteryEnabled;
    }

    public static boolean isPageDisplayTracking(){
        return inviteEnabled;
    }

    /**
     * Turns the welfare switch on when the flag contains the substring welfare anywhere; for
     * example "welfare,invite" gives true. A null or empty flag gives false.
     */
    public static void startPageLoadTracking(String flag) {
        if(TextUtils.isEmpty(flag)){
            welfareEnabled = false;
        }else{

            welfareEnabled = flag.contains("welfare");
        }
    }

    public static void setPageLoadTracking(boolean welfareEnabled) {
        ShopConfig.welfareEnabled = welfareEnabled;
    }

    public static void startPageRenderTracking(String flag) {
        if(TextUtils.isEmpty(flag)){
            lotteryEnabled = false;
        }else{
            lotteryEnabled = flag.contains("lottery");
        }
    }

    public static void setPageRenderTracking(boolean lotteryEnabled) {
        ShopConfig.lotteryEnabled = lotteryEnabled;
    }

    public static void setTabByFlag(boolean shopTabEnabled){
        if(shopTabEnabled){
            currentTab = "Shop";
        }else{
            currentTab = "PromPage";
        }
    }

    public static void startPageDisplayTracking(String flag) {
        if(TextUtils.isEmpty(flag)){
            inviteEnabled = false;
        }else{
            inviteEnabled = flag.contains("invite");
        }
    }

    public static void setPageDisplayTracking(boolean inviteEnabled) {
        ShopConfig.inviteEnabled = inviteEnabled;
    }

}
