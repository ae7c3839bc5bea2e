/*
 * Reacts to BookPageView's auto-read switch by changing the window's keep-screen-on flag and, when
 * auto-read stops, the page mode stored in ReadSettingManager and the reader activity's page
 * widgets.
 */
package lib.novel.app.page.reader;

import android.view.View;
import android.view.WindowManager;

import com.teltavik.manga.page.novel.ReadBookActivity;
import com.teltavik.manga.page.novel.view.BookPageView;

import app.reader.core.page.novel.setting.ReadSettingManager;

/**
 * Follows auto-read for the reader: the screen stays on while it runs, and when it stops the page
 * mode used before it (ReadSettingManager's last mode) comes back, with the reader's header and
 * footer as that mode has them and the pages laid out again.
 */
public class AutoReadListener implements BookPageView.OnAutoReadStateChangeListener {

    public final ReadBookActivity activity;

    public AutoReadListener(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoReadStateChanged(boolean autoRead) {
        if (autoRead) {
            // Nothing else changes when auto-read starts; the page mode is left to whoever started
            // it.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return;
        }
        // Cleared before the mode check, so the screen may sleep again even when no mode has to be
        // restored.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ReadSettingManager settings = ReadSettingManager.getInstance();
        int lastMode = settings.getLastMode();
        // When the current mode already equals the last one there is nothing to restore, so no
        // relayout or reload takes place.
        if (settings.getPageMode() == lastMode) {
            return;
        }
        // The mode is stored before refreshPageMode, so the page view reads the restored mode.
        settings.setPageMode(lastMode);
        activity.mPageView.refreshPageMode();
        // In mode 1 both header and footer are hidden; every other mode shows both.
        activity.mPageHeader.setVisibility(lastMode == 1 ? View.GONE : View.VISIBLE);
        activity.mPageFooter.setVisibility(lastMode != 1 ? View.VISIBLE : View.GONE);
        // With no presenter attached, the mode still changes but the pages are not reloaded.
        if (activity.mPresenter != null) {
            activity.mPresenter.reloadPages();
        }
    }
}
