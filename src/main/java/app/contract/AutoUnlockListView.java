/*
 * Callbacks the auto-unlock presenter makes into its screen: the first and later pages of unlock
 * configs, each with a hasMore flag, and the result of switching off one book; error display comes
 * from ErrorViewHost.
 */
package app.contract;

import com.teltavik.manga.page.mine.bean.AutoUnlockConfigBean;

import app.mvp.ErrorViewHost;

import java.util.List;

/**
 * View of the auto-unlock list screen.
 */
public interface AutoUnlockListView extends ErrorViewHost<IAutoUnlockListPresenter> {
    /**
     * hasMore is false once a page comes back shorter than the page size.
     */
    void onRefreshSuccess(List<AutoUnlockConfigBean> items, boolean hasMore);

    /**
     * Appends a following page; hasMore follows the same rule as onRefreshSuccess.
     */
    void onLoadMoreSuccess(List<AutoUnlockConfigBean> items, boolean hasMore);

    /**
     * pos is the adapter position of the book whose auto unlock was switched off.
     */
    void onSwitchAutoUnlockSuccess(int pos);
}
