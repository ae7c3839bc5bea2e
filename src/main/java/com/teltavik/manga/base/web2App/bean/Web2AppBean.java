/*
 * Carries a link and a nested event, EventJson, built from UserData and CustomData. Nothing here
 * assigns link, eventJson, userData or customData, so they stay null unless set by whatever
 * creates the object. The nested parts are reached through getters, and their remaining fields are
 * written only through setters.
 */
package com.teltavik.manga.base.web2App.bean;

import java.util.List;

/**
 * Landing-page attribution data: the link to open and the event that is reported back.
 */
public class Web2AppBean {

    private String link;
    /**
     * Takes the numeric code of a Web2AppEventType, which that enum defines as 1 for Lead and 2
     * for Purchase.
     */
    private int metaEventType;
    private EventJson eventJson;

    public String getLink() {
        return link;
    }

    public EventJson getEventJson() {
        return eventJson;
    }

    public void setMetaEventType(int metaEventType) {
        this.metaEventType = metaEventType;
    }

    public static class EventJson {

        private String eventName;
        private long eventTime;
        private String eventId;
        private String actionSource;
        private UserData userData;
        private CustomData customData;

        public UserData getUserData() {
            return userData;
        }

        public CustomData getCustomData() {
            return customData;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setEventTime(long eventTime) {
            this.eventTime = eventTime;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setActionSource(String actionSource) {
            this.actionSource = actionSource;
        }
    }

    public static class UserData {

        /**
         * Each identifier has a single form and a list form, set independently; nothing here keeps
         * the two in step.
         */
        private String em;
        private List<String> emails;
        private String externalId;
        private List<String> externalIds;

        public void setEm(String em) {
            this.em = em;
        }

        public void setEmails(List<String> emails) {
            this.emails = emails;
        }

        public void setExternalId(String externalId) {
            this.externalId = externalId;
        }

        public void setExternalIds(List<String> externalIds) {
            this.externalIds = externalIds;
        }
    }

    public static class CustomData {

        /**
         * Kept as a String, like itemPrice in ContentsItem, so amounts keep exactly the text they
         * were given.
         */
        private String value;
        private String currency;
        private String orderId;
        /**
         * Set separately from contents and never derived from that list's size.
         */
        private int numItems;
        private String status;
        private String contentName;
        private String contentCategory;
        private String contentType;
        /**
         * Holds bare ids, while contents holds full ContentsItem entries.
         */
        private List<String> contentIds;
        private List<ContentsItem> contents;

        public void setValue(String value) {
            this.value = value;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setNumItems(int numItems) {
            this.numItems = numItems;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public void setContentCategory(String contentCategory) {
            this.contentCategory = contentCategory;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setContentIds(List<String> contentIds) {
            this.contentIds = contentIds;
        }

        public void setContents(List<ContentsItem> contents) {
            this.contents = contents;
        }
    }
}
