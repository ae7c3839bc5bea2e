/*
 * Adds nothing beyond ErrorViewHost bound to BecomeAnAuthorPresenterContract.
 */
package com.teltavik.manga.page.author.contract;

import app.mvp.ErrorViewHost;

public interface BecomeAnAuthorViewContract extends ErrorViewHost<BecomeAnAuthorPresenterContract> {
}
