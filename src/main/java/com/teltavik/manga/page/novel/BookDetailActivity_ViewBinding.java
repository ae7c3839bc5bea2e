/*
 * Binds `BookDetailActivity`'s views by looking each id up in `source` and assigning the cast view
 * to the matching activity field. For clickable views it also keeps the view in a local field and
 * installs a debouncing listener that forwards to `target.onViewClicked`. `unbind` reverses this:
 * it nulls the activity's fields and removes those listeners. Each instance binds once in its
 * constructor and can be unbound once; a second `unbind` throws.
 */
package com.teltavik.manga.page.novel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.lib_basic.widget.expandable.ExpandableTextView;
import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.DrawerLayoutCatalogView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.novel.widget.WatermarkTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 此類作用是：通過注解形式替換掉findViewById
 */
public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`; a null value marks the bindings as already cleared.
   */
  public BookDetailActivity target;
  /**
   * Kept only for clickable views, so `unbind` can detach their listeners. Three of them (close,
   * catalogue, share) have no matching activity field.
   */
  public View tvStartReadView;
  public View svImageView;
  public View ivLikeAddView;
  public View ivLikeDelView;
  public View clContentView;
  public View downloadContainerView;
  public View ivCloseView;
  public View clCatalogView;
  public View ivShareView;

  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, and the quoted text names the field in
    // the error message.
    target.frameRoot = Utils.findRequiredViewAsType(source, R.id.frame_root, "field 'frameRoot'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
    View view;
    // Finding and casting in two steps lets the same view serve both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvStartRead, "field 'tvStartRead' and method 'onViewClicked'");
    target.tvStartRead = Utils.castView(view, R.id.tvStartRead, "field 'tvStartRead'", TextView.class);
    tvStartReadView = view;
    // The listener is debounced, so a rapid second tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view feeds the single `onViewClicked`, which must tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tvTypes, "field 'tvTypes'", TextView.class);
    target.tv_top_num = Utils.findRequiredViewAsType(source, R.id.tv_top_num, "field 'tv_top_num'", TextView.class);
    target.iv_tag_point = Utils.findRequiredViewAsType(source, R.id.iv_tag_point, "field 'iv_tag_point'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tvViews, "field 'tvViews'", TextView.class);
    // The intro is bound as an `ExpandableTextView`, so the layout must use that widget type for
    // this id.
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", ExpandableTextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tvStateName, "field 'tvStateName'", TextView.class);
    target.tvChaptersTotal = Utils.findRequiredViewAsType(source, R.id.tvChaptersTotal, "field 'tvChaptersTotal'", TextView.class);
    // The SVGA animation view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.svImage, "field 'svImage' and method 'onViewClicked'");
    target.svImage = Utils.castView(view, R.id.svImage, "field 'svImage'", SVGAImageView.class);
    svImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add and delete like icons are bound separately, each with its own listener.
    view = Utils.findRequiredView(source, R.id.ivLikeAdd, "field 'ivLikeAdd' and method 'onViewClicked'");
    target.ivLikeAdd = Utils.castView(view, R.id.ivLikeAdd, "field 'ivLikeAdd'", ImageView.class);
    ivLikeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLikeDel, "field 'ivLikeDel' and method 'onViewClicked'");
    target.ivLikeDel = Utils.castView(view, R.id.ivLikeDel, "field 'ivLikeDel'", ImageView.class);
    ivLikeDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rvTags, "field 'rvTags'", RecyclerView.class);
    target.clTags = Utils.findRequiredViewAsType(source, R.id.clTags, "field 'clTags'", ConstraintLayout.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    target.tvSimilarBooks = Utils.findRequiredViewAsType(source, R.id.tvSimilarBooks, "field 'tvSimilarBooks'", TextView.class);
    // The catalogue drawer content and its enclosing `DrawerLayout` are bound as two fields.
    target.dlDrawerLayoutCatalogView = Utils.findRequiredViewAsType(source, R.id.dlDrawerLayoutCatalogView, "field 'dlDrawerLayoutCatalogView'", DrawerLayoutCatalogView.class);
    target.dlDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dlDrawerLayout, "field 'dlDrawerLayout'", DrawerLayout.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tvToolbar, "field 'tvToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.clTitle, "field 'clTitle'", ConstraintLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
    target.tvAdventureNum = Utils.findRequiredViewAsType(source, R.id.tvAdventureNum, "field 'tvAdventureNum'", AppCompatTextView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.llRefresh, "field 'llRefresh'", LinearLayoutCompat.class);
    target.clChapterOneContent = Utils.findRequiredViewAsType(source, R.id.clChapterOneContent, "field 'clChapterOneContent'", ConstraintLayout.class);
    target.llPercent = Utils.findRequiredViewAsType(source, R.id.llPercent, "field 'llPercent'", LinearLayoutCompat.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", AppCompatTextView.class);
    target.ivBookImage = Utils.findRequiredViewAsType(source, R.id.ivBookImage, "field 'ivBookImage'", AppCompatImageView.class);
    // The whole content container is clickable and routes to the same handler.
    view = Utils.findRequiredView(source, R.id.clContent, "field 'clContent' and method 'onViewClicked'");
    target.clContent = Utils.castView(view, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    clContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAuthorHeader = Utils.findRequiredViewAsType(source, R.id.ivAuthorHeader, "field 'ivAuthorHeader'", AppCompatImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", AppCompatTextView.class);
    target.bgBook = Utils.findRequiredViewAsType(source, R.id.bgBook, "field 'bgBook'", AppCompatImageView.class);
    // The layout id differs from the field name `downloadContainer`, so renaming either side means
    // editing this binding.
    view = Utils.findRequiredView(source, R.id.flDownloadContainer, "field 'downloadContainer' and method 'onViewClicked'");
    target.downloadContainer = Utils.castView(view, R.id.flDownloadContainer, "field 'downloadContainer'", FrameLayout.class);
    downloadContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDottedLine = Utils.findRequiredViewAsType(source, R.id.ivDottedLine, "field 'ivDottedLine'", AppCompatImageView.class);
    target.tvChapterOne = Utils.findRequiredViewAsType(source, R.id.tvChapterOne, "field 'tvChapterOne'", AppCompatTextView.class);
    // Snake-case id mapped onto a camel-case field.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.watermark = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermark'", WatermarkTextView.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The catalogue header on the detail page gets only a click binding.
    view = Utils.findRequiredView(source, R.id.clCatalog, "method 'onViewClicked'");
    clCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share button likewise has only a click binding.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    // Guards against a second `unbind` on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call fails at the check above.
    this.target = null;

    // After this the activity no longer references its views, and any later use of these fields
    // sees null.
    target.frameRoot = null;
    target.smartRefreshLayout = null;
    target.emptyErrorView = null;
    target.tvStartRead = null;
    target.tvTypes = null;
    target.tv_top_num = null;
    target.iv_tag_point = null;
    target.tvScore = null;
    target.tvViews = null;
    target.tvIntro = null;
    target.tvBookName = null;
    target.tvStateName = null;
    target.tvChaptersTotal = null;
    target.svImage = null;
    target.ivLikeAdd = null;
    target.ivLikeDel = null;
    target.rvTags = null;
    target.clTags = null;
    target.recommendRecyclerView = null;
    target.tvSimilarBooks = null;
    target.dlDrawerLayoutCatalogView = null;
    target.dlDrawerLayout = null;
    target.tvToolbar = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.nestedScrollView = null;
    target.tvContent = null;
    target.tvAdventureNum = null;
    target.llRefresh = null;
    target.clChapterOneContent = null;
    target.llPercent = null;
    target.tvPercent = null;
    target.ivBookImage = null;
    target.clContent = null;
    target.ivAuthorHeader = null;
    target.tvAuthorName = null;
    target.bgBook = null;
    target.downloadContainer = null;
    target.ivDottedLine = null;
    target.tvChapterOne = null;
    target.tvDiscount = null;
    target.watermark = null;

    // Each anonymous listener captures `target`, so removing it stops the views from keeping the
    // activity reachable.
    tvStartReadView.setOnClickListener(null);
    tvStartReadView = null;
    svImageView.setOnClickListener(null);
    svImageView = null;
    ivLikeAddView.setOnClickListener(null);
    ivLikeAddView = null;
    ivLikeDelView.setOnClickListener(null);
    ivLikeDelView = null;
    clContentView.setOnClickListener(null);
    clContentView = null;
    downloadContainerView.setOnClickListener(null);
    downloadContainerView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    clCatalogView.setOnClickListener(null);
    clCatalogView = null;
    ivShareView.setOnClickListener(null);
    // The local view references are nulled last, after their listeners are removed.
    ivShareView = null;
  }
}
