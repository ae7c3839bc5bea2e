/*
 * Binds the tab screen layout. The constructor gets the status bar view, the back icon, the tab
 * indicator and the view pager from mapBindings and hands them to the superclass, while this class
 * keeps the root ConstraintLayout. The layout has no binding variables or observed fields, so the
 * dirty-flag methods only track whether the first pass has run, and executeBindings just clears
 * that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.manga.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityTabBinding extends ViewPagerIndicatorBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slots in the array that mapBindings returns; slot 0 is
   * reserved for the root, so these ids take slots 1 to 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.status_bar_view, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tabIndicator, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  // views
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public ActivityTabBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    // Array size 5 covers the root plus the four mapped views, matching the indexes cast in the
    // other constructor.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityTabBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[2]
        , (View) bindings[1]
        , (MagicIndicator) bindings[3]
        , (ViewPager) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
