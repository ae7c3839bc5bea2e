/*
 * Holds three int counts (draft, list, recycle) with getters only; each stays 0 unless filled from
 * outside.
 */
package com.teltavik.manga.page.newauthor.bean;

public class WorkChapterCount {


    private int draft;
    private int list;
    private int recycle;

    public int getDraft() {
        return draft;
    }

    public int getList() {
        return list;
    }

    public int getRecycle() {
        return recycle;
    }
}
