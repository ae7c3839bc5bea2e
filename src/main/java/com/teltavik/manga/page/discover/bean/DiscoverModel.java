/*
 * Holds one discover page: its homepage name, its tab list, page-level banners and an ordered list
 * of columns. Each column nests the book, topic, genre or banner entries it carries. Every field
 * is reached through plain getters and setters with no checks, so any list may be null as well as
 * empty, and any boxed number may be null. The nested static classes describe a column and its
 * entry kinds, and RankContentMultiItem wraps one book entry for display.
 */
package com.teltavik.manga.page.discover.bean;

import com.teltavik.manga.base.beans.ViewBean;

import java.util.List;

/**
 * @Description: 发现列表实体
 */
public class DiscoverModel implements ViewBean {

    /**
     * Name of the homepage this payload belongs to; homepageNameList carries the full set of tab
     * names and codes.
     */
    private String homepageName;
    /**
     * Banners for the page as a whole, kept apart from the per-column banner list held in Items.
     */
    private List<DiscoverBannerBean> banners;
    /**
     * Same element type as the list in DiscoverTabModel, so tab data can be carried by either
     * class.
     */
    private List<DiscoverTabNameBean> homepageNameList;
    /**
     * Columns in stored order; null when never set.
     */
    private List<Items> columnList;

    /**
     * Returns the stored reference directly, so a caller that edits the list also edits this
     * model.
     */
    public List<DiscoverBannerBean> getBanners() {
        return banners;
    }

    public List<Items> getColumnList() {
        return columnList;
    }

    public String getHomepageName() {
        return homepageName;
    }

    public List<DiscoverTabNameBean> getHomepageNameList() {
        return homepageNameList;
    }

    public void setBanners(List<DiscoverBannerBean> banners) {
        this.banners = banners;
    }

    public void setColumnList(List<Items> columnList) {
        this.columnList = columnList;
    }

    public void setHomepageName(String homepageName) {
        this.homepageName = homepageName;
    }

    public void setHomepageNameList(List<DiscoverTabNameBean> homepageNameList) {
        this.homepageNameList = homepageNameList;
    }

    /**
     * One column of the page, holding four possible entry lists side by side: topics, books,
     * banners and genres. Nothing here ties any list to columnType or layoutType, so each list may
     * be null whatever the type is.
     */
    public static final class Items {
        private List<TopIcList> topicList;
        /**
         * Primitive, so a column whose value was never set reads 0 rather than null, unlike
         * placeCode and homepageCode.
         */
        private int layoutType;
        private List<InnerItems> bookInfoItems;
        /**
         * Boxed Double, so getOffset returns null when unset, and unboxing that into a double
         * throws NullPointerException.
         */
        private Double offset;
        private String name;
        /**
         * Also primitive, so it is 0 by default.
         */
        private int columnType;
        private List<DiscoverBannerBean> banners;
        /**
         * Boxed and may be null, as may homepageCode below.
         */
        private Integer placeCode;
        private List<GenresList> genresList;
        private Integer homepageCode;

        /**
         * The accessors are named bannerBeans while the field is named banners, so the bean
         * property name and the field name differ.
         */
        public List<DiscoverBannerBean> getBannerBeans() {
            return banners;
        }

        /**
         * Returns the live list, not a copy, so changes made by a caller show in this column.
         */
        public List<InnerItems> getBookInfoItems() {
            return bookInfoItems;
        }

        public int getColumnType() {
            return columnType;
        }

        public List<GenresList> getGenresList() {
            return genresList;
        }

