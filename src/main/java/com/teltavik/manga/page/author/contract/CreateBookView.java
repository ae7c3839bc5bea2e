/*
 * Book form callbacks: submitSuccess carries the created book's id and updateSuccess carries
 * nothing; getBookGenresSuccess uses isCache to say whether the genres came from the cache.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.page.author.model.bean.BookGenresBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface CreateBookView extends ErrorViewHost<CreateBookPresenter> {
    void submitSuccess(int bookId);

    void updateSuccess();

    void getBookGenresSuccess(List<BookGenresBean> bookGenresBeans, boolean isCache);

    /**
     * image is the uploaded cover's URL.
     */
    void uploadAvatarSuccess(String image);
}
