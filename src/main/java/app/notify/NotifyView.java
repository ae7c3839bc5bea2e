/*
 * Receives whether notifications are enabled; its presenter type is NotifyPresenter.
 */
package app.notify;

import app.mvp.ErrorViewHost;

public interface NotifyView  extends ErrorViewHost<NotifyPresenter> {

    /**
     * 通知栏
     */
    void checkNotifySetting(boolean isEnable);
}
