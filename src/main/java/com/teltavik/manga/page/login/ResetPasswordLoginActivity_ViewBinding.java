/*
 * Connects the views of the reset-password screen layout to fields of ResetPasswordLoginActivity
 * and sends clicks on two buttons to its onViewClicked, then undoes all of it in unbind. The
 * constructor looks up each required view by id in source. tvLogin and tvBack get
 * DebouncingOnClickListener wrappers, and their views are kept in tvLoginView and tvBackView so
 * unbind can detach those listeners later. unbind works once: it clears target, so a second call
 * throws IllegalStateException.
 */
package com.teltavik.manga.page.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;

public class ResetPasswordLoginActivity_ViewBinding implements Unbinder {
  public ResetPasswordLoginActivity target;

  /**
   * Kept by the binding so unbind can remove the click listener even after target.tvLogin has been
   * set to null.
   */
  public View tvLoginView;

  /**
   * tvBack has no field on the activity, so this is the only reference the binding holds for
   * clearing its listener.
   */
  public View tvBackView;

  public ResetPasswordLoginActivity_ViewBinding(ResetPasswordLoginActivity target, View source) {
    this.target = target;

    // Each lookup names the field in its description string so a missing or mistyped view produces
    // an error that points at that field.
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    target.ivBgContent = Utils.findRequiredViewAsType(source, R.id.ivBgContent, "field 'ivBgContent'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", AppCompatEditText.class);
    target.tvEmailErrorTip = Utils.findRequiredViewAsType(source, R.id.tvEmailErrorTip, "field 'tvEmailErrorTip'", AppCompatTextView.class);
    target.etEmailCode = Utils.findRequiredViewAsType(source, R.id.etEmailCode, "field 'etEmailCode'", AppCompatEditText.class);
    target.tvEmailCodeTip = Utils.findRequiredViewAsType(source, R.id.tvEmailCodeTip, "field 'tvEmailCodeTip'", AppCompatTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    target.tvPasswordErrorTip = Utils.findRequiredViewAsType(source, R.id.tvPasswordErrorTip, "field 'tvPasswordErrorTip'", AppCompatTextView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", AppCompatEditText.class);
    target.tvConfirmPasswordErrorTip = Utils.findRequiredViewAsType(source, R.id.tvConfirmPasswordErrorTip, "field 'tvConfirmPasswordErrorTip'", AppCompatTextView.class);
    View view;
    // The same found view is assigned to target.tvLogin after a cast and kept in the local view,
    // so the listener below goes on exactly that widget.
    target.tvLogin = Utils.castView(view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'")
, R.id.tvLogin, "field 'tvLogin'", AppCompatImageView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBack is needed only for its click, so it is found without a cast and nothing on the target
    // is assigned.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordLoginActivity target = this.target;
    // target doubles as the "still bound" flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContent = null;
    target.ivBgContent = null;
    target.tvTitle = null;
    target.etUserName = null;
    target.tvEmailErrorTip = null;
    target.etEmailCode = null;
    target.tvEmailCodeTip = null;
    target.etPassword = null;
    target.tvPasswordErrorTip = null;
    target.etConfirmPassword = null;
    target.tvConfirmPasswordErrorTip = null;
    target.tvLogin = null;

    // Listeners are cleared through the binding's own references because the target's fields were
    // nulled just above.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
