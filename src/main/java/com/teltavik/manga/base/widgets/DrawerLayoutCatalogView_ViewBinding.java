/*
 * Binds DrawerLayoutCatalogView's annotated fields: the constructor finds each view in source,
 * casts it to its field type and stores it on the target. It also attaches debouncing click
 * listeners to tvDetail and ivListOrder, and both listeners call target.onViewClicked. unbind
 * clears every field and both listeners and may run only once, because it nulls target and throws
 * on a second call.
 */
package com.teltavik.manga.base.widgets;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;

public class DrawerLayoutCatalogView_ViewBinding implements Unbinder {
  private DrawerLayoutCatalogView target;

  /**
   * Holds the tvDetail view so unbind can detach its listener.
   */
  private View view7f0a07e4;

  /**
   * Holds the ivListOrder view so unbind can detach its listener.
   */
  private View view7f0a03d7;

  public DrawerLayoutCatalogView_ViewBinding(DrawerLayoutCatalogView target) {
    // Uses the target itself as the view to search, matching ButterKnife.bind(this) in the catalog
    // view.
    this(target, target);
  }

  public DrawerLayoutCatalogView_ViewBinding(final DrawerLayoutCatalogView target, View source) {
    this.target = target;

    View view;
    // The quoted text is the description used in the error when the id is missing or the view has
    // the wrong type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tvDetail, "field 'tvDetail'", AppCompatTextView.class);
    view7f0a07e4 = view;
    // The debouncing listener ignores a second click that arrives before the first one's reset has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMenuChaptersTotal = Utils.findRequiredViewAsType(source, R.id.tvMenuChaptersTotal, "field 'tvMenuChaptersTotal'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivListOrder, "field 'ivListOrder' and method 'onViewClicked'");
    target.ivListOrder = Utils.castView(view, R.id.ivListOrder, "field 'ivListOrder'", AppCompatImageView.class);
    view7f0a03d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRangeMenu = Utils.findRequiredViewAsType(source, R.id.rvRangeMenu, "field 'rvRangeMenu'", RecyclerView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", LinearLayoutCompat.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    DrawerLayoutCatalogView target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvMenuChaptersTotal = null;
    target.ivListOrder = null;
    target.rvRangeMenu = null;
    target.clContent = null;
    target.vLine = null;

    // Removing the listeners stops the views from still calling into the old target.
    view7f0a07e4.setOnClickListener(null);
    view7f0a07e4 = null;
    view7f0a03d7.setOnClickListener(null);
    view7f0a03d7 = null;
  }
}
