/*
 * Holds one value, the award amount, which can be read but has no setter here.
 */
package com.teltavik.manga.page.novel.bean;

/**
 * Result of adding a book to the shelf: the bonus awarded for it.
 */
public class AddBookshelf {

    private int awardAmount;

    public int getAwardAmount() {
        return awardAmount;
    }
}
