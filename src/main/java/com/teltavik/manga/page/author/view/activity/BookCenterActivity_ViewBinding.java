/*
 * Wires BookCenterActivity's fields and click handlers to views from its layout. The constructor
 * looks up each view by id, assigns the annotated fields and attaches listeners that forward
 * clicks to createChapter, sort, menu and back. unbind reverses all of it. The four View fields
 * keep the clicked views so unbind can detach their listeners.
 */
package com.teltavik.manga.page.author.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BookCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  public BookCenterActivity target;

  public View createChapterView;

  public View sortView;

  public View menuView;

  public View backView;

  public BookCenterActivity_ViewBinding(BookCenterActivity target, View source) {
    this.target = target;

    View view;
    // The tv_add_new_chapter view both fills mCreateChapter and triggers createChapter. The
    // description string names both in the error that findRequiredView throws if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_add_new_chapter, "field 'mCreateChapter' and method 'createChapter'");
    target.mCreateChapter = Utils.castView(view, R.id.tv_add_new_chapter, "field 'mCreateChapter'", TextView.class);
    createChapterView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createChapter(v);
      }
    });
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tabIndicator, "field 'mTabIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewpager'", ViewPager.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_book_avatar, "field 'mAvatar'", ImageView.class);
    target.mBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mBookName'", TextView.class);
    target.mWorkId = Utils.findRequiredViewAsType(source, R.id.tv_work_id, "field 'mWorkId'", TextView.class);
    target.mWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'mWords'", TextView.class);
    // iv_sort, iv_menu and iv_back are only click targets, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_sort, "method 'sort'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sort(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'menu'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    BookCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later unbind call fail fast.
    this.target = null;

    target.mCreateChapter = null;
    target.mTabIndicator = null;
    target.mViewpager = null;
    target.mAvatar = null;
    target.mBookName = null;
    target.mWorkId = null;
    target.mWords = null;

    // Removing the listeners stops the views from holding callbacks into the activity after
    // unbinding.
    createChapterView.setOnClickListener(null);
    createChapterView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
