/*
 * View contract for showing a page of book ids with a has-more flag, an empty state, and a
 * selected index.
 */
package app.discover.contract;

import app.mvp.DisposableView;

import java.util.List;

public interface BookListView extends DisposableView {
    void showBookIds(List<Integer> bookIds, boolean hasMore);

    void showEmpty();

    void setSelectedIndex(int index);
}
