/* Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase.analytics; not served
 * here): events are recorded in memory, in order, and sent nowhere. Tests read them with
 * eventsForTest(): "name" or "name {key=value, ...}" (keys sorted). */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;
    private static final List<String> EVENTS = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Any name is recorded as given; Firebase itself checks event names and drops invalid events,
     * so a bad name still shows up in eventsForTest().
     */
    public void logEvent(String name, Bundle params) {
        String line = name;
        if (params != null && !params.isEmpty()) {
            TreeMap<String, Object> sorted = new TreeMap<>();
            for (String key : params.keySet()) {
                sorted.put(key, params.get(key));
            }
            line = name + " " + sorted;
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
