/*
 * Holds an author's in-app message for a list view. The read state is stored as an int, and a
 * selected flag tracks the row's selection.
 */
package com.teltavik.manga.page.newauthor.bean;

import com.teltavik.manga.base.beans.ViewBean;

import java.io.Serializable;

public class AuthorMessageBean implements ViewBean, Serializable {

    private Long authorId;
    private String content;
    private String contentRich;
    private Long createAt;
    private int id;
    private int isRead;//0未读，1已读
    private String title;//标题

    /**
     * Selection state for the list row. It is not transient, so Java serialization keeps it along
     * with the other fields.
     */
    private boolean isSelected;

    public Long getAuthorId() {
        return authorId;
    }

    public String getContent() {
        return content;
    }

    public String getContentRich() {
        return contentRich;
    }

    public Long getCreateAt() {
        return createAt;
    }

    public int getId() {
        return id;
    }

    /**
     * Only the value 1 reads as true; 0 and any other number give false.
     */
    public Boolean getRead() {
        return isRead == 1;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The Boolean argument is unboxed, so passing null throws NullPointerException. true stores 1
     * and false stores 0.
     */
    public void setRead(Boolean read) {
        if (read) {
            isRead = 1;
        } else {
            isRead = 0;
        }
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
