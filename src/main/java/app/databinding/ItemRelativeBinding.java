/*
 * Declares an abstract binding type for a layout with two book images, another image, a
 * RelativeLayout and a ConstraintLayout; its constructor forwards the component, the root view and
 * the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRelativeBinding extends ViewDataBinding {
  public ItemRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBook1, AppCompatImageView ivBook2, ImageView ivRelative,
      RelativeLayout langText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
