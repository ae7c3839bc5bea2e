package com.teltavik.manga.page.novel.bean;

/**
 * The user's pass cards: general ones and ones for this book.
 */
public class PassCard {

    /**
     * Two counts of pass cards, general ones and ones for this book, read only through their
     * getters.
     */
    private int general;
    private int special;

    public int getGeneral() {
        return general;
    }

    public int getSpecial() {
        return special;
    }
}
