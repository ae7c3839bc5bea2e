/*
 * Pairs a book id with the book's name; this class only reads these values and never sets them.
 */
package com.teltavik.manga.page.mine.bean;

/**
 * A book with automatic chapter unlock switched on.
 */
public class AutoUnlockConfigBean {

    private int bookId;
    private String bookName;

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }
}
