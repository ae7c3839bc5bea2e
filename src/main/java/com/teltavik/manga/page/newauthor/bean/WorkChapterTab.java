/*
 * Pairs a tab name with a chapter count, set by the constructor and changeable through setters.
 * Nothing keeps chapterSize in step with any actual chapter list.
 */
package com.teltavik.manga.page.newauthor.bean;

public class WorkChapterTab {

    private String tabName;
    private int chapterSize;

    public WorkChapterTab(String tabName, int chapterSize) {
        this.tabName = tabName;
        this.chapterSize = chapterSize;
    }

    public int getChapterSize() {
        return chapterSize;
    }

    public String getTabName() {
        return tabName;
    }

    public void setChapterSize(int chapterSize) {
        this.chapterSize = chapterSize;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
