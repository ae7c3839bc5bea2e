/*
 * Disposable view for the main screen: message refresh per tab, popup loading, and load start and
 * end.
 */
package e.w.b.h.h.main;

import app.mvp.DisposableView;

public interface MainView extends DisposableView {

    void refreshMessages(int tabId);

    void loadPopWindow();

    void onStartLoad();

    void onLoadComplete();
}
