/*
 * Wraps the list of home-screen items. Each item carries a book's id, name, cover, chapter,
 * progress, types and a recommend flag.
 */
package com.teltavik.manga.page.novel.bean;

import java.util.List;

/**
 * Books recommended on the home screen.
 */
public class HomeRecommendData {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One recommended book; isRecommend false means it is a book being read.
     */
    public static class ItemsBean {

        private int bookId;
        private String bookName;
        private String cover;
        private int chapter;
        /**
         * chapter and progress are separate ints with no link between them in this class.
         */
        private int progress;
        private List<String> types;
        private boolean isRecommend;

        public int getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getCover() {
            return cover;
        }

        public int getChapter() {
            return chapter;
        }

        public int getProgress() {
            return progress;
        }

        public List<String> getTypes() {
            return types;
        }

        /**
         * Named isIsRecommend because the field is isRecommend and the getter adds its own is
         * prefix.
         */
        public boolean isIsRecommend() {
            return isRecommend;
        }
    }
}
