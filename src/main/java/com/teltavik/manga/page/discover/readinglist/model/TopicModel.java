/*
 * Holds one reading-list book entry as a plain mutable bean: a no-argument constructor plus one
 * getter and one setter per field, with no validation, defaults or derived values. Every field
 * starts null and keeps whatever the last setter stored.
 */
package com.teltavik.manga.page.discover.readinglist.model;

import com.teltavik.manga.base.beans.ViewBean;

import java.util.List;

/**
 * Implementing ViewBean lets an entry go wherever that type is expected; the class itself adds
 * nothing beyond its accessors.
 */
public class TopicModel implements ViewBean {


    private String authorName;
    private Integer bookId;
    private String bookName;
    private String cover;
    /**
     * Counts and score are kept as the strings supplied, so nothing here parses, compares or
     * formats them.
     */
    private String hotCount;
    private String intro;
    private String nowReadCount;
    /**
     * Boxed, so null means never set; unboxing the result of isOnLibrary() into a boolean throws
     * NullPointerException in that case.
     */
    private Boolean onLibrary;
    private String score;
    private Integer state;
    /**
     * Nothing keeps stateName in agreement with state; each is set on its own.
     */
    private String stateName;
    private Integer type;
    /**
     * Separate from the single type value; no code here relates the two.
     */
    private List<String> types;
    private String watchCount;

    public TopicModel() {
    }

    public String getAuthorName() {
        return authorName;
    }

    public Integer getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }

    public String getHotCount() {
        return hotCount;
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

    public Integer getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public Integer getType() {
        return type;
    }

    public List<String> getTypes() {
        return types;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public Boolean isOnLibrary() {
        return onLibrary;
    }
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHotCount(String hotCount) {
        this.hotCount = hotCount;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setNowReadCount(String nowReadCount) {
        this.nowReadCount = nowReadCount;
    }

    public void setOnLibrary(Boolean onLibrary) {
        this.onLibrary = onLibrary;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getTypes.
     */
    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

}
