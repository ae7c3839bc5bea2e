/*
 * Binds AuthorShareDialog.Builder to its inflated view. It fills the builder's avatar image and
 * name fields and puts a debounced click listener on five controls, each of which calls the
 * matching share, copy-link or close method. It keeps each clicked view so that unbind can detach
 * the listeners and clear both the builder's fields and its own. unbind works only once.
 */
package com.teltavik.manga.page.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;

public class AuthorShareDialog$Builder_ViewBinding implements Unbinder {
  public AuthorShareDialog.Builder target;

  public View instagramView;

  public View whatsAppView;

  public View facebookView;

  public View copyLinkView;

  public View closeView;

  /**
   * The findRequired helpers throw when the id is missing or the view has the wrong type; the
   * quoted string names the field or method in that error.
   */
  public AuthorShareDialog$Builder_ViewBinding(AuthorShareDialog.Builder target, View source) {
    this.target = target;

    View view;
    target.mAuthorImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mAuthorImage'", ImageView.class);
    target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mAuthorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_instagram, "method 'shareInstagram'");
    instagramView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a
    // double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_whatsapp, "method 'shareWhatsApp'");
    whatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareWhatsApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook, "method 'shareFacebook'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_link, "method 'copyLink'");
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.copyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AuthorShareDialog.Builder target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of clearing views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorImage = null;
    target.mAuthorName = null;

    // Clearing each listener stops the views from keeping the builder reachable after the bindings
    // are cleared.
    instagramView.setOnClickListener(null);
    instagramView = null;
    whatsAppView.setOnClickListener(null);
    whatsAppView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
