/*
 * View contract whose only callback displays a single integer count.
 */
package app.discover.contract;

import app.mvp.DisposableView;

public interface BookCountView extends DisposableView {
    void showCount(int count);
}
