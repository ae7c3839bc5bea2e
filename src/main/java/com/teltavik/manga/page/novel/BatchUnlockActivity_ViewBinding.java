/*
 * Connects BatchUnlockActivity's annotated fields to their views by id and wires the submit and
 * close views to its methods, keeping those two views so unbind can detach them. unbind clears
 * every field it set and both listeners, and it may only be called once.
 */
package com.teltavik.manga.page.novel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;

public class BatchUnlockActivity_ViewBinding implements Unbinder {
  public BatchUnlockActivity target;

  public View closeView;

  public View submitView;

  public BatchUnlockActivity_ViewBinding(final BatchUnlockActivity target, View source) {
    this.target = target;

    View view;
    target.mEmptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'mEmptyErrorView'", EmptyErrorView.class);
    target.mUnlockList = Utils.findRequiredViewAsType(source, R.id.rv_batch_unlock_list, "field 'mUnlockList'", RecyclerView.class);
    target.mCostCoins = Utils.findRequiredViewAsType(source, R.id.tv_cost_coins, "field 'mCostCoins'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalance'", TextView.class);
    // tv_submit is both a field and a click target, so one lookup feeds the cast, the saved view
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    // Repeated taps in quick succession are dropped, so a double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchUnlockActivity target = this.target;
    // A second call fails, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyErrorView = null;
    target.mUnlockList = null;
    target.mCostCoins = null;
    target.mBalance = null;
    target.mSubmit = null;

    // Removing the listeners stops the views from holding on to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
