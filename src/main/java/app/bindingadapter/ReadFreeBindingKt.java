/*
 * Both setters pick a read-free icon as the view's background drawable, based on whether the item
 * is in the library. They use the same two drawables, so for the same flag either one gives an
 * identical result.
 */
package app.bindingadapter;

import android.widget.ImageView;

import com.teltavik.manga.R;

public final class ReadFreeBindingKt {

    public static final void setReadFreeIcon(ImageView view, boolean isLibrary) {
        if (isLibrary) {
            view.setBackgroundResource(R.drawable.ic_read_free_is_library);
        } else {
            view.setBackgroundResource(R.drawable.ic_read_free_not_library);
        }
    }

    public static final void setReadFreeStatusIcon(ImageView view, boolean isLibrary) {
        if (isLibrary) {
            view.setBackgroundResource(R.drawable.ic_read_free_is_library);
        } else {
            view.setBackgroundResource(R.drawable.ic_read_free_not_library);
        }
    }
}
