/*
 * Read-only holder of one genre tab's cid, name and type, each exposed by a getter.
 */
package com.teltavik.manga.page.genres.bean;

/**
 * One genre tab.
 */
public class GenresTagBean {

    private int cid;
    private String name;
    private int type;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
