/*
 * Holds one banner's fields behind read-only getters; nothing in the class sets them.
 */
package com.teltavik.manga.page.discover.bean;

/**
 * A banner: its id, title, image and the command it opens.
 */
public class DiscoverBannerBean {

    private int id;
    private String title;
    private String cover;
    private String cmd;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getCmd() {
        return cmd;
    }
}
