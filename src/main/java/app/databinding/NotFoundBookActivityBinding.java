/*
 * Gives typed access to R.layout.activity_not_found_book and provides factory methods for it. A
 * subclass passes the located views to the constructor, which stores ten of them in public final
 * fields, among them a SmartRefreshLayout, a RecyclerView, a ScaleInRecyclerView and an
 * ExpandableTextView. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.lib_basic.widget.expandable.ExpandableTextView;
import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.SimpleTitleView;
import com.teltavik.manga.page.discover.widget.ScaleInRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NotFoundBookActivityBinding extends ViewDataBinding {
  public final RoundedImageView avatarImage;

  public final ScaleInRecyclerView listRecycler;

  public final View emptyView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tagsText;

  public final TextView authorText;

  public final SimpleTitleView titleView;

  public final TextView updateText;

  public final ExpandableTextView workDescription;

  public NotFoundBookActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, ScaleInRecyclerView listRecycler, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, View emptyView, SimpleTitleView titleView,
      TextView tagsText, TextView authorText, TextView updateText,
      ExpandableTextView workDescription, TextView typeText, TextView textView) {
    super( _bindingComponent, _root, _localFieldCount);
    // The assignments follow neither parameter order nor field order; each field takes the
    // argument of the same name.
    this.avatarImage = avatarImage;
    this.workDescription = workDescription;
    this.listRecycler = listRecycler;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.tagsText = tagsText;
    this.authorText = authorText;
    this.updateText = updateText;
    this.titleView = titleView;
  }

  public static NotFoundBookActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotFoundBookActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is inflated with no parent and attachToRoot false, so it comes back unattached for
    // the caller to place. The cast holds only if this layout is registered to a subclass of this
    // type.
    return (NotFoundBookActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_not_found_book, null, false, component);
  }
}
