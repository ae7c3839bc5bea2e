/*
 * Disposes d when it is non-null and not yet disposed; otherwise does nothing.
 */
package app.mvp;

import io.reactivex.disposables.Disposable;

public final class Disposables {

  public static void dispose(DisposableView view, Disposable d) {
    if (null != d && !d.isDisposed()) {
      d.dispose();
    }
  }

}
