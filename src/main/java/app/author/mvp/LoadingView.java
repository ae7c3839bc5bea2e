/*
 * Single switch to show or hide a loading state.
 */
package app.author.mvp;

import app.mvp.DisposableView;

public interface LoadingView extends DisposableView {
    void setLoading(boolean loading);
}
