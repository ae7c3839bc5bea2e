/*
 * Holds one book's details and its chapter list, read through getters. Most fields are read-only.
 * The ad-unlock count, the coin-unlocked and on-shelf flags, progress and percent also have
 * setters, so these five can change on a loaded object. ReadLastActivity.start reads only bookId
 * and bookName from it.
 */
package com.teltavik.manga.page.novel.bean;

import java.util.List;

/**
 * The details of a book, with its catalogue.
 */
public class BookDetailsBean {

    private int bookId;
    private String bookName;
    private String cover;
    private String intro;
    private int authorId;
    private String authorName;
    private String authorAvatar;
    private int cid;
    private List<String> types;
    private List<TagsBean> tags;
    private String stateName;
    /**
     * score, nowReadCount and rankPercent are strings, so they are kept as given, with no number
     * parsing here.
     */
    private String score;
    private String nowReadCount;
    private int nowChapter;
    private int rank;
    private String rankCidName;
    private String rankPercent;
    private String copyrightName;
    private int freeChapter;
    /**
     * Read through getIsFree rather than an is-prefixed getter, unlike isCoinUnlocked and
     * isOnBookshelf.
     */
    private boolean isFree;
    private int adTimesPerday;
    /**
     * Has a setter, so the count can be updated on the loaded object without a new load.
     */
    private int countAdUnlocked;
    private boolean isCoinUnlocked;
    /**
     * Also settable, like isCoinUnlocked, so the object can reflect a shelf change in place.
     */
    private boolean isOnBookshelf;
    /**
     * The chapter to open; replaced by the local read history when there is one.
     */
    private int progress;
    /**
     * A double set through setPercent; no range is enforced here.
     */
    private double percent;
    /**
     * The same CataloguesBean type that is stored in the catalogues_bean table.
     */
    private List<CataloguesBean> catalogues;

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

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public int getCid() {
        return cid;
    }

    public List<String> getTypes() {
        return types;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getStateName() {
        return stateName;
    }

    public String getScore() {
        return score;
    }

    public String getNowReadCount() {
        return nowReadCount;
    }

    public int getNowChapter() {
        return nowChapter;
    }

    public int getRank() {
        return rank;
    }

    public String getRankCidName() {
        return rankCidName;
    }

    public String getRankPercent() {
        return rankPercent;
    }

    public String getCopyrightName() {
        return copyrightName;
    }

    public int getFreeChapter() {
        return freeChapter;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public int getAdTimesPerday() {
        return adTimesPerday;
    }

    public int getCountAdUnlocked() {
        return countAdUnlocked;
    }

    public boolean isCoinUnlocked() {
        return isCoinUnlocked;
    }

    public boolean isOnBookshelf() {
        return isOnBookshelf;
    }

    public int getProgress() {
        return progress;
    }

    public double getPercent() {
        return percent;
    }

    public List<CataloguesBean> getCatalogues() {
        return catalogues;
    }

    public void setCountAdUnlocked(int countAdUnlocked) {
        this.countAdUnlocked = countAdUnlocked;
    }

    public void setCoinUnlocked(boolean coinUnlocked) {
        isCoinUnlocked = coinUnlocked;
    }

    public void setOnBookshelf(boolean onBookshelf) {
        isOnBookshelf = onBookshelf;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    /**
     * A tag of the book.
     */
    public static class TagsBean {

        private int tagId;
        private String tagName;

        public String getTagName() {
            return tagName;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
