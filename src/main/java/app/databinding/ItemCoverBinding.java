/*
 * Abstract base for the cover item binding. Its constructor accepts a rounded cover image, two
 * spaces and three text views from a concrete subclass, and passes the component, root and field
 * count to the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCoverBinding extends ViewDataBinding {

    public ItemCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.makeramen.roundedimageview.RoundedImageView cover
            , android.widget.Space space
            , android.widget.Space space2
            , android.widget.TextView text1
            , android.widget.TextView text2
            , android.widget.TextView text3
    ) {
        super(_bindingComponent, _root, _localFieldCount );
    }

}
