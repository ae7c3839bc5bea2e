/*
 * Pairs a book's chapter list with its list of chapter ranges, each range given by a start and an
 * end index.
 */
package com.teltavik.manga.page.novel.bean;

import java.util.List;

/**
 * The catalogue of a book and its chapter ranges.
 */
public class BookDetailCataloguesBean {

    private List<CataloguesBean> catalogues;
    private List<CatalogueStatusVOSBean> catalogueStatusS;

    public List<CataloguesBean> getCatalogues() {
        return catalogues;
    }

    public List<CatalogueStatusVOSBean> getCatalogueStatusS() {
        return catalogueStatusS;
    }
}
