/*
 * Holds writing contest data with getters only and every number in a boxed type. Any field can be
 * null, which marks a value that was never filled in, unlike the zero a primitive would hold.
 * toString lists every field, with mark first.
 */
package com.teltavik.manga.page.newauthor.bean;

public class WritingCompetition {

    private String activityDesc;
    private String activityName;
    /**
     * Boxed Integer, so assigning it to an int unboxes it and throws NullPointerException when it
     * is null.
     */
    private Integer award;
    private String bigPostImg;
    /**
     * Boxed Long; the same null rule applies to startTime and endTime before any arithmetic on
     * them.
     */
    private Long endTime;
    private Integer mark;
    private Integer online;
    private String postImg;
    private String postUrl;
    private Integer priority;
    private Long startTime;
    private Integer status;

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityName() {
        return activityName;
    }

    public Integer getAward() {
        return award;
    }

    public String getBigPostImg() {
        return bigPostImg;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getMark() {
        return mark;
    }

    public Integer getOnline() {
        return online;
    }

    public String getPostImg() {
        return postImg;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public Integer getPriority() {
        return priority;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "WritingCompetition{" +
                "mark=" + mark +
                ", activityDesc='" + activityDesc + '\'' +
                ", activityName='" + activityName + '\'' +
                ", award=" + award +
                ", bigPostImg='" + bigPostImg + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", online=" + online +
                ", postImg='" + postImg + '\'' +
                ", postUrl='" + postUrl + '\'' +
                ", priority=" + priority +
                ", status=" + status +
                '}';
    }
}
