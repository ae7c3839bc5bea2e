/*
 * Presenter of the book center; getBookChapter, getBookDetail and deleteBook each have a matching
 * callback in BookCenterView.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.page.author.model.bean.AuthorBook;

import app.mvp.DisposableView;

public interface BookCenterPresenter extends DisposableView {
    void getBookChapter(int bookId);

    void getBookDetail(int bookId);

    /**
     * The book loaded by getBookDetail, or null before it has loaded.
     */
    AuthorBook.ItemsBean getBook();

    void deleteBook(int bookId);
}
