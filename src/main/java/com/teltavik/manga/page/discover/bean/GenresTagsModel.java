/*
 * Wraps the list of filter tags. Each tag's name and chosen flag can be changed; its id and type
 * cannot.
 */
package com.teltavik.manga.page.discover.bean;

import java.util.List;

/**
 * The genre tags offered as filters of the completed list.
 */
public class GenresTagsModel {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One filter tag. isChoose marks the selected one.
     */
    public static class ItemsBean {

        private int cid;
        private String name;
        private int type;
        private boolean isChoose;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Sets only this tag's flag, so marking one tag chosen does not unmark the others; the
         * caller must do that.
         */
        public void setChoose(boolean choose) {
            isChoose = choose;
        }
    }
}
