/*
 * Carries a single count, countAdUnlocked, which is read through its getter.
 */
package com.teltavik.manga.page.novel.bean;

/**
 * Result of a chapter unlocked by a rewarded video.
 */
public class VideoRewardBean {

    private int countAdUnlocked;

    public int getCountAdUnlocked() {
        return countAdUnlocked;
    }
}
