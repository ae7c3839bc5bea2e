/*
 * Models the discover home in two stages. Column describes each column as listed on the home, and
 * ColumnDetails carries what one column holds once loaded. ColumnDetails repeats Column's name,
 * types and codes and has setters for every field, so it can be filled field by field. Nothing in
 * Column sets its own fields.
 */
package com.teltavik.manga.page.discover.bean;

import java.util.List;

/**
 * The discover home: its banners and the list of columns. The books of each column come separately
 * as ColumnDetails.
 */
public class DiscoverColumnBean {

    private List<DiscoverBannerBean> banners;
    private List<Column> list;

    public List<DiscoverBannerBean> getBanners() {
        return banners;
    }

    public List<Column> getList() {
        return list;
    }

    /**
     * One column of the home. placeCode and homepageCode key the detail request.
     */
    public static class Column {

        private String name;
        private int columnType;
        private int layoutType;
        /**
         * Boxed, so a missing code stays null; unboxing it into an int would throw.
         */
        private Integer placeCode;
        private Integer homepageCode;

        public String getName() {
            return name;
        }

        public int getColumnType() {
            return columnType;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public Integer getPlaceCode() {
            return placeCode;
        }

        public Integer getHomepageCode() {
            return homepageCode;
        }
    }

    /**
     * The content of one column. placeCode and homepageCode are boxed, so compare them with
     * equals.
     */
    public static class ColumnDetails {

        private String name;
        private int columnType;
        private int layoutType;
        private Integer placeCode;
        private Integer homepageCode;
        /**
         * This column's paging cursor; null until set.
         */
        private Double offset;
        /**
         * Four lists hold the possible kinds of content: banners, books, topics and genres. Each
         * stays null until its setter runs, so check before iterating.
         */
        private List<DiscoverBannerBean> bannerBeans;
        /**
         * Typed by classes nested in DiscoverModel, not by the beans of this package.
         */
        private List<DiscoverModel.Items.InnerItems> bookInfoItems;
        private List<DiscoverModel.Items.TopIcList> topicList;
        private List<DiscoverModel.Items.GenresList> genresList;

        public String getName() {
            return name;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public Integer getPlaceCode() {
            return placeCode;
        }

        public Integer getHomepageCode() {
            return homepageCode;
        }

        public Double getOffset() {
            return offset;
        }

        public List<DiscoverBannerBean> getBannerBeans() {
            return bannerBeans;
        }

        public List<DiscoverModel.Items.InnerItems> getBookInfoItems() {
            return bookInfoItems;
        }

        public List<DiscoverModel.Items.TopIcList> getTopicList() {
            return topicList;
        }

        public List<DiscoverModel.Items.GenresList> getGenresList() {
            return genresList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setColumnType(int columnType) {
            this.columnType = columnType;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        public void setPlaceCode(Integer placeCode) {
            this.placeCode = placeCode;
        }

        public void setHomepageCode(Integer homepageCode) {
            this.homepageCode = homepageCode;
        }

        public void setOffset(Double offset) {
            this.offset = offset;
        }

        public void setBannerBeans(List<DiscoverBannerBean> bannerBeans) {
            this.bannerBeans = bannerBeans;
        }

        public void setBookInfoItems(List<DiscoverModel.Items.InnerItems> bookInfoItems) {
            this.bookInfoItems = bookInfoItems;
        }

        public void setTopicList(List<DiscoverModel.Items.TopIcList> topicList) {
            this.topicList = topicList;
        }

        public void setGenresList(List<DiscoverModel.Items.GenresList> genresList) {
            this.genresList = genresList;
        }
    }
}
