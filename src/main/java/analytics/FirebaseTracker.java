/*
 * Wraps the FirebaseAnalytics instance for the application context, created once when getInstance
 * first loads the nested Holder; logEvent packs a single string key/value pair into a Bundle and
 * logs it under the given event name.
 */
package analytics;

import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTracker {

    public FirebaseAnalytics analytics;

    public FirebaseTracker(){
        analytics = FirebaseAnalytics.getInstance(Utils.getApp());
    }

    public void logEvent(String eventName,String eventKey,String eventValue){
        Bundle params = new Bundle();
        params.putString(eventKey,eventValue);
        analytics.logEvent(eventName,params);
    }

    public static class Holder{
        public static final FirebaseTracker instance = new FirebaseTracker();

        public static FirebaseTracker getInstance(){
            return instance;
        }
    }

    public static FirebaseTracker getInstance(){
        return FirebaseTracker.Holder.getInstance();
    }
}
