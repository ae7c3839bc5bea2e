package e.w.b.h.h.main;

import app.mvp.DisposableView;

/**
 * Main screen callbacks for tab selection, popup dismissal, and the start and end of loading.
 */
public interface MainView extends DisposableView {

    void onTabSelected(int tabId);

    void onPopDismiss();

    void onStartLoad();

    void onLoadComplete();
}
