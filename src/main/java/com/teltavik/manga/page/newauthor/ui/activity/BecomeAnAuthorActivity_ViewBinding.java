/*
 * Connects the agreement and save views of BecomeAnAuthorActivity to its click handlers. The
 * constructor looks up both views by id in the source view and fails if either is absent, then
 * installs debouncing listeners that forward to onAgreementClick and onSaveClick. unbind clears
 * the listeners and references and throws if it is called a second time.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.teltavik.manga.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BecomeAnAuthorActivity_ViewBinding implements Unbinder {
  public BecomeAnAuthorActivity target;

  public View viewAgreement;

  public View viewSave;

  public BecomeAnAuthorActivity_ViewBinding(final BecomeAnAuthorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onAgreementClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAgreementClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
