/*
 * Public fields: the consecutive check-in count and whether today is checked in.
 */
package com.teltavik.manga.page.library.bean;

/**
 * The daily check-in state of the user.
 */
public class DailySignTaskInfo {

    public int continuousSignIn;
    public boolean signedToday;
}
