package app.mvp;

/**
 * Screen contract for loading, content and error states.
 */
public interface BaseView extends c.r.d_2 {
  void showLoadingView();
  void hideLoadingView();
  void showContentView();
  void showError();
}
