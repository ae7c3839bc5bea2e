/*
 * Holds one page of completed books as read-only values; the class never sets its own fields.
 */
package com.teltavik.manga.page.discover.completed.bean;

import java.util.List;

/**
 * One page of completed books.
 */
public class BookItemModel {

    private List<BookInfoModel> items;

    public List<BookInfoModel> getItems() {
        return items;
    }

    /**
     * One completed book. A bookId of 0 marks the list footer that the adapter adds itself.
     */
    public static class BookInfoModel {

        /**
         * An int, so an unset id reads 0, the same value the footer uses.
         */
        private int bookId;
        private String bookName;
        private String authorName;
        private String cover;
        private String intro;
        /**
         * Score and read count are strings, kept as received.
         */
        private String score;
        private String nowReadCount;
        /**
         * Types arrive as a single string, not a list.
         */
        private String typesString;

        public int getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getCover() {
            return cover;
        }

        public String getIntro() {
            return intro;
        }

        public String getScore() {
            return score;
        }

        public String getNowReadCount() {
            return nowReadCount;
        }

        public String getTypesString() {
            return typesString;
        }
    }
}