        public Integer getHomepageCode() {
            return homepageCode;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public String getName() {
            return name;
        }

        public Double getOffset() {
            return offset;
        }

        public Integer getPlaceCode() {
            return placeCode;
        }

        public List<TopIcList> getTopicList() {
            return topicList;
        }

        public void setBannerBeans(List<DiscoverBannerBean> banners) {
            this.banners = banners;
        }

        public void setBookInfoItems(List<InnerItems> bookInfoItems) {
            this.bookInfoItems = bookInfoItems;
        }

        public void setColumnType(int columnType) {
            this.columnType = columnType;
        }

        public void setGenresList(List<GenresList> genresList) {
            this.genresList = genresList;
        }

        public void setHomepageCode(Integer homepageCode) {
            this.homepageCode = homepageCode;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOffset(Double offset) {
            this.offset = offset;
        }

        public void setPlaceCode(Integer placeCode) {
            this.placeCode = placeCode;
        }

        public void setTopicList(List<TopIcList> topicList) {
            this.topicList = topicList;
        }

        /**
         * One book shown in a column, with its display strings, flags and ids.
         */
        public static final class InnerItems {
            /**
             * hotCount, watchCount, nowReadCount and score are all kept as strings. No parsing
             * happens here, so a caller that needs numbers must parse them and handle text that is
             * not a number.
             */
            private String hotCount;
            private String authorName;
            private String bookName;
            private String category;
            private String watchCount;
            /**
             * List of type labels, separate from the single boxed type field below; either can be
             * null.
             */
            private List<String> types;
            private String score;
            private String cover;
            private String nowReadCount;
            /**
             * Primitive, so it is false when unset.
             */
            private boolean onLibrary;
            private String intro;
            /**
             * Boxed, so it is null when absent; this class fixes no unit for it.
             */
            private Long freeExpireAt;
            /**
             * Boxed, and unboxing a null id into an int throws, so check it before using it as a
             * key.
             */
            private Integer bookId;
            /**
             * Numeric state paired with the stateName text; this class keeps the two independent
             * and never derives one from the other.
             */
            private Integer state;
            private Integer type;
            private String stateName;

            public String getAuthorName() {
                return authorName;
            }

            public Integer getBookId() {
                return bookId;
            }

            public String getBookName() {
                return bookName;
            }

            public String getCategory() {
                return category;
            }

            public String getCover() {
                return cover;
            }

            public Long getFreeExpireAt() {
                return freeExpireAt;
            }

            public String getHotCount() {
                return hotCount;
            }

            public String getIntro() {
                return intro;
            }

            public String getNowReadCount() {
                return nowReadCount;
            }

            public boolean getOnLibrary() {
                return onLibrary;
            }

            public String getScore() {
                return score;
            }

            public Integer getState() {
                return state;
            }

            public String getStateName() {
                return stateName;
            }

            public Integer getType() {
                return type;
            }

            public List<String> getTypes() {
                return types;
            }

            public String getWatchCount() {
                return watchCount;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setBookId(Integer bookId) {
                this.bookId = bookId;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setFreeExpireAt(Long freeExpireAt) {
                this.freeExpireAt = freeExpireAt;
            }

            public void setHotCount(String hotCount) {
                this.hotCount = hotCount;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setNowReadCount(String nowReadCount) {
                this.nowReadCount = nowReadCount;
            }

            public void setOnLibrary(boolean onLibrary) {
                this.onLibrary = onLibrary;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public void setTypes(List<String> types) {
                this.types = types;
            }

            public void setWatchCount(String watchCount) {
                this.watchCount = watchCount;
            }
        }

        /**
         * A topic entry of a column: cover, description, an int id that defaults to 0, and a name.
         */
        public static final class TopIcList {
            private String cover;
            private String desc;
            private int id;
            private String name;

            public String getCover() {
                return cover;
            }

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * A genre entry of a column; its cid and type are boxed and may be null.
         */
        public static final class GenresList {
            private Integer cid;
            private String cover;
            private String name;
            private Integer type;

            public Integer getCid() {
                return cid;
            }

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public Integer getType() {
                return type;
            }

            public void setCid(Integer cid) {
                this.cid = cid;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(Integer type) {
                this.type = type;
            }
        }
    }
}
