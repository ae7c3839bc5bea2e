/*
 * Declares author message actions: refreshing, loading more, deleting by id, fetching the latest
 * list, showing one message, and setting or opening notification settings.
 */
package app.author.mvp;

import android.content.Context;

import com.teltavik.manga.page.newauthor.bean.AuthorMessageBean;

import app.mvp.DisposableView;

import java.util.List;

public interface AuthorMessageView extends DisposableView {
    void loadMore();

    void deleteMessages(List<Integer> ids);

    void refresh();

    void setNotify(boolean checked);

    void requestLatestMessageList();

    void showMessage(AuthorMessageBean bean);

    void openNotifySettings(Context context);
}
