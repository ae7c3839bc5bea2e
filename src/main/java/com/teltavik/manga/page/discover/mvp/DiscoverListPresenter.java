/*
 * Implements DiscoverBaseView without adding any members of its own.
 */
package com.teltavik.manga.page.discover.mvp;

import app.discover.contract.DiscoverBaseView;

public class DiscoverListPresenter implements DiscoverBaseView {
}
