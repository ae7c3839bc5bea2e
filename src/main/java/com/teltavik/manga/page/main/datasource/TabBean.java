/*
 * Plain holder for one bottom-tab entry: its label, an image resource id, and an index from
 * TabIndex that TabFactory compares to choose the fragment.
 */
package com.teltavik.manga.page.main.datasource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TabBean {



    /**
     * These are source-retention constants only, and their values are not in display order, since
     * TAB_ME is 2 and TAB_INBOX is 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabIndex {
        int TAB_LIBRARY = 0;
        int TAB_DISCOVER = 1;
        int TAB_INBOX = 3;
        int TAB_ME = 2;
    }
    private String tabText;

    private int tabImage;

    // 索引
   @TabIndex
    private int tabIndex;


    public TabBean(String text, int tabImage,  @TabIndex int tabIndex) {
        this.tabText = text;
        this.tabImage = tabImage;
        this.tabIndex = tabIndex;
    }

    public int getTabImage() {
        return tabImage;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getTabText() {
        return tabText;
    }

    public void setTabImage(int tabImage) {
        this.tabImage = tabImage;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }
}
