/*
 * Defines one row of the Room table message_bean; it also implements ViewBean and Serializable, so
 * the same object can be handed to view code and written with Java serialization.
 */
package com.teltavik.manga.page.mine.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.teltavik.manga.base.beans.ViewBean;

import java.io.Serializable;

@Entity(tableName = "message_bean")
public class MessageBean implements ViewBean, Serializable {
    private String notifyContent;
    private long notifyTime;
    private String notifyTitle;
    /**
     * Room stores this field in the column messageType, not pushMessageType, so hand-written
     * queries must use that column name.
     */
    @ColumnInfo(name = "messageType")
    private int pushMessageType;
    private String cover;
    private String link;
    /**
     * The key has no autoGenerate, so the id given to setId identifies the row: two messages with
     * the same id map to one row, and 0 is used if it is never set.
     */
    @PrimaryKey
    private int id;
    /**
     * Neither the read flag nor the selection flag is marked ignored, so Room persists both as
     * columns alongside the message content.
     */
    private boolean hasRead;
    private boolean isSelected;

    public boolean isHasRead() {
        return hasRead;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public long getNotifyTime() {
        return notifyTime;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public int getPushMessageType() {
        return pushMessageType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public void setNotifyTime(long notifyTime) {
        this.notifyTime = notifyTime;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public void setPushMessageType(int pushMessageType) {
        this.pushMessageType = pushMessageType;
    }
}
