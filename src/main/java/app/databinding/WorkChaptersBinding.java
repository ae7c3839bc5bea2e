/*
 * Declares the binding for the fragment_work_chapters layout with its single RecyclerView. bind
 * attaches to a view that already exists instead of inflating one, using the default binding
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public abstract class WorkChaptersBinding extends ViewDataBinding {

  @NonNull public final RecyclerView recyclerView;

  public WorkChaptersBinding(
      Object bindingComponent, View root,
      int localFieldCount,
      RecyclerView recyclerView
  ) {
    super(bindingComponent, root, localFieldCount);

    this.recyclerView = recyclerView;

  }

  @NonNull
  public static WorkChaptersBinding bind(@NonNull View v) {
    return bindInternal(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind looks up the binding for the fragment_work_chapters layout id, and the
   * cast relies on that layout mapping to this type.
   */
  @Deprecated
  @NonNull
  public static WorkChaptersBinding bindInternal(@NonNull View v, @Nullable Object bindingComponent) {
    return (WorkChaptersBinding) ViewDataBinding.bind(bindingComponent, v, R.layout.fragment_work_chapters);
  }

}
