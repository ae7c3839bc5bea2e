/*
 * Binds a book list section made of a type-name text, a view-all text and a RecyclerView of books.
 * mapBindings fills a four-slot array, the three views go to the superclass and the root
 * ConstraintLayout stays here. With no variables, the binding only records one pending pass, which
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public class BookListBinding extends DiscoverItemType3Binding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_item_type_name, 1);
    sViewsWithIds.put(R.id.tv_view_all, 2);
    sViewsWithIds.put(R.id.rv_books, 3);
  }

  // views
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, so
   * hasPendingBindings stays true until the first executeBindings.
   */
  public long dirtyFlags = -1;

  public BookListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }

  public BookListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // mapBindings has already read the root's tag, so it is cleared here before setRootTag stores
    // this binding on the root.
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
