/*
 * Holds a suggested keyword and its numeric type, read through getters only, with no setters.
 */
package com.teltavik.manga.page.search.bean;

/**
 * A search suggestion. Types 1 and 2 are searched as tags.
 */
public class SearchHintBean {

    private String keyWord;
    private int type;

    public String getKeyWord() {
        return keyWord;
    }

    public int getType() {
        return type;
    }
}
