/*
 * Small RxJava helpers: a shared transformer that subscribes on the IO scheduler and observes on
 * the Android main thread, and an AutoDispose converter that disposes a stream along with its
 * owner's lifecycle.
 */
package app.navigation.rx;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxUtils {

  /**
   * One raw-typed instance serves every element type through the unchecked return in
   * getSchedulers.
   */
  public final static ObservableTransformer schedulers = o ->
      o.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

  public static <T> ObservableTransformer<T, T> getSchedulers() {
    return schedulers;
  }

  public static <T> AutoDisposeConverter<T> wrapRequest(LifecycleOwner owner) {
    // The scope provider disposes the stream at the lifecycle event opposite the one it was
    // subscribed in, such as onStop for a subscription made in onStart.
    return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
  }

  public static void ignoreError(Throwable e) {

  }
}
