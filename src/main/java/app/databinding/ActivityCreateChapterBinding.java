package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

/**
 * Holds the views of the chapter-create screen. Subclasses pass them in constructor order.
 */
public abstract class ActivityCreateChapterBinding extends ViewDataBinding {

    public final android.widget.Button btnPrimary;

    public final android.widget.Button btnSecondary;

    public final android.view.View dividerTop;

    public final android.widget.EditText etContent;

    public final android.widget.EditText etTitle;

    public final android.widget.FrameLayout frameImage;

    public final android.widget.FrameLayout frameTag;

    public final android.widget.FrameLayout frameTitle;

    public final android.widget.ImageView ivAdd;

    public final android.widget.ImageView ivDelete;

    public final android.view.View viewDivider;

    public final android.widget.TextView tvHintOne;

    public final android.widget.TextView tvHintThree;

    public final android.widget.TextView tvHintTwo;

    public final android.widget.TextView tvLabelOne;

    public final android.widget.TextView tvLabelThree;

    public final android.widget.TextView tvLabelTwo;

    /**
     * Parameter order differs from field order: etTitle comes before etContent, and labels and
     * hints run One, Two, Three. Both EditTexts share a type, as do the six TextViews, so passing
     * them in field order compiles but swaps title and content.
     */
    public ActivityCreateChapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnPrimary
        , android.widget.Button btnSecondary
        , android.view.View dividerTop
        , android.widget.EditText etTitle
        , android.widget.EditText etContent
        , android.widget.FrameLayout frameTitle
        , android.widget.FrameLayout frameImage
        , android.widget.ImageView ivAdd
        , android.widget.ImageView ivDelete
        , android.view.View viewDivider
        , android.widget.FrameLayout frameTag
        , android.widget.TextView tvLabelOne
        , android.widget.TextView tvLabelTwo
        , android.widget.TextView tvLabelThree
        , android.widget.TextView tvHintOne
        , android.widget.TextView tvHintTwo
        , android.widget.TextView tvHintThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.dividerTop = dividerTop;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.frameImage = frameImage;
        this.frameTag = frameTag;
        this.frameTitle = frameTitle;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.viewDivider = viewDivider;
        this.tvHintOne = tvHintOne;
        this.tvHintThree = tvHintThree;
        this.tvHintTwo = tvHintTwo;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelThree = tvLabelThree;
        this.tvLabelTwo = tvLabelTwo;
    }

    /**
     * Inflates with no parent and no attaching, so the caller attaches the returned root itself.
     */
    public static ActivityCreateChapterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateChapterBinding inflate(android.view.LayoutInflater inflater,
            Object component) {
        return inflateInternal(inflater, R.layout.activity_chapter_create,
                null, false, component);
    }
}
