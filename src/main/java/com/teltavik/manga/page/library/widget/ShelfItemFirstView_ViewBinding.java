/*
 * Fills ShelfItemFirstView's seven view fields from a source view and clears them again on unbind.
 * The constructor looks up each id with findRequiredViewAsType, which fails with the quoted field
 * name when a view is missing or has the wrong type. unbind nulls the same fields.
 */
package com.teltavik.manga.page.library.widget;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;

import butterknife.internal.Utils;

public class ShelfItemFirstView_ViewBinding implements Unbinder {
  public ShelfItemFirstView target;

  /**
   * The source hierarchy must already contain every listed id when this runs.
   */
  public ShelfItemFirstView_ViewBinding(ShelfItemFirstView target, View source) {
    this.target = target;

    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", RoundedImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", AppCompatImageView.class);
    target.ivUpdateState =
        Utils.findRequiredViewAsType(source, R.id.iv_update_state, "field 'ivUpdateState'", AppCompatImageView.class);
    target.barProgress = Utils.findRequiredViewAsType(source, R.id.bar_progress, "field 'barProgress'", SeekBar.class);
    target.clConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_shelf_book, "field 'clConstraintLayout'",
      ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShelfItemFirstView target = this.target;
    // target is cleared first so that a second unbind call throws. After this call every view
    // field of the old target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBook = null;
    target.tvBook = null;
    target.tvRead = null;
    target.ivTag = null;
    target.ivUpdateState = null;
    target.barProgress = null;
    target.clConstraintLayout = null;
  }
}
