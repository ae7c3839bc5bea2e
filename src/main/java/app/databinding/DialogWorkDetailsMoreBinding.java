/*
 * Provides the abstract binding base for the dialog_work_details_more layout. Its constructor
 * keeps the root ConstraintLayout and two TextViews in final fields. Its inflate methods build an
 * instance from that layout, using either the default or a given binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.TitleLayout;

public abstract class DialogWorkDetailsMoreBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView secondText;

  public final TextView firstText;

  /**
   * tvEditWork becomes secondText and tvWorkDetails becomes firstText, so the second TextView
   * argument lands in firstText.
   */
  public DialogWorkDetailsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TitleLayout titleLayout, TextView tvEditWork,
      TextView tvWorkDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.secondText = tvEditWork;
    this.firstText = tvWorkDetails;
  }

  public static DialogWorkDetailsMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWorkDetailsMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the layout yields a different binding type.
    return ((DialogWorkDetailsMoreBinding)inflateInternal(inflater, R.layout.dialog_work_details_more, root, attachToRoot, component));
  }
}
