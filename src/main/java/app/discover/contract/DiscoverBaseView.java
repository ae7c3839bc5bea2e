/*
 * Marker view contract that adds nothing beyond DisposableView.
 */
package app.discover.contract;

import app.mvp.DisposableView;

public interface DiscoverBaseView extends DisposableView {
}
