/*
 * Declares the binding type for the activity_bind_result layout, holding six views as public
 * fields, and inflates that layout without a parent through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.teltavik.manga.R;

public abstract class WithdrawBindingBase extends ViewDataBinding {
  public final ShapeTextView tvAccount;

  public final TextView tvCashOut;

  public final TextView tvBack;

  public final View statusBarView;

  public final TextView tvTitle;

  public final FrameLayout titleLayout;

  public WithdrawBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView done, TextView tvTitle, TextView tips, View statusBarView,
      TextView tvPhoneNum, FrameLayout titleLayout) {
    // Fields take their views by parameter position, not by name: tvAccount is the done parameter,
    // tvCashOut is tvTitle, tvBack is tips and tvTitle is tvPhoneNum.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccount = done;
    this.tvCashOut = tvTitle;
    this.tvBack = tips;
    this.statusBarView = statusBarView;
    this.tvTitle = tvPhoneNum;
    this.titleLayout = titleLayout;
  }

  public static WithdrawBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawBindingBase inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller has to place the returned
    // root view in a hierarchy itself.
    return ViewDataBinding.<WithdrawBindingBase>inflateInternal(inflater, R.layout.activity_bind_result, null, false, component);
  }
}
