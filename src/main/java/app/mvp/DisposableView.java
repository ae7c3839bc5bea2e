/*
 * addDisposable disposes the given Disposable immediately through Disposables rather than storing
 * it.
 */
package app.mvp;

import io.reactivex.disposables.Disposable;

public interface DisposableView extends BaseView {
  default void addDisposable(Disposable d) { Disposables.dispose(this, d); }
}
