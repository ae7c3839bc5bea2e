/*
 * Holds one book card's display fields as read-only values, plus a library flag that can change
 * after loading.
 */
package com.teltavik.manga.page.discover.bean;

import java.util.List;

/**
 * One book card in the discover lists.
 */
public class DiscoverItemBean {

    private int bookId;
    private String bookName;
    private String cover;
    private String intro;
    /**
     * Read count and score are strings, shown as received.
     */
    private String nowReadCount;
    private String score;
    private String stateName;
    private String tagName;
    private List<String> types;
    /**
     * The only mutable field; setOnLibrary updates the card's library state in place.
     */
    private boolean isOnLibrary;

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public String getNowReadCount() {
        return nowReadCount;
    }

    public String getScore() {
        return score;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTagName() {
        return tagName;
    }

    public List<String> getTypes() {
        return types;
    }

    public boolean isOnLibrary() {
        return isOnLibrary;
    }

    public void setOnLibrary(boolean onLibrary) {
        isOnLibrary = onLibrary;
    }
}
