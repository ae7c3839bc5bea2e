/*
 * Carries one inbox event's public fields and formats its start and end times as a date range.
 */
package com.teltavik.manga.page.mine.bean;

import app.common.DateFormatter;

public class InboxEvent {
    public Long endTime;
    public String theme;
    public Long startTime;
    public String post_url;
    public int priority;
    public int status;
    public int id;
    public String post_img;

    /**
     * Each boxed time goes through DateFormatter separately, and the two results are joined as
     * start, " - ", end.
     */
    public String timeStr() {
        String start = DateFormatter.format(this.startTime, "yyyy.MM.dd");
        String end = DateFormatter.format(this.endTime, "yyyy.MM.dd");
        return start + " - " + end;
    }
}
