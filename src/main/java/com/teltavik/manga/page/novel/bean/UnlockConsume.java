/*
 * Numbers are public fields that are read directly, while the description is private and exposed
 * only through its getter.
 */
package com.teltavik.manga.page.novel.bean;

/**
 * One batch-unlock option. unlockChapterNum -1 means all remaining chapters; discount is a
 * percentage.
 */
public class UnlockConsume {

    public int unlockType;
    public int unlockChapterNum;
    public int chapterNum;
    public int coinConsume;
    public int discount;
    private String unlockTypeDes;

    public String getUnlockTypeDes() {
        return unlockTypeDes;
    }
}
