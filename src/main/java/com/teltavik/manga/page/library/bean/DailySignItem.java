/*
 * One check-in day with display helpers: dayStr gives "Day 3" for day 3, and bonusStr and
 * ticketStr prefix a plus sign, so bonus 50 shows "+50".
 */
package com.teltavik.manga.page.library.bean;

/**
 * One day of the daily check-in. state 2 means it can be checked in now, 1 that it is done.
 */
public class DailySignItem {

    private int day;
    private int bonus;
    private int ticket;
    public int state;

    public String dayStr() {
        return "Day " + day;
    }

    public String bonusStr() {
        return "+" + bonus;
    }

    public String ticketStr() {
        return "+" + ticket;
    }
}
