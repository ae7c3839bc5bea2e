/*
 * Holds one search result's fields behind getters only. With no setters, values are filled from
 * outside the class, and any field left unfilled stays null, or 0 for bookId.
 */
package com.teltavik.manga.page.search.bean;

import java.util.List;

/**
 * One book in the search results.
 */
public class SearchBookBean {

    private int bookId;
    private String bookName;
    private String cover;
    private String intro;
    private String stateName;
    /**
     * Kept as text; no number is parsed from it here.
     */
    private String nowReadCount;
    /**
     * getTypes and getTags return these lists themselves, not copies, so changes to a returned
     * list change this bean.
     */
    private List<String> types;
    private List<Tag> tags;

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

    public String getStateName() {
        return stateName;
    }

    public String getNowReadCount() {
        return nowReadCount;
    }

    public List<String> getTypes() {
        return types;
    }

    public List<Tag> getTags() {
        return tags;
    }

    /**
     * A tag carries only its name.
     */
    public static class Tag {

        private String tagName;

        public String getTagName() {
            return tagName;
        }
    }
}
