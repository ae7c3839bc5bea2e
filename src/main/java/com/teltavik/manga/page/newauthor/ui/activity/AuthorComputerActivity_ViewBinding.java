/*
 * Wires AuthorComputerActivity's views. The constructor looks up both text views by id under the
 * given root and attaches a debounced click listener that calls onCopyTheLinkClick; unbind
 * reverses all of it.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.teltavik.manga.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthorComputerActivity_ViewBinding implements Unbinder {
  public AuthorComputerActivity target;

  public View sourceView;

  public AuthorComputerActivity_ViewBinding(final AuthorComputerActivity target, View source) {
    this.target = target;

    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", AppCompatTextView.class);
    // The copy view is kept in sourceView so that unbind can remove its listener; findRequiredView
    // throws with the quoted description if the id is not found.
    sourceView = Utils.findRequiredView(source, R.id.tvCopyTheLink, "field 'tvCopyTheLink' and method 'onCopyTheLinkClick'");
    target.tvCopyTheLink = Utils.castView(sourceView, R.id.tvCopyTheLink, "field 'tvCopyTheLink'", AppCompatTextView.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
    // trigger one copy.
    sourceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopyTheLinkClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorComputerActivity target = this.target;
    // A second unbind is rejected because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLink = null;
    target.tvCopyTheLink = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
