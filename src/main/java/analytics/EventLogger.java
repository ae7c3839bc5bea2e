/*
 * Sends each analytics event to three backends in the same order, TalkingData, Firebase, then
 * Facebook, each call carrying exactly one key/value parameter. Most methods fix the event name
 * and key and take only the value; logEvent takes all three. Only logIapPlace, logPageLoad and
 * logEvent wrap the calls in a catch-all that drops any exception; in the others, a failure from
 * any backend reaches the caller.
 */
package analytics;

public class EventLogger {

    /**
     * Records a flag-style event: the value is the constant "1", so only the event name and the
     * key vary.
     */
    public static void logEventWithFlag(String eventName,String key){
        TalkingDataTracker.logTalkingDataEvent(eventName,key,"1");
        FirebaseTracker.getInstance().logEvent(eventName,key,"1");
        FacebookTracker.getInstance().logEventWithParam(eventName,key,"1");
    }

    /**
     * The parameter key is ShopConfig's current tab name, "Shop" by default and "PromPage" after
     * setTabByFlag(false); the value is the label passed in, for example key Shop with value
     * IAP_4.99. All three calls share one try block, so an exception from an earlier backend skips
     * the later ones.
     */
    public static void logIapPlace(String activedamount){
        try {
            TalkingDataTracker.logTalkingDataEvent("IAP_Place", ShopConfig.getCurrentTab(),activedamount);
            FirebaseTracker.getInstance().logEvent("IAP_Place",ShopConfig.getCurrentTab(),activedamount);
            FacebookTracker.getInstance().logEventWithParam("IAP_Place",ShopConfig.getCurrentTab(),activedamount);
        }catch (Exception e){

        }
    }

    public static void logLoginEvent(String loginType){
        TalkingDataTracker.logTalkingDataEvent("LogIn","LogIn",loginType);
        FirebaseTracker.getInstance().logEvent("LogIn","LogIn",loginType);
        FacebookTracker.getInstance().logEventWithParam("LogIn","LogIn",loginType);
    }

    /**
     * Uses the lower-case event name "library", while logLibraryClick uses "Library"; the two are
     * different strings, so keep each as it is when editing either method.
     */
    public static void logLibraryTabClick(String tabName){
        TalkingDataTracker.logTalkingDataEvent("library","click",tabName);
        FirebaseTracker.getInstance().logEvent("library","click",tabName);
        FacebookTracker.getInstance().logEventWithParam("library","click",tabName);
    }


    public static void logLibraryClick(String bookName){
        TalkingDataTracker.logTalkingDataEvent("Library","click",bookName);
        FirebaseTracker.getInstance().logEvent("Library","click",bookName);
        FacebookTracker.getInstance().logEventWithParam("Library","click",bookName);
    }

    public static void logDiscoverClick(String sectionName){
        TalkingDataTracker.logTalkingDataEvent("Discover","click",sectionName);
        FirebaseTracker.getInstance().logEvent("Discover","click",sectionName);
        FacebookTracker.getInstance().logEventWithParam("Discover","click",sectionName);
    }

    public static void logBookClick(String subcategoryName){
        TalkingDataTracker.logTalkingDataEvent("Book","click",subcategoryName);
        FirebaseTracker.getInstance().logEvent("Book","click",subcategoryName);
        FacebookTracker.getInstance().logEventWithParam("Book","click",subcategoryName);
    }

    public static void logMineClick(String clickContent){
        TalkingDataTracker.logTalkingDataEvent("Me","click",clickContent);
        FirebaseTracker.getInstance().logEvent("Me","click",clickContent);
        FacebookTracker.getInstance().logEventWithParam("Me","click",clickContent);
    }

    public static void logReadingReferenceClick(String where){
        TalkingDataTracker.logTalkingDataEvent("ReadingReference","click",where);
        FirebaseTracker.getInstance().logEvent("ReadingReference","click",where);
        FacebookTracker.getInstance().logEventWithParam("ReadingReference","click",where);
    }

    public static void logBannerClick(String where){
        TalkingDataTracker.logTalkingDataEvent("Banner","click",where);
        FirebaseTracker.getInstance().logEvent("Banner","click",where);
        FacebookTracker.getInstance().logEventWithParam("Banner","click",where);
    }

    /**
     * 邀请好友页面
     * @param from
     */
    public static void logPageDisplay(String from){
        TalkingDataTracker.logTalkingDataEvent("InviteLoading","page_show",from);
        FirebaseTracker.getInstance().logEvent("InviteLoading","page_show",from);
        FacebookTracker.getInstance().logEventWithParam("InviteLoading","page_show",from);
    }

    /**
     * 抽奖页面
     * @param from
     */
    public static void logPageRender(String from){
        TalkingDataTracker.logTalkingDataEvent("LuckyDrawLoading","page_show",from);
        FirebaseTracker.getInstance().logEvent("LuckyDrawLoading","page_show",from);
        FacebookTracker.getInstance().logEventWithParam("LuckyDrawLoading","page_show",from);
    }

    /**
     * 五星弹窗
     * @param value
     */
    public static void logFiveStarDialogShow(String value){
        TalkingDataTracker.logTalkingDataEvent("FiveStartDialog","dialog_show",value);
        FirebaseTracker.getInstance().logEvent("FiveStartDialog","dialog_show",value);
        FacebookTracker.getInstance().logEventWithParam("FiveStartDialog","dialog_show",value);
    }

    /**
     * The key here is Page_show with a capital P, unlike the page_show key used by logPageDisplay
     * and logPageRender.
     */
    public static void logPageLoad(String from){
        try{
            TalkingDataTracker.logTalkingDataEvent("Earn_Bonus_loading","Page_show",from);
            FirebaseTracker.getInstance().logEvent("Earn_Bonus_loading","Page_show",from);
            FacebookTracker.getInstance().logEventWithParam("Earn_Bonus_loading","Page_show",from);
        }catch (Exception e){

        }
    }

    /**
     * General form taking event name, key and value from the caller. An exception from TalkingData
     * or Firebase stops the remaining backends from receiving the event, and nothing is rethrown.
     */
    public static void logEvent(String eventName,String key,String value){

        try {
            TalkingDataTracker.logTalkingDataEvent(eventName,key,value);
            FirebaseTracker.getInstance().logEvent(eventName,key,value);
            FacebookTracker.getInstance().logEventWithParam(eventName,key,value);
        }catch (Exception e){

        }
    }
}
