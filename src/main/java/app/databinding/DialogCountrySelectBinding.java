/*
 * Provides the abstract binding base for a country selection dialog. It keeps a side index bar, a
 * close icon and the country RecyclerView in final fields. Its static inflate methods build an
 * instance from the dialog_country_select layout, using either the default or a given binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.TitleLayout;
import com.teltavik.manga.page.newauthor.ui.widget.CountrySideBarView;

public abstract class DialogCountrySelectBinding extends ViewDataBinding {
  public final CountrySideBarView sideBar;

  public final ImageView closeIcon;

  public final RecyclerView countryList;

  /**
   * Arguments map by position: indexBar becomes sideBar, ivClose becomes closeIcon and recycler
   * becomes countryList.
   */
  public DialogCountrySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountrySideBarView indexBar, ImageView ivClose, RecyclerView recycler,
      TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sideBar = indexBar;
    this.closeIcon = ivClose;
    this.countryList = recycler;
  }

  public static DialogCountrySelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: when attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCountrySelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((DialogCountrySelectBinding)inflateInternal(inflater, R.layout.dialog_country_select, root, attachToRoot, component));
  }
}
