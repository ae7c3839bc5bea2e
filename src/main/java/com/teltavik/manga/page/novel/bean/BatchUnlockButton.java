/*
 * Three read-only values, a discount and two show flags; with no setters, they stay 0 and false
 * unless filled in from outside.
 */
package com.teltavik.manga.page.novel.bean;

/**
 * How the batch-unlock button of a book is shown.
 */
public class BatchUnlockButton {

    private int discount;
    private boolean isShowOff;
    private boolean isShowDownload;

    public int getDiscount() {
        return discount;
    }

    public boolean isShowOff() {
        return isShowOff;
    }

    public boolean isShowDownload() {
        return isShowDownload;
    }
}
