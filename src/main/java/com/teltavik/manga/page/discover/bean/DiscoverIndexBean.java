/*
 * Nests the index in three levels: categories, each category's sections, and each section's
 * DiscoverItemBean cards. Banners can appear at both the category and the section level. Every
 * field is read-only and stays null until filled from outside the class.
 */
package com.teltavik.manga.page.discover.bean;

import java.util.List;

/**
 * The discover index of one tab: categories, each with its banners and sections of books.
 */
public class DiscoverIndexBean {

    private List<ItemsBeanXX> items;

    public List<ItemsBeanXX> getItems() {
        return items;
    }

    /**
     * One category: its banners and sections.
     */
    public static class ItemsBeanXX {

        private List<DiscoverBannerBean> banners;
        private List<ItemsBeanX> items;

        public List<DiscoverBannerBean> getBanners() {
            return banners;
        }

        public List<ItemsBeanX> getItems() {
            return items;
        }

        /**
         * One section of books with its type id and title.
         */
        public static class ItemsBeanX {

            /**
             * typeId and typeName identify the section; its cards are in items.
             */
            private int typeId;
            private String typeName;
            private List<DiscoverBannerBean> banners;
            private List<DiscoverItemBean> items;

            public int getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public List<DiscoverBannerBean> getBanners() {
                return banners;
            }

            public List<DiscoverItemBean> getItems() {
                return items;
            }
        }
    }
}
