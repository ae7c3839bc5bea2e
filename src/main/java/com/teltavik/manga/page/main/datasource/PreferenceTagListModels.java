/*
 * Wraps a list of tag ids; the constructor stores the given list itself, so later changes to that
 * list show through the getter.
 */
package com.teltavik.manga.page.main.datasource;

import java.util.List;

/**
 * The ids of the reading-preference tags the user picked; sent as a body and read back.
 */
public class PreferenceTagListModels {

    private List<Integer> tagIdList;

    public PreferenceTagListModels(List<Integer> tagIdList) {
        this.tagIdList = tagIdList;
    }

    public List<Integer> getTagIdList() {
        return tagIdList;
    }
}
