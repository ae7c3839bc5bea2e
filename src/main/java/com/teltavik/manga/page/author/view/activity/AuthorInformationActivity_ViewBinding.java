/*
 * Connects AuthorInformationActivity's annotated fields and click handlers to views in the
 * inflated layout. The constructor looks up each view by id in source, casts it to the field's
 * declared type and assigns it to the target. For each clickable id it also installs a debouncing
 * listener that forwards to the matching handler. Views that carry listeners are kept in fields so
 * unbind can detach them, and unbind then clears the target's view fields.
 */
package com.teltavik.manga.page.author.view.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;

public class AuthorInformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AuthorInformationActivity target;

  /**
   * Views with installed click listeners, kept so unbind can remove the listeners.
   */
  private View genderView;

  private View submitView;

  private View headView;

  private View authorDocsView;

  private View authorDocs2View;

  /**
   * Required views must exist in source with the expected type; the message string identifies the
   * field or method in the error.
   */
  public AuthorInformationActivity_ViewBinding(final AuthorInformationActivity target, View source) {
    this.target = target;

    View view;
    target.scScrollView = Utils.findRequiredViewAsType(source, R.id.scScrollView, "field 'scScrollView'", ScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", AppCompatImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", AppCompatEditText.class);
    target.tvHintNickName = Utils.findRequiredViewAsType(source, R.id.tvHintNickName, "field 'tvHintNickName'", AppCompatTextView.class);
    target.tvPenNameTip = Utils.findRequiredViewAsType(source, R.id.tvPenNameTip, "field 'tvPenNameTip'", AppCompatTextView.class);
    // tvGender is both a bound field and a click source, so it is found once, then cast and stored
    // for both uses.
    view = Utils.findRequiredView(source, R.id.tvGender, "field 'tvGender' and method 'onGenderClick'");
    target.tvGender = Utils.castView(view, R.id.tvGender, "field 'tvGender'", AppCompatTextView.class);
    genderView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderClick(v);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatEditText.class);
    target.tvHintEmail = Utils.findRequiredViewAsType(source, R.id.tvHintEmail, "field 'tvHintEmail'", AppCompatTextView.class);
    target.etSelfIntro = Utils.findRequiredViewAsType(source, R.id.etSelfIntro, "field 'etSelfIntro'", AppCompatEditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", AppCompatTextView.class);
    target.tvHintSelfIntro = Utils.findRequiredViewAsType(source, R.id.tvHintSelfIntro, "field 'tvHintSelfIntro'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onSubmitClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", AppCompatTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clHead, "method 'onHeadClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_author_docs, "method 'onAuthorDocs'");
    authorDocsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthorDocs(v);
      }
    });
    // Both docs ids forward to the same onAuthorDocs handler.
    view = Utils.findRequiredView(source, R.id.tv_author_docs2, "method 'onAuthorDocs'");
    authorDocs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthorDocs(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorInformationActivity target = this.target;
    // Calling unbind a second time fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scScrollView = null;
    target.ivHead = null;
    target.etNickName = null;
    target.tvHintNickName = null;
    target.tvPenNameTip = null;
    target.tvGender = null;
    target.etEmail = null;
    target.tvHintEmail = null;
    target.etSelfIntro = null;
    target.tvNum = null;
    target.tvHintSelfIntro = null;
    target.tvSubmit = null;

    // Detaching the listeners stops later clicks from reaching the released target.
    genderView.setOnClickListener(null);
    genderView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    headView.setOnClickListener(null);
    headView = null;
    authorDocsView.setOnClickListener(null);
    authorDocsView = null;
    authorDocs2View.setOnClickListener(null);
    authorDocs2View = null;
  }
}
