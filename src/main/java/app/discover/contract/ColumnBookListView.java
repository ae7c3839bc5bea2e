/*
 * View contract for a paged book list, where refresh and load-more each deliver ColumnBookItem
 * rows plus whether a further page exists; it extends ErrorViewHost parameterised with
 * ColumnDetailView.
 */
package app.discover.contract;

import com.teltavik.manga.page.discover.bean.ColumnBookInfo;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface ColumnBookListView extends ErrorViewHost<ColumnDetailView> {
    void onRefreshSuccess(List<ColumnBookInfo.ColumnBookItem> data, boolean hasNext);

    void onLoadMoreSuccess(List<ColumnBookInfo.ColumnBookItem> data, boolean hasNext);
}
