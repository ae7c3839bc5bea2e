/*
 * A presenter with one request, loadTags, on top of DisposableView.
 */
package com.teltavik.manga.page.author.contract;

import app.mvp.DisposableView;

public interface AddTagPresenterContract extends DisposableView {
    void loadTags();
}
