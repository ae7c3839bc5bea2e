package app.mvp;

import f.a.x.Disposable;

/**
 * A BaseView that also takes Disposables through addDisposable.
 */
public interface DisposableView extends BaseView {
  void addDisposable(Disposable d);
}
