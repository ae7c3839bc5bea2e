/*
 * Connects CreateBookActivity's fields to views in its layout by resource id and routes taps on
 * five views to the activity's handler methods. The constructor looks up each required view, casts
 * it to the field's type and attaches a debouncing click listener where a handler exists. It keeps
 * those clickable views in its own fields so that unbind can detach their listeners. unbind then
 * nulls every activity field and every stored view, and may be called only once.
 */
package com.teltavik.manga.page.author.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.author.view.view.TagView;

public class CreateBookActivity_ViewBinding implements Unbinder {
  public CreateBookActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  public View avatarView;

  public View genresView;

  public View submitView;

  public View stateView;

  public View tagsTitleView;

  public CreateBookActivity_ViewBinding(final CreateBookActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is missing from the layout; its description string
    // names the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_book_avatar, "field 'mAvatar' and method 'avatar'");
    target.mAvatar = Utils.castView(view, R.id.iv_book_avatar, "field 'mAvatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, before it calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avatar(v);
      }
    });
    target.mBookName = Utils.findRequiredViewAsType(source, R.id.et_book_name_input, "field 'mBookName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.book_genres, "field 'mBookGenres' and method 'bookGenres'");
    target.mBookGenres = Utils.castView(view, R.id.book_genres, "field 'mBookGenres'", TextView.class);
    genresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bookGenres(v);
      }
    });
    target.mBookSummary = Utils.findRequiredViewAsType(source, R.id.et_book_summary_input, "field 'mBookSummary'", EditText.class);
    target.mBookTag = Utils.findRequiredViewAsType(source, R.id.tv_book_tags, "field 'mBookTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_state, "field 'mBookState' and method 'bookState'");
    target.mBookState = Utils.castView(view, R.id.tv_book_state, "field 'mBookState'", TextView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bookState(v);
      }
    });
    target.mBookStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_state_title, "field 'mBookStateTitle'", TextView.class);
    target.mBookStateLine = Utils.findRequiredView(source, R.id.tv_book_state_line, "field 'mBookStateLine'");
    target.mBookSummaryWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'mBookSummaryWords'", TextView.class);
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.tv_tags_container, "field 'mTagView'", TagView.class);
    target.mEmptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'mEmptyErrorView'", EmptyErrorView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The tags title has no field in the activity; it is looked up only to open the tag picker.
    view = Utils.findRequiredView(source, R.id.tv_book_tags_title, "method 'addTags'");
    tagsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTags(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateBookActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mBookName = null;
    target.mBookGenres = null;
    target.mBookSummary = null;
    target.mBookTag = null;
    target.mSubmit = null;
    target.mBookState = null;
    target.mBookStateTitle = null;
    target.mBookStateLine = null;
    target.mBookSummaryWords = null;
    target.mTagView = null;
    target.mEmptyErrorView = null;
    target.viewLine = null;

    // Removing the listeners drops their references to the activity, and a second unbind could not
    // reach this point.
    avatarView.setOnClickListener(null);
    avatarView = null;
    genresView.setOnClickListener(null);
    genresView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    tagsTitleView.setOnClickListener(null);
    tagsTitleView = null;
  }
}
