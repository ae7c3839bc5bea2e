package app.mvp;

/**
 * All four hooks are no-ops, so calling them has no effect.
 */
public final class ViewStateHelper {
  // Do nothing
  public static void attachView(BaseView view) {}
  // Do nothing
  public static void detachView(BaseView view) {}
  // Do nothing
  public static void onStart(BaseView view) {}
  // Do nothing
  public static void onStop(BaseView view) {}
}
