/*
 * Butter Knife binding for a shelf cell. The constructor finds eight child views by id in source
 * and stores them on the ShelfItemView; unbind nulls the same eight fields and drops the target.
 * Construction fails if the layout lacks any of these ids or if one of them has another type.
 */
package com.teltavik.manga.page.library.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.widget.WatermarkTextView;

import butterknife.internal.Utils;

public class ShelfItemView_ViewBinding implements Unbinder {
  public ShelfItemView target;

  public ShelfItemView_ViewBinding(ShelfItemView target, View source) {
    this.target = target;

    // Each lookup checks both presence and class, and names the field in its failure message.
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", AppCompatImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", AppCompatImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivUpdateState =
        Utils.findRequiredViewAsType(source, R.id.iv_update_state, "field 'ivUpdateState'", AppCompatImageView.class);
    target.whatermark = Utils.findRequiredViewAsType(source, R.id.whatermark, "field 'whatermark'", WatermarkTextView.class);
    target.clConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_shelf_book, "field 'clConstraintLayout'",
      ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShelfItemView target = this.target;
    // Unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the view keeps no stale references after
    // unbind.
    target.ivBook = null;
    target.tvBook = null;
    target.tvRead = null;
    target.ivTag = null;
    target.ivCheck = null;
    target.ivUpdateState = null;
    target.whatermark = null;
    target.clConstraintLayout = null;
  }
}
