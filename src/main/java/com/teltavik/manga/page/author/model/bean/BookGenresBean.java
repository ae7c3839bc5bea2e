/*
 * AuthorBook.ItemsBean parcels both fields by hand as a book's genre.
 */
package com.teltavik.manga.page.author.model.bean;

/**
 * A genre an author can pick for a book.
 */
public class BookGenresBean {

    public int categoryId;
    public String categoryName;
}
