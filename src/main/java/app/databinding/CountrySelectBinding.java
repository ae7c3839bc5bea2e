/*
 * Binds the country selection layout, which has no observed fields. It locates four views by id,
 * plus the ConstraintLayout root, and hands them to DialogCountrySelectBinding. The dirty-flag
 * methods keep the usual contract, but executeBindings writes nothing, so a binding pass only
 * clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.TitleLayout;
import com.teltavik.manga.page.newauthor.ui.widget.CountrySideBarView;

public class CountrySelectBinding extends DialogCountrySelectBinding {

  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {

    // Slots 1 to 4 are found by id, and slot 0 is the root ConstraintLayout, so mapBindings needs
    // 5 slots.
    sViewsWithIds.put(R.id.title_layout, 1);

    sViewsWithIds.put(R.id.iv_back, 2);

    sViewsWithIds.put(R.id.recycler_country, 3);

    sViewsWithIds.put(R.id.country_side_bar, 4);
  }

  // bit mask of bindings that still have to be evaluated
  public long mDirtyFlags = -1L;

  @NonNull public final ConstraintLayout rootLayout;

  public CountrySelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public CountrySelectBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Zero local fields means nothing is ever registered for change events, which is why
    // onFieldChange returns false.
    super(
        bindingComponent,
        root,
        0,
        ((CountrySideBarView) bindings[4]),
        ((ImageView) bindings[2]),
        ((RecyclerView) bindings[3]),
        ((TitleLayout) bindings[1]));
    this.rootLayout = ((ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x1 only marks the binding as pending, so hasPendingBindings is true until the first pass
   * clears it.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(
      final int localFieldId,
      final Object object,
      final int fieldId
      ) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
