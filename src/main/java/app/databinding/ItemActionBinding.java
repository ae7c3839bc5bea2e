/*
 * Declares the typed views and variables of a list item tied to ReadFreeItemViewModel. The
 * constructor stores five of the located views in public final fields. viewModel and the two click
 * listeners stay mutable and are set through the abstract setters that a concrete binding
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.book.viewmodel.ReadFreeItemViewModel;

public abstract class ItemActionBinding extends ViewDataBinding {
  public ReadFreeItemViewModel viewModel;

  public View.OnClickListener moreClickListener;

  public View.OnClickListener itemClickListener;

  public final AppCompatTextView countText;

  public final AppCompatImageView bookCountIcon;

  public final ImageView backgroundImage;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView badgeIcon, AppCompatImageView leftIcon, ImageView rightIcon,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields and parameters are paired by position, not name: bookCountIcon gets leftIcon,
    // backgroundImage gets rightIcon and countText gets hintText.
    this.bookCountIcon = leftIcon;
    this.backgroundImage = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = hintText;
  }

  public abstract void setViewModel(ReadFreeItemViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickHandler);

  public abstract void setItemClickListener(View.OnClickListener longClickHandler);
}
