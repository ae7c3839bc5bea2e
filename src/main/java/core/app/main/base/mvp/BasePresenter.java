/*
 * Gives every presenter default screen hooks; each hands the presenter itself to the matching
 * MvpHelper method, so a presenter overrides only the hooks it needs and can call super to keep
 * the shared behaviour.
 */
package core.app.main.base.mvp;

import app.core.main.base.mvp.MvpHelper;
import app.mvp.DisposableView;

/**
 * Base of the presenter contracts: the lifecycle and disposable hooks of DisposableView, plus the
 * screen hooks onInit, onShow, onHide and onRelease, which do nothing unless a presenter
 * overrides them.
 */
public interface BasePresenter extends DisposableView {
    default void onInit() { MvpHelper.onInit(this); }

    default void onShow() { MvpHelper.onShow(this); }

    default void onHide() { MvpHelper.onHide(this); }

    /**
     * Called when the screen goes away; presenters that keep their own disposables drop them here.
     */
    default void onRelease() { MvpHelper.onRelease(this); }
}
