/*
 * Holds one named group of book tags with its id and update time; updateTime is a boxed Long, so
 * it is null rather than 0 when unset, and the id accessors are spelled getid and setid.
 */
package com.teltavik.manga.page.newauthor.bean;

import java.util.List;

/**
 * 作品标签信息
 */

public class BookTagInfo {
    /**
     * tagGroupName : string
     * tags : []
     * updateTime : 0
     */

    private int id;

    private String tagGroupName;
    private List<AuthorBookTag> tags;
    private Long updateTime;

    public String getTagGroupName() {
        return tagGroupName;
    }

    public void setTagGroupName(String tagGroupName) {
        this.tagGroupName = tagGroupName;
    }

    public List<AuthorBookTag> getTags() {
        return tags;
    }

    public void setTags(List<AuthorBookTag> tags) {
        this.tags = tags;
    }

    public int getid() {
        return id;
    }

    public void setid(int id) {
        this.id = id;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
