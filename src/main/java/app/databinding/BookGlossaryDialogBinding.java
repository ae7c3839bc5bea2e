/*
 * Gives typed access to the three text views of the dialog_book_glossary layout and inflates it.
 * inflate forwards to inflateWithComponent with the default binding component. That call inflates
 * the layout under the given parent, attaching it only when attachToRoot is true, and casts the
 * result to this type. A concrete subclass fills the three fields through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class BookGlossaryDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    public BookGlossaryDialogBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView tvFirst,
            TextView tvSecond,
            TextView tvThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    @NonNull
    public static BookGlossaryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookGlossaryDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout parameters and the caller
        // must add the view itself. The parent may be null.
        return (BookGlossaryDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_book_glossary, root, attachToRoot, component);
    }
}
