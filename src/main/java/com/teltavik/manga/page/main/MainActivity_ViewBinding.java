/*
 * Butter Knife binder for MainActivity. The constructor looks up nine required views in the given
 * source view and writes them into the activity's fields. unbind nulls those same fields and drops
 * its reference to the activity. The only state the binder holds is target, which marks whether
 * the bindings are still live.
 */
package com.teltavik.manga.page.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.TabViewPager;
import com.teltavik.manga.page.main.widget.MainTabView;
import com.teltavik.manga.page.main.widget.RecommendView;
import com.teltavik.manga.widget.URLSVGAImageView;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all nine ids with these types.
    target.fgContainer = Utils.findRequiredViewAsType(source, R.id.fg_container, "field 'fgContainer'", TabViewPager.class);
    target.tlMainTab = Utils.findRequiredViewAsType(source, R.id.tl_main_tab, "field 'tlMainTab'", MainTabView.class);
    target.ivSuspensionCover = Utils.findRequiredViewAsType(source, R.id.ivSuspensionCover, "field 'ivSuspensionCover'", AppCompatImageView.class);
    target.clCloseCover = Utils.findRequiredViewAsType(source, R.id.clCloseCover, "field 'clCloseCover'", ConstraintLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.ivCloseCover = Utils.findRequiredViewAsType(source, R.id.ivCloseCover, "field 'ivCloseCover'", AppCompatImageView.class);
    target.ivCloseSVGCover = Utils.findRequiredViewAsType(source, R.id.ivCloseSVGCover, "field 'ivCloseSVGCover'", URLSVGAImageView.class);
    target.recommend_view = Utils.findRequiredViewAsType(source, R.id.recommend_view, "field 'recommend_view'", RecommendView.class);
    target.frame_touch = Utils.findRequiredViewAsType(source, R.id.frame_touch, "field 'frame_touch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once: the reference is cleared before the fields, so a second call finds
    // target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgContainer = null;
    target.tlMainTab = null;
    target.ivSuspensionCover = null;
    target.clCloseCover = null;
    target.ivClose = null;
    target.ivCloseCover = null;
    target.ivCloseSVGCover = null;
    target.recommend_view = null;
    target.frame_touch = null;
  }
}
