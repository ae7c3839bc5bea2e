package app.login.contract;

import app.mvp.DisposableView;

/**
 * 对应的View层需实现该接口里方法
 */
public interface LoginView extends DisposableView {

  /**
   * 登录异常
   */
  void showLoginError(String errorMsg, int errorCode);

  /**
   * 状态变化
   */
  void onStateChanged(int state);
}
