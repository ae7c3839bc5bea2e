/*
 * Binds the top-up dialog layout: a ConstraintLayout tree of coin count, price, percent, bonus and
 * purchase blocks placed by guidelines, plus a close icon. mapBindings fills a 28-slot array from
 * the id table. The constructor then passes 27 views to the base class in that class's parameter
 * order, which differs from slot order. There are no variables, so binding work is limited to
 * setting and clearing a one-bit pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.landerel.cover.template.view.StrokeTextView;

public class DialogH5GameTopUpBinding extends DialogH5GameTopUpBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow the order of this table; slot 0 is the root, so the 27 ids here fill slots
   * 1 to 27.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline_coins_count, 1);
    sViewsWithIds.put(R.id.cons_coins_count, 2);
    sViewsWithIds.put(R.id.tv_coins_count, 3);
    sViewsWithIds.put(R.id.guideline_coins_name, 4);
    sViewsWithIds.put(R.id.tv_coins_name, 5);
    sViewsWithIds.put(R.id.guideline_pay_extra, 6);
    sViewsWithIds.put(R.id.guideline_cons_price, 7);
    sViewsWithIds.put(R.id.cons_price, 8);
    sViewsWithIds.put(R.id.ll_percent, 9);
    sViewsWithIds.put(R.id.iv_pay_extra, 10);
    sViewsWithIds.put(R.id.tv_percent, 11);
    sViewsWithIds.put(R.id.guideline_percent, 12);
    sViewsWithIds.put(R.id.tv_percent_name, 13);
    sViewsWithIds.put(R.id.guideline_percent_name, 14);
    sViewsWithIds.put(R.id.ll_bonus, 15);
    sViewsWithIds.put(R.id.iv_pay_bonus, 16);
    sViewsWithIds.put(R.id.tv_bonus, 17);
    sViewsWithIds.put(R.id.guideline_bonus, 18);
    sViewsWithIds.put(R.id.tv_bonus_name, 19);
    sViewsWithIds.put(R.id.guideline_bonus_name, 20);
    sViewsWithIds.put(R.id.guideline_purchase, 21);
    sViewsWithIds.put(R.id.ll_purchase, 22);
    sViewsWithIds.put(R.id.tv_purchase, 23);
    sViewsWithIds.put(R.id.tv_more_top_up, 24);
    sViewsWithIds.put(R.id.guideline_close_vertical, 25);
    sViewsWithIds.put(R.id.guideline_close_horizontal, 26);
    sViewsWithIds.put(R.id.iv_close, 27);
  }

  // views
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public DialogH5GameTopUpBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    // The count must be the highest slot plus one, here 27 + 1, because the constructor below
    // reads up to bindings[27].
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 28, sIncludes, sViewsWithIds));
  }

  public DialogH5GameTopUpBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Arguments follow the base constructor's parameter list, not slot order: the first is slot 2
    // (cons_coins_count) and the second is slot 8 (cons_price), so any change to the id table must
    // be matched here.
    super(_bindingComponent, _root, 0
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[8]
        , (Guideline) bindings[18]
        , (Guideline) bindings[20]
        , (Guideline) bindings[26]
        , (Guideline) bindings[25]
        , (Guideline) bindings[1]
        , (Guideline) bindings[4]
        , (Guideline) bindings[7]
        , (Guideline) bindings[6]
        , (Guideline) bindings[12]
        , (Guideline) bindings[14]
        , (Guideline) bindings[21]
        , (ImageView) bindings[27]
        , (ImageView) bindings[16]
        , (ImageView) bindings[10]
        , (ConstraintLayout) bindings[15]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[22]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        , (StrokeTextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[24]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (StrokeTextView) bindings[23]
        );
    // The root ConstraintLayout from slot 0 is held only in this class; the base class keeps no
    // field for it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(_root);
    // Sets the pending flag to 0x1 and schedules a rebind, so the dialog reports pending bindings
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
