/*
 * Holds the main screen's pop-up entries, each with a cover, a cmd string and a styleCode that
 * picks how it is shown, all read through getters.
 */
package com.teltavik.manga.page.main.datasource;

import java.util.List;

/**
 * The pop-ups of the main screen. styleCode 0 is the dialog and 1 the floating cover.
 */
public class PopBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String cmd;
        private String cover;
        private int styleCode;

        public String getCmd() {
            return cmd;
        }

        public String getCover() {
            return cover;
        }

        public int getStyleCode() {
            return styleCode;
        }
    }
}
