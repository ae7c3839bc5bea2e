package app.core.main.page.mine.contract;

import android.content.Context;

import core.app.main.base.mvp.BasePresenter;

/**
 * Presenter of the inbox screen.
 */
public interface InboxPresenterContract extends BasePresenter {
    /**
     * Reads whether notifications are enabled and hands the answer to the view.
     */
    void checkNotifySetting(Context context);
}
