/*
 * One auto-unlock flag with a getter and a setter, so the stored value can be changed in place.
 */
package com.teltavik.manga.page.novel.bean;

/**
 * The automatic unlock setting of a book.
 */
public class BookUnlockBean {

    private boolean isAutoUnlock;

    public boolean isAutoUnlock() {
        return isAutoUnlock;
    }

    public void setAutoUnlock(boolean autoUnlock) {
        isAutoUnlock = autoUnlock;
    }
}
