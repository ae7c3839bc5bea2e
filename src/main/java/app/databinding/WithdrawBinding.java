/*
 * Binds a layout whose LinearLayout root holds a status bar view, a title FrameLayout and several
 * text views. mapBindings fills a seven-slot array, six views go to the base class and the root
 * stays here. With no variables, only a one-bit pending flag is set and cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.teltavik.manga.R;

public class WithdrawBinding extends WithdrawBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root; these six ids take slots 1 to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.status_bar_view, 1);
    sViewsWithIds.put(R.id.title_layout, 2);
    sViewsWithIds.put(R.id.done, 3);
    sViewsWithIds.put(R.id.tips, 4);
    sViewsWithIds.put(R.id.account, 5);
    sViewsWithIds.put(R.id.cashOut, 6);
  }

  // views
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public WithdrawBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }

  public WithdrawBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Arguments follow the base constructor: account (slot 5) comes first and cashOut (slot 6)
    // second, then done, the status bar, tips and the title layout; the base stores them under its
    // own field names.
    super(_bindingComponent, _root, 0
        , (ShapeTextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (View) bindings[1]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(_root);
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
