/*
 * Pairs a homepage code with its display name for one tab, and defines four fixed codes, 200
 * through 203.
 */
package com.teltavik.manga.page.discover.bean;

import com.teltavik.manga.base.beans.ViewBean;

public class DiscoverTabNameBean implements ViewBean {
    public static final int DISCOVER_CODE = 200;
    public static final int RANK_CODE = 201;
    public static final int NEW_CODE = 202;
    public static final int FREE_CODE = 203;

    /**
     * Boxed, so it can be null; compare it with equals, or unbox it only after a null check,
     * because unboxing null throws.
     */
    private Integer homepageCode;
    private String homepageName;

    public Integer getHomepageCode() {
        return homepageCode;
    }

    public String getHomepageName() {
        return homepageName;
    }

    public void setHomepageCode(Integer homepageCode) {
        this.homepageCode = homepageCode;
    }

    public void setHomepageName(String homepageName) {
        this.homepageName = homepageName;
    }
}
