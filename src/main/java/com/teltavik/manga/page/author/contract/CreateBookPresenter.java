/*
 * submit takes the cover as a URL and the tags as ids, while uploadAvatar takes a local path and
 * answers with a URL through uploadAvatarSuccess.
 */
package com.teltavik.manga.page.author.contract;

import android.content.Context;

import app.mvp.DisposableView;

import java.util.List;

public interface CreateBookPresenter extends DisposableView {
    /**
     * Creates the book when isCreate is true, otherwise updates book bookId.
     */
    void submit(int bookId, String coverUrl, String bookName, int genreId, int bookStateId, String summary, List<Integer> tags, boolean isCreate);

    void loadBookGenres(boolean useCache);

    void uploadAvatar(Context context, String path);
}
