/*
 * An expandable parent node for a BaseNode adapter tree. getChildNode hands back the list given to
 * setSecondRecommendBeanData, so those nodes appear under the cover when the node is expanded.
 */
package com.teltavik.manga.page.novel.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/**
 * Parent node of the recommend dialog: the cover; its one child holds the texts.
 */
public class RootRecommendBean extends BaseExpandNode {

    private int bookId;
    private String cover;
    /**
     * Also held by SecondRecommendBean, so parent and child can be set to the same value.
     */
    private boolean isRecommend;
    private List<BaseNode> secondRecommendBeanData;

    public String getCover() {
        return cover;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public void setSecondRecommendBeanData(List<BaseNode> secondRecommendBeanData) {
        this.secondRecommendBeanData = secondRecommendBeanData;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns the stored list itself, or null when setSecondRecommendBeanData was never
        // called.
        return secondRecommendBeanData;
    }
}
