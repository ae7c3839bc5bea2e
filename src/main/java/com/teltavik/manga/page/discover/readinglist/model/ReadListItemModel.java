/*
 * Read-only holder for one reading list entry: three private fields, each exposed by a getter,
 * with no setters or constructor.
 */
package com.teltavik.manga.page.discover.readinglist.model;

/**
 * A reading list entry: its id, name and cover, which open the list's books.
 */
public class ReadListItemModel {

    private int id;
    private String name;
    private String cover;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
