/*
 * Declares the binding for the view_contract_apply_radio layout and exposes its one RecyclerView.
 * inflate builds an instance through ViewDataBinding.inflateInternal, using the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public abstract class ContractApplyRadioBinding extends ViewDataBinding {

  @NonNull public final RecyclerView recyclerView;

  public ContractApplyRadioBinding(
      Object bindingComponent, View root,
      int localFieldCount,
      RecyclerView recyclerView
  ) {
    super(bindingComponent, root, localFieldCount);

    this.recyclerView = recyclerView;

  }

  /**
   * Forwards the parent and attach flag. With attachToRoot false, the view takes its layout params
   * from root but is not added to it.
   */
  @NonNull
  public static ContractApplyRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContractApplyRadioBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ContractApplyRadioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_contract_apply_radio, root, attachToRoot, bindingComponent);
  }

}
