/*
 * Sends attribution events to the Adjust SDK and, for purchases, also passes a price label to
 * EventLogger. Every plain event goes through trackAdjustEvent, which attaches the stored user id;
 * revenue events go through trackRevenue and carry no user id. Three persisted counters in shared
 * preferences count chapter reads, interstitial displays and video displays. Each counter fires
 * its own token only when its count lands on a fixed milestone. Purchases are routed by product id
 * to a per-product revenue token.
 */
package analytics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.blankj.utilcode.util.Utils;

import app.common.SpUtils;
import com.blankj.utilcode.util.SPUtils;

public class AdjustTracker {

    /**
     * Builds one Adjust event for the given token and tags it with a userId callback parameter
     * read from the stored user_id; when none is stored, the default -1 is sent as the string
     * "-1".
     */
    public static void trackAdjustEvent(String token) {
        AdjustEvent adjustEvent = new AdjustEvent(token);
        adjustEvent.addCallbackParameter("userId",String.valueOf(SpUtils.getInt(Utils.getApp(),"user_id",-1)));
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * The stored count is read, incremented and written back before the switch runs, so the stored
     * value grows by one on each call whether or not an event is sent.
     */
    public static void trackReadChapter(){
        int readChapterCount = SPUtils.getInstance().getInt("read_chapter_count",0);
        readChapterCount++;
        SPUtils.getInstance().put("read_chapter_count",readChapterCount);
        // Only counts 1 to 6, 10, 15, 20, 50 and 100 send an event, each with its own token; for
        // example the 8th read stores 8 and reports nothing. Counts 5 and 6 also send a named
        // event through FacebookTracker before the Adjust event.
        switch (readChapterCount){
            case 1:
                trackAdjustEvent("im20eh");
                break;
            case 2:
                trackAdjustEvent("7fuzam");
                break;
            case 3:
                trackAdjustEvent("7dyjt6");
                break;
            case 4:
                trackAdjustEvent("u8od6g");
                break;
            case 5:
                FacebookTracker.getInstance().logEvent("level Achieved");
                trackAdjustEvent("cc6i8m");
                break;
            case 6:
                FacebookTracker.getInstance().logEvent("Add to wish cart");
                trackAdjustEvent("gq8ts6");
                break;
            case 10:
                trackAdjustEvent("j8exym");
                break;
            case 15:
                trackAdjustEvent("pxpr1l");
                break;
            case 20:
                trackAdjustEvent("7bvo4d");
                break;
            case 50:
                trackAdjustEvent("ebuam4");
                break;
            case 100:
                trackAdjustEvent("uhynii");
                break;
            default:

                break;
        }
    }

    /**
     * Same counting scheme as trackReadChapter but on its own key, display_inter_times, with
     * milestones 1 through 10, 15 and 20; the 12th display stores 12 and sends nothing.
     */
    public static void trackInterstitialDisplay(){
        int displayTimes = SPUtils.getInstance().getInt("display_inter_times",0);
        displayTimes++;
        SPUtils.getInstance().put("display_inter_times",displayTimes);
        switch (displayTimes){
            case 1:
                trackAdjustEvent("x0z738");
                break;
            case 2:
                trackAdjustEvent("y98ww7");
                break;
            case 3:
                trackAdjustEvent("lq15on");
                break;
            case 4:
                trackAdjustEvent("wbq0kz");
                break;
            case 5:
                trackAdjustEvent("5pa3l5");
                break;
            case 6:
                trackAdjustEvent("d1lwyw");
                break;
            case 7:
                trackAdjustEvent("eg56vj");
                break;
            case 8:
                trackAdjustEvent("pu99yl");
                break;
            case 9:
                trackAdjustEvent("qwru2b");
                break;
            case 10:
                trackAdjustEvent("hyckoe");
                break;
            case 15:
                trackAdjustEvent("iyy3a8");
                break;
            case 20:
                trackAdjustEvent("r4ybd3");
                break;
            default:

                break;
        }
    }

    /**
     * A third independent counter, on display_video_times, with the same milestone set as the
     * interstitial counter but a separate token per milestone.
     */
    public static void trackVideoDisplay(){
        int displayTimes = SPUtils.getInstance().getInt("display_video_times",0);
        displayTimes++;
        SPUtils.getInstance().put("display_video_times",displayTimes);
        switch (displayTimes){
            case 1:
                trackAdjustEvent("wqmpfb");
                break;
            case 2:
                trackAdjustEvent("bdl3kh");
                break;
            case 3:
                trackAdjustEvent("eo3qms");
                break;
            case 4:
                trackAdjustEvent("je4xbe");
                break;
            case 5:
                trackAdjustEvent("bebyd0");
                break;
            case 6:
                trackAdjustEvent("oj3j93");
                break;
            case 7:
                trackAdjustEvent("4xdyp7");
                break;
            case 8:
                trackAdjustEvent("f8rp7c");
                break;
            case 9:
                trackAdjustEvent("h22xww");
                break;
            case 10:
                trackAdjustEvent("o3jho9");
                break;
            case 15:
                trackAdjustEvent("b6jqca");
                break;
            case 20:
                trackAdjustEvent("f6dv5u");
                break;
            default:

                break;
        }
    }

    /**
     * The amount is passed through unchanged and is always labelled as USD; no userId parameter is
     * added here.
     */
    public static void trackRevenue(String token,double revenue){
        AdjustEvent adjustEvent = new AdjustEvent(token);
        adjustEvent.setRevenue(revenue,"USD");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Coin packs send a revenue event and also log IAP_Place with a fixed price label; the two
     * subscriptions send revenue only. The label comes from the product id, not from the revenue
     * argument: buy_coin_500 logs IAP_4.99 whatever amount is passed. Ids not listed fall through
     * every branch and send nothing. A null productId throws, because equals is called on it.
     */
    public static void trackPurchase(String productId,double revenue){
        if(productId.equals("buy_coin_100")){
            trackRevenue("pfx8zg",revenue);
            EventLogger.logIapPlace("IAP_0.99");
        }else if(productId.equals("buy_coin_300")){
            EventLogger.logIapPlace("IAP_2.99");
            trackRevenue("1lb83h",revenue);
        }else if(productId.equals("buy_coin_500")){
            EventLogger.logIapPlace("IAP_4.99");
            trackRevenue("ld896i",revenue);
        }else if(productId.equals("buy_coin_1000")){
            EventLogger.logIapPlace("IAP_9.99");
            trackRevenue("jdhrt2",revenue);
        }else if(productId.equals("buy_coin_2000")){
            EventLogger.logIapPlace("IAP_19.99");
            trackRevenue("zfihcw",revenue);
        }else if(productId.equals("buy_coin_3000")){
            EventLogger.logIapPlace("IAP_29.99");
            trackRevenue("wgb23h",revenue);
        }else if(productId.equals("buy_coin_5000")){
            EventLogger.logIapPlace("IAP_49.99");
            trackRevenue("r4fr4m",revenue);
        }else if(productId.equals("buy_coin_10000")){
            EventLogger.logIapPlace("IAP_99.99");
            trackRevenue("ze7apf",revenue);
        }else if(productId.equals("sub_month")){
            trackRevenue("pqpjv1",revenue);
        }else if(productId.equals("sub_week")){
            trackRevenue("xuftec",revenue);
        }
    }
}
