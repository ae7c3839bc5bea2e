/*
 * Base holder for a tips layout. It keeps two of the four views its constructor receives,
 * tvPrimary and tvSecondary; the container and the hint view are passed in but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TipsBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPrimary;
    @NonNull
    public final TextView tvSecondary;
    public TipsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, TextView tvPrimary, TextView tvHint, TextView tvSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }
}
