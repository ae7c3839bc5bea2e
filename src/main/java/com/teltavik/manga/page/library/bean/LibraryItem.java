/*
 * Holds one shelf entry as public fields that the shelf item views read directly when binding,
 * alongside a few getters and setters. The views measure read progress as progress against
 * chapterTotal. They show a tag only when percent is not positive and choose its icon from
 * recommend.
 */
package com.teltavik.manga.page.library.bean;

import com.teltavik.manga.base.beans.ViewBean;

import java.util.List;

public class LibraryItem implements ViewBean {
  public String bookName;
  public String cover;
  public int bookId;
  public boolean hasUpdate;
  public boolean isSelect=false;
  /**
   * Starts false. ShelfItemView shows the check mark only while this is true and picks the mark's
   * image from isSelect.
   */
  public boolean isEditMode=false;
  public int nowReadCount;
  public double percent;
  public int recommend;
  public int progress;
  public String score;
  public String intro;
  public List<String> types;
  public int type;
  public int comicLastChapterPages;
  public int libraryId;
  public int state;
  public String stateName;
  public long updateTime;
  public int chapterTotal;
  public long lastReadTime;
  public int margin;

  public int getComicLastChapterPages() {
    return comicLastChapterPages;
  }

  public long getLastReadTime() {
    return lastReadTime;
  }

  public int getType() {
    return type;
  }

  public long getUpdateTime() {
    return updateTime;
  }

  public boolean isHasUpdate() {
    return hasUpdate;
  }

  public void setComicLastChapterPages(int comicLastChapterPages) {
    this.comicLastChapterPages = comicLastChapterPages;
  }

  public void setLastReadTime(long lastReadTime) {
    this.lastReadTime = lastReadTime;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUpdateTime(int updateTime) {
    this.updateTime = updateTime;
  }
}
