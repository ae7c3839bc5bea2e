/* Stand-in for Adjust's AdjustEvent (com.adjust.sdk): an event token with callback parameters and
 * an optional revenue. */
package com.adjust.sdk;

import java.util.TreeMap;

public class AdjustEvent {

    final String eventToken;
    final TreeMap<String, String> callbackParameters = new TreeMap<>();
    Double revenue;
    String currency;

    /**
     * Any token is accepted here; the real AdjustEvent validates it, and tracking an invalid event
     * does nothing.
     */
    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    /** "token", then " {key=value, ...}" and " revenue=amount currency" when set. */
    @Override
    public String toString() {
        StringBuilder line = new StringBuilder(String.valueOf(eventToken));
        if (!callbackParameters.isEmpty()) {
            line.append(' ').append(callbackParameters);
        }
        if (revenue != null) {
            line.append(" revenue=").append(revenue).append(' ').append(currency);
        }
        return line.toString();
    }
}
