/*
 * Holds the book categories as two separate lists, female and male, each entry a CategoryBean that
 * pairs a numeric cid with a categoryName. CategoryBean implements PickerItem, so the same objects
 * can be handed straight to the wheel picker, which shows the text returned by getPickerViewText.
 */
package com.teltavik.manga.page.newauthor.bean;

import app.wheelview.internal.PickerItem;

import java.util.List;

/**
 * 作品分类信息
 */

public class BookCategoryInfo {
    private List<CategoryBean> female;
    private List<CategoryBean> male;

    public List<CategoryBean> getFemale() {
        return female;
    }

    public void setFemale(List<CategoryBean> female) {
        this.female = female;
    }

    public List<CategoryBean> getMale() {
        return male;
    }

    public void setMale(List<CategoryBean> male) {
        this.male = male;
    }

    public static class CategoryBean implements PickerItem{
        private String categoryName;
        private int cid;

        public CategoryBean() {

        }

        public CategoryBean(int cid, String categoryName) {
            this.cid = cid;
            this.categoryName = categoryName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getCid() {

            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        /**
         * The picker shows categoryName, while callers read cid to know which category was chosen.
         */
        @Override
        public String getPickerViewText() {
            return categoryName;
        }
    }
}
