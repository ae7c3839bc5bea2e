/*
 * Binds the home header layout: the tv_search LinearLayout, a banner and five entry texts for
 * genres, reading list, leaderboard, online service and membership. mapBindings fills an
 * eight-slot array, and the constructor passes every view, root included, to the base class. With
 * no variables or observed fields, only a one-bit pending flag is tracked, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.youth.banner.Banner;

public class HomeHeaderBinding extends ViewDiscoverHeadBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root; these seven ids take slots 1 to 7 in table order.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_search, 1);
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.tv_genres, 3);
    sViewsWithIds.put(R.id.tv_reading_list, 4);
    sViewsWithIds.put(R.id.tv_leaderboard, 5);
    sViewsWithIds.put(R.id.tv_online_service, 6);
    sViewsWithIds.put(R.id.tv_membership, 7);
  }

  public long dirtyFlags = -1;

  public HomeHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
  }

  /**
   * The root view at index 0 goes to the base as layoutRoot, so there is no separate rootLayout
   * field. A root type other than ConstraintLayout fails this cast.
   */
  public HomeHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Argument order is the base constructor's: the banner from slot 2, then the root, then the
    // texts from slots 5, 3, 7, 6 and 4, with the tv_search LinearLayout from slot 1 last.
    super(_bindingComponent, _root, 0
        , (Banner) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[1]
        );
    this.layoutRoot.setTag(null);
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
