/* Stand-in for TalkingData's TCAgent (com.tendcloud.tenddata; not served here): events are
 * recorded in memory, in order, and sent nowhere. Tests read them with eventsForTest():
 * "eventId/label" or "eventId/label {key=value, ...}" (keys sorted). */
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TCAgent {

    private static final List<String> EVENTS = new ArrayList<>();

    private TCAgent() {
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        String line = eventId + "/" + label;
        if (params != null && !params.isEmpty()) {
            Map<String, Object> shown;
            try {
                shown = new TreeMap<>(params);
            } catch (NullPointerException nullKey) {
                shown = params;
            }
            line = line + " " + shown;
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
