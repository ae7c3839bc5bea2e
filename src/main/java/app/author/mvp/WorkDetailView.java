/*
 * Empty view contract extending DisposableView for the work detail screen.
 */
package app.author.mvp;

import app.mvp.DisposableView;

public interface WorkDetailView extends DisposableView {
}
