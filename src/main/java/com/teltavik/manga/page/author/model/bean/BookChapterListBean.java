/*
 * Each Chapters holds count and list as separate fields, and nothing here ties count to
 * list.size(). list has the ArrayList type that ChapterAdapter.setData takes.
 */
package com.teltavik.manga.page.author.model.bean;

import java.util.ArrayList;

/**
 * The chapters of one book in its three tabs: published list, drafts and recycle bin.
 */
public class BookChapterListBean {

    public Chapters list;
    public Chapters draft;
    public Chapters recycle;

    /**
     * The chapters of one tab and their total.
     */
    public static class Chapters {

        public int count;
        public ArrayList<ChapterBean> list;
    }
}
