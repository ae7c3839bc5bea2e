/*
 * Connects five views of the send-reset-email layout to fields of ResetPasswordSendMailActivity
 * and sends tvLogin and tvBack clicks to its onViewClicked through DebouncingOnClickListener. The
 * two clickable views are kept here so unbind can clear their listeners after nulling the target's
 * fields. unbind must run only once; a second call throws because target is already null.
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

public class ResetPasswordSendMailActivity_ViewBinding implements Unbinder {
  public ResetPasswordSendMailActivity target;

  /**
   * Held separately from target.tvLogin, which unbind nulls before the listener is removed.
   */
  public View tvLoginView;

  /**
   * tvBack has no field on the activity, so the binding keeps the only reference needed to clear
   * its listener.
   */
  public View tvBackView;

  public ResetPasswordSendMailActivity_ViewBinding(ResetPasswordSendMailActivity target,
      View source) {
    this.target = target;

    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    target.ivBgContent = Utils.findRequiredViewAsType(source, R.id.ivBgContent, "field 'ivBgContent'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", AppCompatEditText.class);
    target.tvEmailErrorTip = Utils.findRequiredViewAsType(source, R.id.tvEmailErrorTip, "field 'tvEmailErrorTip'", AppCompatTextView.class);
    View view;
    // One lookup feeds both target.tvLogin, cast to AppCompatImageView, and the local view, which
    // gets the click listener.
    target.tvLogin = Utils.castView(view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'")
, R.id.tvLogin, "field 'tvLogin'", AppCompatImageView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBack is found only for its click handler, with no cast and no target field.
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
    ResetPasswordSendMailActivity target = this.target;
    // A null target means the bindings were already cleared, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContent = null;
    target.ivBgContent = null;
    target.tvTitle = null;
    target.etUserName = null;
    target.tvEmailErrorTip = null;
    target.tvLogin = null;

    // Listeners are removed through the binding's own references, since the target fields are
    // already null.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
