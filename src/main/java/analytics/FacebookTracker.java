/*
 * Wraps a Facebook AppEventsLogger created from the application context. The single instance is
 * built on the first getInstance call, when the nested Holder class is initialised. Its
 * constructor stores the logger in a static field that logEvent and logEventWithParam both read.
 */
package analytics;

import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.facebook.appevents.AppEventsLogger;

public class FacebookTracker {

    public static AppEventsLogger logger;

    public FacebookTracker(){
        logger = AppEventsLogger.newLogger(Utils.getApp());
    }

    public void logEvent(String eventName){
        logger.logEvent(eventName);
    }

    public void logEventWithParam(String eventName,String eventKey,String eventValue){
        Bundle parameters = new Bundle();
        parameters.putString(eventKey,eventValue);
        logger.logEvent(eventName,parameters);
    }

    public static class Holder{
        public static final FacebookTracker instance = new FacebookTracker();

        public static FacebookTracker getInstance(){
            return instance;
        }
    }

    public static FacebookTracker getInstance(){
        return Holder.getInstance();
    }
}
