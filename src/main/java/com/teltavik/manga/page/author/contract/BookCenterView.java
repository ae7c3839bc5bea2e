/*
 * getBookChapterSuccess receives all three chapter tabs in one BookChapterListBean, and
 * getBookDetailSuccess receives the book that BookCenterPresenter.getBook returns from then on.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.page.author.model.bean.AuthorBook;
import com.teltavik.manga.page.author.model.bean.BookChapterListBean;

import app.mvp.ErrorViewHost;

public interface BookCenterView extends ErrorViewHost<BookCenterPresenter> {
    void getBookChapterSuccess(BookChapterListBean bookChapterListBean);

    void getBookDetailSuccess(AuthorBook.ItemsBean bean);

    void bookDeleted();
}
