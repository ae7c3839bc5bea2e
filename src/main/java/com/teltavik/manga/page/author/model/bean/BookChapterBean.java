/*
 * Holds one chapter of an author's book as public fields that presenters change in place.
 */
package com.teltavik.manga.page.author.model.bean;

import com.teltavik.manga.base.beans.ViewBean;

public class BookChapterBean implements ViewBean {
    public int id;
    public int bookId;
    public int index;
    public int state;//状态
    public String title;
    public String content;

    public BookChapterBean(int id, int bookId, int index, int state, String title, String content) {
        this.id = id;
        this.bookId = bookId;
        this.index = index;
        this.state = state;
        this.title = title;
        this.content = content;
    }

    /**
     * Maps the numeric state to a label. 1 and 3 give Under review, 2 gives Audit failed, and any
     * other value, such as the 4 or 5 the presenter stores, gives an empty string.
     */
    public String getState() {
        switch (state) {
            case 1:
            case 3:
                return "Under review";
            case 2:
                return "Audit failed";
        }
        return "";
    }
}
