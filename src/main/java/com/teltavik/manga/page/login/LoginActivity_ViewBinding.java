/*
 * Binds LoginActivity's view fields and click handling to a layout: the constructor looks up each
 * view by id and stores it on the activity. For the go, back, register and forgot-password views
 * it also attaches a debouncing click listener that forwards to onViewClicked, keeping those four
 * views in its own fields. unbind later clears the activity's fields and detaches the listeners,
 * and may run only once.
 */
package com.teltavik.manga.page.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.manga.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  public LoginActivity target;

  /**
   * Held only so unbind can remove the click listener; the back, register and forgot-password
   * views have no activity field.
   */
  public View loginView;

  public View backView;

  public View registerView;

  public View forgetPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;
    // A missing view or a wrong type makes these lookups throw, with the quoted description naming
    // the field in the message.
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    target.ivBgContent = Utils.findRequiredViewAsType(source, R.id.ivBgContent, "field 'ivBgContent'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    View view;
    // The go button is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", AppCompatImageView.class);
    loginView = view;
    // Each listener forwards the clicked view, so onViewClicked tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicking) {
        target.onViewClicked(clicking);
      }
    });
    target.tvEmailErrorTip = Utils.findRequiredViewAsType(source, R.id.tvEmailErrorTip, "field 'tvEmailErrorTip'", AppCompatTextView.class);
    target.tvPasswordErrorTip = Utils.findRequiredViewAsType(source, R.id.tvPasswordErrorTip, "field 'tvPasswordErrorTip'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicking) {
        target.onViewClicked(clicking);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicking) {
        target.onViewClicked(clicking);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicking) {
        target.onViewClicked(clicking);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContent = null;
    target.ivBgContent = null;
    target.tvTitle = null;
    target.etUserName = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvEmailErrorTip = null;
    target.tvPasswordErrorTip = null;

    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
