package app.mvp;

/**
 * Screen contract for loading, content and error states.
 */
public interface BaseView extends androidx.lifecycle.DefaultLifecycleObserver {
  void showLoadingView();
  void hideLoadingView();
  void showContentView();
  void showError();
}
