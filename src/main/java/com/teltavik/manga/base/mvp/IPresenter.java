package com.teltavik.manga.base.mvp;

/**
 * Presenter type for screens that have no presenter: their createPresenter returns null.
 */
public interface IPresenter {
}
