/*
 * Adds no calls to DisposableView; it only names this screen's presenter type.
 */
package com.teltavik.manga.page.author.contract;

import app.mvp.DisposableView;

public interface BecomeAnAuthorPresenterContract extends DisposableView {
}
