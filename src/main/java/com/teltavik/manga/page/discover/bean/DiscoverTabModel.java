/*
 * Holds the current homepage name and the list of homepage tabs, the same pair of fields
 * DiscoverModel carries, but without banners or columns and without implementing ViewBean.
 */
package com.teltavik.manga.page.discover.bean;

import java.util.List;

public class DiscoverTabModel  {

    private String homepageName;
    private List<DiscoverTabNameBean> homepageNameList;

    public String getHomepageName() {
        return homepageName;
    }

    public List<DiscoverTabNameBean> getHomepageNameList() {
        return homepageNameList;
    }

    public void setHomepageName(String homepageName) {
        this.homepageName = homepageName;
    }

    public void setHomepageNameList(List<DiscoverTabNameBean> homepageNameList) {
        this.homepageNameList = homepageNameList;
    }
}
