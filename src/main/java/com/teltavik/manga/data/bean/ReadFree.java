/*
 * Holds two book lists, freeBookList and limitFreeBookList, plus a freeExpiredTime value, with
 * each book described by a nested Item. The list getters throw until their lists have been set, as
 * Kotlin lateinit properties do, while the time defaults to 0.
 */
package com.teltavik.manga.data.bean;

import com.teltavik.manga.base.beans.ViewBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReadFree implements ViewBean {
    /**
     * Public and null until set; reading it through its getter before then throws rather than
     * returning null.
     */
    public List<Item> freeBookList;
    public List<Item> limitFreeBookList;
    /**
     * Defaults to 0 until setFreeExpiredTime runs; this class fixes no unit for it.
     */
    private long freeExpiredTime;

    public final long getFreeExpiredTime() {
        return this.freeExpiredTime;
    }

    public final void setFreeExpiredTime(long freeExpiredTime) {
        this.freeExpiredTime = freeExpiredTime;
    }

    public final List<Item> getFreeBookList() {
        List<Item> list = this.freeBookList;
        if (list != null) {
            return list;
        }
        // Throws UninitializedPropertyAccessException naming the field, so the return null below
        // is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("freeBookList");
        return null;
    }

    public final void setFreeBookList(List<Item> list) {
        // Null is rejected with an exception, so a list set through this setter is non-null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.freeBookList = list;
    }

    public final List<Item> getLimitFreeBookList() {
        List<Item> list = this.limitFreeBookList;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("limitFreeBookList");
        return null;
    }

    public final void setLimitFreeBookList(List<Item> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.limitFreeBookList = list;
    }

    /**
     * Unlike the outer class, Item does not implement ViewBean. Its strings start empty, bookId at
     * 0 and onLibrary at false; each string setter rejects null, so the strings stay non-null
     * through the accessors.
     */
    public static final class Item {
        private boolean onLibrary;
        private int bookId;
        private String bookName = "";
        private String cover = "";
        private String intro = "";
        private String score = "";

        public final int getBookId() {
            return this.bookId;
        }

        public final void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public final String getBookName() {
            return this.bookName;
        }

        public final void setBookName(String bookName) {
            Intrinsics.checkNotNullParameter(bookName, "<set-?>");
            this.bookName = bookName;
        }

        public final String getCover() {
            return this.cover;
        }

        public final void setCover(String cover) {
            Intrinsics.checkNotNullParameter(cover, "<set-?>");
            this.cover = cover;
        }

        public final String getIntro() {
            return this.intro;
        }

        public final void setIntro(String intro) {
            Intrinsics.checkNotNullParameter(intro, "<set-?>");
            this.intro = intro;
        }

        public final boolean getOnLibrary() {
            return this.onLibrary;
        }

        public final void setOnLibrary(boolean onLibrary) {
            this.onLibrary = onLibrary;
        }

        public final String getScore() {
            return this.score;
        }

        public final void setScore(String score) {
            Intrinsics.checkNotNullParameter(score, "<set-?>");
            this.score = score;
        }
    }
}
