/*
 * Gives typed access to R.layout.view_directional_recall and provides factory methods for it. The
 * constructor keeps titleText as a public final field. The inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal, passing on the caller's parent and attachToRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;

public abstract class DirectionalRecallBinding extends ViewDataBinding {
  public final TextView titleText;

  public DirectionalRecallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, TextView titleText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Overload for callers without a component. It forwards the one from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  public static DirectionalRecallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectionalRecallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the layout is registered to a subclass of this type.
    return (DirectionalRecallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_directional_recall, root, attachToRoot, component);
  }
}
