/*
 * Read-only holder of the shelf banner and the book list; a field that was never filled reads as
 * null through its getter.
 */
package com.teltavik.manga.page.library.bean;

import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import java.util.List;

/**
 * The shelf: its header banner and its books.
 */
public class LibraryData {

    private DiscoverBannerBean banner;
    private List<LibraryItem> items;

    public DiscoverBannerBean getBanner() {
        return banner;
    }

    public List<LibraryItem> getItems() {
        return items;
    }
}
