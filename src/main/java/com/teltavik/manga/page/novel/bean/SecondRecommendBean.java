/*
 * A leaf node of the recommend tree, placed under a RootRecommendBean through that node's child
 * list. It holds the book's id, name, types or reading progress, and whether the book is a
 * recommendation. Screens read it through the getters shown.
 */
package com.teltavik.manga.page.novel.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/**
 * Child node of the recommend dialog: name, types or progress, and the read button.
 */
public class SecondRecommendBean extends BaseNode {

    private int bookId;
    private String bookName;
    private int chapter;
    private int progress;
    /**
     * Type labels as plain strings, shown beside or instead of progress.
     */
    private List<String> types;
    private boolean isRecommend;

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getProgress() {
        return progress;
    }

    public List<String> getTypes() {
        return types;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null tells the node adapter that this node has no children, so it is never expanded.
        return null;
    }
}
