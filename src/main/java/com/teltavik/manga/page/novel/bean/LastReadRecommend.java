/*
 * A list of recommended books, each item carrying its id, name, author, cover, author picture,
 * blurb and tags. The tags reuse BookDetailsBean.TagsBean. The fields have getters only, and
 * nothing shown here assigns them.
 */
package com.teltavik.manga.page.novel.bean;

import java.util.List;

/**
 * Books recommended after or instead of a book.
 */
public class LastReadRecommend {

    private List<LastReadRecommendItem> items;

    public List<LastReadRecommendItem> getItems() {
        // Returns the list itself, or null when nothing filled it.
        return items;
    }

    /**
     * One recommended book. Its fields are read through the getters below.
     */
    public static class LastReadRecommendItem {

        private int bookId;
        private String bookName;
        private String authorName;
        private String cover;
        /**
         * What the screens show for the book picked in the carousel: the author's picture, the
         * blurb and the tags.
         */
        private String authorAvatar;
        private String intro;
        private List<BookDetailsBean.TagsBean> tags;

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

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public String getIntro() {
            return intro;
        }

        public List<BookDetailsBean.TagsBean> getTags() {
            return tags;
        }
    }
}
