/*
 * One chapter row: its book, chapter number, name, free flags, the bonus, coin and pass-card
 * amounts needed to unlock it, an unlock type and preview text. Room reads and writes the public
 * fields directly and the private ones through their getters and setters, so every private field
 * must keep both.
 */
package com.teltavik.manga.page.novel.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chapter of a book catalogue. Also the Room entity catalogues_bean; the columns are the field
 * names.
 */
@Entity(tableName = "catalogues_bean")
public class CataloguesBean {

    /**
     * bookId alone is the primary key, so the table holds at most one row per book.
     */
    @PrimaryKey
    public int bookId;
    public int chapter;
    public String name;
    /**
     * isFree and isFreeChapter are two separate flags with separate accessors.
     */
    private boolean isFree;
    /**
     * Stored as a column like the rest, since Room saves every field of the entity.
     */
    private boolean isChecked;
    private boolean isFreeChapter;
    private int needBonus;
    private int needCoin;
    private int needPassCard;
    /**
     * A bare int; this class defines no values for it.
     */
    private int unlockType;
    private String previewContent;

    public int getBookId() {
        return bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public String getName() {
        return name;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isFreeChapter() {
        return isFreeChapter;
    }

    public int getNeedBonus() {
        return needBonus;
    }

    public int getNeedCoin() {
        return needCoin;
    }

    public int getNeedPassCard() {
        return needPassCard;
    }

    public int getUnlockType() {
        return unlockType;
    }

    public String getPreviewContent() {
        return previewContent;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setFreeChapter(boolean freeChapter) {
        isFreeChapter = freeChapter;
    }

    public void setNeedBonus(int needBonus) {
        this.needBonus = needBonus;
    }

    public void setNeedCoin(int needCoin) {
        this.needCoin = needCoin;
    }

    public void setNeedPassCard(int needPassCard) {
        this.needPassCard = needPassCard;
    }

    public void setUnlockType(int unlockType) {
        this.unlockType = unlockType;
    }

    public void setPreviewContent(String previewContent) {
        this.previewContent = previewContent;
    }
}
