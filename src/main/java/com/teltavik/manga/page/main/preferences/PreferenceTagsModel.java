/*
 * Holds a tag's numeric id and its display name, read only through getters.
 */
package com.teltavik.manga.page.main.preferences;

/**
 * One reading-preference tag.
 */
public class PreferenceTagsModel {

    private int id;
    private String tagName;

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }
}
