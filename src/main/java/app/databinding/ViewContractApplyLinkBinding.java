/*
 * Provides the abstract binding base that keeps a link EditText and a photo RecyclerView. Its
 * inflate methods build an instance from the view_contract_apply_other_platforms_link layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public abstract class ViewContractApplyLinkBinding extends ViewDataBinding {
  public final EditText editLink;

  public final RecyclerView recyclerPhoto;

  public ViewContractApplyLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editLink, RecyclerView recyclerPhoto, TextView tvAddOtherPlatformsScreenshots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLink = editLink;
    this.recyclerPhoto = recyclerPhoto;
  }

  public static ViewContractApplyLinkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, the result is not added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContractApplyLinkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((ViewContractApplyLinkBinding)inflateInternal(inflater, R.layout.view_contract_apply_other_platforms_link, root, attachToRoot, component));
  }
}
