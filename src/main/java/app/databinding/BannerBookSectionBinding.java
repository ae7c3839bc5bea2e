/*
 * Holds typed references to the views of R.layout.discover_item_type_2, a section pairing a Banner
 * with a RecyclerView of books, and creates bindings for it. A subclass supplies the located views
 * to the constructor, which copies them into public final fields, and the static inflate methods
 * inflate the layout through ViewDataBinding.inflateInternal.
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
import com.youth.banner.Banner;

public abstract class BannerBookSectionBinding extends ViewDataBinding {
  public final Banner bannerView;

  public final ConstraintLayout bannerContainer;

  public final TextView bannerTypeText;

  public final RecyclerView booksList;

  public final TextView itemTypeNameText;

  public final TextView moreLayout;

  public BannerBookSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, ConstraintLayout bannerContainer, ConstraintLayout booksContainer,
      RecyclerView booksList, TextView bannerTypeText, TextView itemTypeNameText,
      TextView viewAllText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.bannerContainer = bannerContainer;
    this.booksList = booksList;
    this.bannerTypeText = bannerTypeText;
    this.itemTypeNameText = itemTypeNameText;
    // moreLayout holds the TextView passed as viewAllText.
    this.moreLayout = viewAllText;
  }

  public static BannerBookSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload, passing the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerBookSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Unlike the activity bindings, this passes the caller's parent and attachToRoot through, so
    // the inflated view gets layout parameters from that parent. The cast holds only if the layout
    // maps to a subclass of this type.
    return (BannerBookSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.discover_item_type_2, root, attachToRoot, component);
  }
}
