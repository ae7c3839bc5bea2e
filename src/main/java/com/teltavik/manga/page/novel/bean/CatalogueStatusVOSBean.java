/*
 * startIndex and endIndex are read-only bounds; isSelect can be set but has no getter here.
 */
package com.teltavik.manga.page.novel.bean;

/**
 * One chapter range of the catalogue, such as 1-50.
 */
public class CatalogueStatusVOSBean {

    private int startIndex;
    private int endIndex;
    private boolean isSelect;

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
