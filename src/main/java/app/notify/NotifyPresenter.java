/*
 * Declares one request: opening notification settings with a supplied Context.
 */
package app.notify;

import android.content.Context;

import app.mvp.DisposableView;

public interface NotifyPresenter extends DisposableView {

    void openNotifySetting(Context context);
}
