/*
 * Holds the type id and display name of one discover tab, read-only.
 */
package com.teltavik.manga.page.discover.bean;

/**
 * One tab of the discover index.
 */
public class DiscoverTabBean {

    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
