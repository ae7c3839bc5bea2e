/*
 * Lifecycle observer with no-op defaults for loading, content and error states.
 */
package app.mvp;

public interface BaseView extends androidx.lifecycle.DefaultLifecycleObserver {
  default void showLoadingView() {}
  default void hideLoadingView() {}
  default void showContentView() {}
  default void showError() {}
}
