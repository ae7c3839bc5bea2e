/*
 * Receives author message list results: refresh and load-more pages with a has-more flag, ids
 * confirmed deleted, and the notification switch state.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.AuthorMessageBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface AuthorMessageListView extends ErrorViewHost<Object> {

    void onRefreshSuccess(List<AuthorMessageBean> list, boolean hasMore);

    void onLoadMoreSuccess(List<AuthorMessageBean> list, boolean hasMore);

    void onDeleteMessageSuccess(List<Integer> list);

    void checkNotifySetting(boolean checked);
}
