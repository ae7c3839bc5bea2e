/*
 * Carries one page of column books plus the paging cursor, as read-only getters over fields the
 * class never sets itself.
 */
package com.teltavik.manga.page.discover.bean;

import java.util.List;

/**
 * One page of the books in a discover column. offset is the server's paging cursor and stays null
 * when absent.
 */
public class ColumnBookInfo {

    private List<ColumnBookItem> bookInfoItems;
    /**
     * Unboxing a null offset throws, so callers must check it first.
     */
    private Double offset;

    public List<ColumnBookItem> getBookInfoItems() {
        return bookInfoItems;
    }

    public Double getOffset() {
        return offset;
    }

    /**
     * One book in a column list. state 0 means completed.
     */
    public static class ColumnBookItem {

        private int bookId;
        private String bookName;
        private String authorName;
        private String category;
        private String cover;
        private String intro;
        /**
         * Read count and score stay strings, so they are shown as received and must be parsed
         * before any arithmetic.
         */
        private String nowReadCount;
        private String score;
        /**
         * An unset state reads 0, which is also the completed value.
         */
        private int state;

        public int getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getCategory() {
            return category;
        }

        public String getCover() {
            return cover;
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

        public int getState() {
            return state;
        }
    }
}
