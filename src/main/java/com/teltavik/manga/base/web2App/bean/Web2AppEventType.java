/*
 * Pairs each reported event with a numeric code and a name: LEAD is 1 and "Lead", PURCHASE is 2
 * and "Purchase".
 */
package com.teltavik.manga.base.web2App.bean;

/**
 * Web-to-app events that are reported: the type code sent as metaEventType and the event name.
 */
public enum Web2AppEventType {

    LEAD(1, "Lead"),
    PURCHASE(2, "Purchase");

    private final int eventType;
    private final String eventName;

    Web2AppEventType(int eventType, String eventName) {
        this.eventType = eventType;
        this.eventName = eventName;
    }

    public int getEventType() {
        return eventType;
    }

    public String getEventName() {
        return eventName;
    }
}
