/*
 * Connects an XShare.Builder to its layout through ButterKnife. The constructor looks up each view
 * by id in source, stores it in the Builder's field, and sends clicks on the four share entries
 * and the close icon to the Builder's methods. It keeps its own references to those five views so
 * that unbind can remove their listeners and clear the Builder's fields. The layout must already
 * exist when this is built, and unbind may run only once.
 */
package com.teltavik.manga.page.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;

public class XShare$Builder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  public XShare.Builder target;

  public View instagramView;

  public View whatsAppView;

  public View facebookView;

  public View copyLinkView;

  public View closeView;

  public XShare$Builder_ViewBinding(final XShare.Builder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found in source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_instagram, "field 'mInstagram' and method 'shareInstagram'");
    target.mInstagram = Utils.castView(view, R.id.tv_instagram, "field 'mInstagram'", TextView.class);
    instagramView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs the share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_whatsapp, "field 'mWhatsApp' and method 'shareWhatsApp'");
    target.mWhatsApp = Utils.castView(view, R.id.tv_whatsapp, "field 'mWhatsApp'", TextView.class);
    whatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareWhatsApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook, "field 'mFacebook' and method 'shareFacebook'");
    target.mFacebook = Utils.castView(view, R.id.tv_facebook, "field 'mFacebook'", TextView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_link, "field 'mCopyLink' and method 'copyLink'");
    target.mCopyLink = Utils.castView(view, R.id.tv_copy_link, "field 'mCopyLink'", TextView.class);
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.copyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mClose' and method 'close'");
    target.mClose = Utils.castView(view, R.id.iv_close, "field 'mClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    // These five views are bound without listeners; findRequiredViewAsType does the lookup and the
    // cast in one call.
    target.mBookImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mBookImage'", ImageView.class);
    target.mBookName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mBookName'", TextView.class);
    target.mBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mBookStatus'", TextView.class);
    target.mBookType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mBookType'", TextView.class);
    // Kept as a plain View, with no cast.
    target.mContentBackground = Utils.findRequiredView(source, R.id.content, "field 'mContentBackground'");
  }

  @Override
  public void unbind() {
    XShare.Builder target = this.target;
    // target is cleared right after this check, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInstagram = null;
    target.mWhatsApp = null;
    target.mFacebook = null;
    target.mCopyLink = null;
    target.mClose = null;
    target.mBookImage = null;
    target.mBookName = null;
    target.mBookStatus = null;
    target.mBookType = null;
    target.mContentBackground = null;

    // Each listener is removed because each anonymous listener holds target, which would keep the
    // Builder reachable through the views.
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
