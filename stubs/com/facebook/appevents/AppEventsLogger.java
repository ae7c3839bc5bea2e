/* Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.appevents; the SDK is not served
 * here): events are recorded in memory, in order, and sent nowhere. Tests read them with
 * eventsForTest(): "name" or "name {key=value, ...}" (keys sorted). */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AppEventsLogger {

    private static final List<String> EVENTS = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        String line = eventName;
        if (parameters != null && !parameters.isEmpty()) {
            TreeMap<String, Object> sorted = new TreeMap<>();
            for (String key : parameters.keySet()) {
                sorted.put(key, parameters.get(key));
            }
            line = eventName + " " + sorted;
        }
        synchronized (EVENTS) {
            EVENTS.add(line);
        }
    }

    /** Test hook: the events logged so far, oldest first. */
    public static List<String> eventsForTest() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** Test hook: forgets the recorded events. */
    public static void clearEventsForTest() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }
}
