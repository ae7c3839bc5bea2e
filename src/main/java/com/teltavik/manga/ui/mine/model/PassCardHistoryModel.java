/*
 * Holds one pass-card history record as private fields with getters only. There are no setters and
 * no constructor arguments, so values arrive only when something writes the fields directly, and
 * any field left unset keeps Java's default of 0, false or null.
 */
package com.teltavik.manga.ui.mine.model;

/**
 * One pass-card record. Times are epoch milliseconds.
 */
public class PassCardHistoryModel {

    private int type;
    private String title;
    private String detail;
    /**
     * createTime, useTime and expireTime share the millisecond unit, so they can be compared with
     * each other directly.
     */
    private long createTime;
    private long useTime;
    private long expireTime;
    /**
     * The book the card was used on or granted for, and whether that book is still online.
     */
    private long bookId;
    private boolean bookIsOnline;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUseTime() {
        return useTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getBookId() {
        return bookId;
    }

    public boolean getBookIsOnline() {
        return bookIsOnline;
    }
}
