package app.core.main.base.mvp;

import core.app.main.base.mvp.BasePresenter;

/**
 * The default screen hooks of BasePresenter. All four are no-ops, so calling them has no effect.
 */
public final class MvpHelper {
  // Do nothing
  public static void onInit(BasePresenter presenter) {}
  // Do nothing
  public static void onShow(BasePresenter presenter) {}
  // Do nothing
  public static void onHide(BasePresenter presenter) {}
  // Do nothing
  public static void onRelease(BasePresenter presenter) {}
}
