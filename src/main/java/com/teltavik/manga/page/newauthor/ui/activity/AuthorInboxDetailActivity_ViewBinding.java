/*
 * Finds the detail screen's four views by id, casts them and stores them in its fields. The lookup
 * throws if any id is missing from the layout. There are no click bindings, so unbind only clears
 * the fields, and it throws if called a second time.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.SimpleTitleView;

import butterknife.internal.Utils;

public class AuthorInboxDetailActivity_ViewBinding implements Unbinder {
  private AuthorInboxDetailActivity target;

  public AuthorInboxDetailActivity_ViewBinding(AuthorInboxDetailActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", SimpleTitleView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AuthorInboxDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mTitleView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
