/*
 * Holds the hour, minute and second strings of a countdown. Each is set separately and read
 * through an accessor named after the part, and each stays null until it is set.
 */
package com.teltavik.lib_basic.bean;

/**
 * Remaining time of a rush-buy countdown, each part already formatted as two digits.
 */
public class RushBuyBean {

    private String hour;
    private String minute;
    private String second;

    public String hour() {
        return hour;
    }

    public String minute() {
        return minute;
    }

    public String second() {
        return second;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
