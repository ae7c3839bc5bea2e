/*
 * Static helpers behind ErrorViewHost's defaults. They either show toasts or change the visibility
 * of the host's EmptyErrorView. Each view helper fetches that view through host.getErrorView() and
 * does nothing when it is null, which is the default from findErrorView.
 */
package app.mvp;

import android.view.View;

import com.teltavik.manga.base.widgets.EmptyErrorView;

import com.teltavik.common.utils.ToastUtils;

/**
 * Helpers for views that host an error view.
 */
public final class ErrorViewHelper {

  /**
   * Skips the toast for codes 10007 and 1001002; any other code shows errMsg as a toast.
   */
  public static void showErrorUnlessIgnored(ErrorViewHost viewWithErrorView, String errMsg, int code){
    if (code!=10007 && code!=1001002) {

      ToastUtils.show(errMsg);
    }
  }

  public static void showErrorToast(ErrorViewHost viewWithErrorView, String msg) {
    ToastUtils.show(msg);
  }

  public static void showErrorCode(ErrorViewHost viewWithErrorView, int code) {
    ToastUtils.show(code);
  }

  /**
   * Shows the error view with an empty message and error type "2".
   */
  public static void showNoNetworkView(ErrorViewHost viewWithErrorView) {
    EmptyErrorView emptErrorView = viewWithErrorView.getErrorView();
    if (emptErrorView != null) {
      emptErrorView.setVisibility(View.VISIBLE);
      emptErrorView.showEmptyView("", "2");
    }
  }

  public static void showErrorView(ErrorViewHost viewWithErrorView, String message, String errorType) {
    EmptyErrorView emptyErrorView = viewWithErrorView.getErrorView();
    if (emptyErrorView != null) {
      emptyErrorView.setVisibility(View.VISIBLE);
      emptyErrorView.showEmptyView(message, errorType);
    }
  }

  /**
   * Uses setVisibilityGone, while hideErrorView below sets View.GONE directly.
   */
  public static void removeErrorView(ErrorViewHost viewWithErrorView) {
    EmptyErrorView emptyErrorView = viewWithErrorView.getErrorView();
    if (emptyErrorView != null) {
      emptyErrorView.setVisibilityGone();
    }
  }

  public static void hideErrorView(ErrorViewHost viewWithErrorView) {
    EmptyErrorView emptyErrorView = viewWithErrorView.getErrorView();
    if (emptyErrorView != null) {
      emptyErrorView.setVisibility(View.GONE);
    }
  }

  // By default a view has no error view.
  public static EmptyErrorView findErrorView(ErrorViewHost viewWithErrorView) {
    return null;
  }

}
