/*
 * Abstract binding base for a cover preview layout. Its constructor receives six views but keeps
 * none as fields, passing on only the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CoverPreviewBinding extends ViewDataBinding {

    public CoverPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView coverImg
        , android.widget.Space spBottom
        , android.widget.Space spTop
        , com.landerel.cover.template.view.StrokeTextView tvCoverBookName
        , android.widget.TextView tvCoverName
        , android.widget.TextView tvCoverTags
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
