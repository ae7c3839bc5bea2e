package app.navigation.rx;

import lifecycle.BannerLifecycleOwner;

import scope.ScopeBinder;
import scope.ScopeConverter;
import scope.lifecycle.LifecycleScopes;

import reactive.StreamTransformer;
import reactive.android.MainThreadSchedulers;

public class RxUtils {

  public final static StreamTransformer schedulers = o ->
      o.subscribeOn(reactive.schedulers.SchedulerPool.io()).observeOn(MainThreadSchedulers.mainThread());

  public static <T> StreamTransformer<T, T> getSchedulers() {
    return schedulers;
  }

  public static <T> ScopeConverter<T> wrapRequest(BannerLifecycleOwner owner) {
    return ScopeBinder.bind(LifecycleScopes.from(owner));
  }

  public static void ignoreError(Throwable e) {

  }
}
