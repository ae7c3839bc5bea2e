package com.teltavik.manga.page.author.view.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import com.teltavik.manga.R;

/**
 * Binds the activity's views by id and routes their clicks to its handlers; unbind undoes both.
 */
public class AuthorInformationActivity_ViewBinding implements Unbinder {
  private AuthorInformationActivity target;

  /**
   * Click-source views are kept here so unbind can remove their listeners; clHead and the two docs
   * views are not fields on the activity.
   */
  private View genderView;

  private View submitView;

  private View headView;

  private View authorDocsView;

  private View authorDocs2View;

  public AuthorInformationActivity_ViewBinding(final AuthorInformationActivity target, View source) {
    this.target = target;

    View view;
    target.scScrollView = c_2.c(source, R.id.scScrollView, "field 'scScrollView'", ScrollView.class);
    target.ivHead = c_2.c(source, R.id.ivHead, "field 'ivHead'", AppCompatImageView.class);
    target.etNickName = c_2.c(source, R.id.etNickName, "field 'etNickName'", AppCompatEditText.class);
    target.tvHintNickName = c_2.c(source, R.id.tvHintNickName, "field 'tvHintNickName'", AppCompatTextView.class);
    target.tvPenNameTip = c_2.c(source, R.id.tvPenNameTip, "field 'tvPenNameTip'", AppCompatTextView.class);
    // tvGender and tvSubmit are bound both as activity fields and as click sources.
    view = c_2.b(source, R.id.tvGender, "field 'tvGender' and method 'onGenderClick'");
    target.tvGender = c_2.a(view, R.id.tvGender, "field 'tvGender'", AppCompatTextView.class);
    genderView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onGenderClick(v);
      }
    });
    target.etEmail = c_2.c(source, R.id.etEmail, "field 'etEmail'", AppCompatEditText.class);
    target.tvHintEmail = c_2.c(source, R.id.tvHintEmail, "field 'tvHintEmail'", AppCompatTextView.class);
    target.etSelfIntro = c_2.c(source, R.id.etSelfIntro, "field 'etSelfIntro'", AppCompatEditText.class);
    target.tvNum = c_2.c(source, R.id.tvNum, "field 'tvNum'", AppCompatTextView.class);
    target.tvHintSelfIntro = c_2.c(source, R.id.tvHintSelfIntro, "field 'tvHintSelfIntro'", AppCompatTextView.class);
    view = c_2.b(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onSubmitClick'");
    target.tvSubmit = c_2.a(view, R.id.tvSubmit, "field 'tvSubmit'", AppCompatTextView.class);
    submitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick(v);
      }
    });
    view = c_2.b(source, R.id.clHead, "method 'onHeadClick'");
    headView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onHeadClick(v);
      }
    });
    // Both docs views route to the same onAuthorDocs handler.
    view = c_2.b(source, R.id.tv_author_docs, "method 'onAuthorDocs'");
    authorDocsView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onAuthorDocs(v);
      }
    });
    view = c_2.b(source, R.id.tv_author_docs2, "method 'onAuthorDocs'");
    authorDocs2View = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onAuthorDocs(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorInformationActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's view references after unbinding.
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
