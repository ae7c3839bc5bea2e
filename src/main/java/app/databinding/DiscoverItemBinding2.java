/*
 * Declares the binding for the discover_item_type_4 layout, holding its book RecyclerView and
 * several text views as public fields. The inflate overloads build it from that layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public abstract class DiscoverItemBinding2 extends ViewDataBinding {
  public final RecyclerView bookList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView moreText;

  public final TextView moreLayout;

  public final TextView tagText;

  public DiscoverItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout discoverRlTitle, RecyclerView itemRvBook,
      TextView itemTvBookCount, TextView itemTvTypeName, TextView itemTvTypeSubName,
      TextView itemTvViewMore, TextView keywordsText, TextView tvTag) {
    // Field names differ from parameter names: moreLayout holds the keywordsText view, titleText
    // holds itemTvTypeName, subtitleText holds itemTvTypeSubName and countText holds
    // itemTvBookCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookList = itemRvBook;
    this.titleText = itemTvTypeName;
    this.subtitleText = itemTvTypeSubName;
    this.countText = itemTvBookCount;
    this.moreText = itemTvViewMore;
    this.moreLayout = keywordsText;
    this.tagText = tvTag;
  }

  /**
   * Uses the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  public static DiscoverItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates discover_item_type_4 with the given component; the three-argument overload supplies
   * the default one.
   */
  @Deprecated
  public static DiscoverItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DiscoverItemBinding2>inflateInternal(inflater, R.layout.discover_item_type_4, root, attachToRoot, component);
  }
}
