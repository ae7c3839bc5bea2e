/*
 * A data-binding base class for the chapter-create layout. It exposes the layout's views as final
 * fields, set once in the constructor, and offers inflate to build a binding from the layout.
 * Field names do not match parameter names; the constructor maps each parameter to a field by its
 * position, so subclasses must follow the parameter list, not the field list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

/**
 * Holds the views of the chapter-create screen. Subclasses pass them in constructor order.
 */
public abstract class ActivityChapterCreateBinding extends ViewDataBinding {

    public final android.widget.Button tvAction;

    public final android.widget.Button tvSave;

    public final android.view.View viewBottom;

    public final android.widget.EditText etContent;

    public final android.widget.EditText etTitle;

    public final android.widget.FrameLayout layoutKeyboardBar;

    public final android.widget.FrameLayout frameTag;

    public final android.widget.FrameLayout layoutOptions;

    public final android.widget.ImageView ivBack;

    public final android.widget.ImageView ivHideKeyboard;

    public final android.view.View viewDivider;

    public final android.widget.TextView tvSubmit;

    public final android.widget.TextView tvWords;

    public final android.widget.TextView tvTitleLimit;

    public final android.widget.TextView ivCloseKeyboard;

    public final android.widget.TextView ivOpenKeyboard;

    public final android.widget.TextView tvCount;

    /**
     * Parameter order differs from field order: etTitle comes before etContent, and labels and
     * hints run One, Two, Three. Both EditTexts share a type, as do the six TextViews, so passing
     * them in field order compiles but swaps title and content.
     */
    public ActivityChapterCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        // The base class receives the binding component, root and local field count before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field here takes a parameter with a different name, so this block is the only
        // record of which view becomes which field. For example, the first Button becomes tvAction
        // and the second becomes tvSave.
        this.tvAction = btnPrimary;
        this.tvSave = btnSecondary;
        this.viewBottom = dividerTop;
        this.etContent = etContent;
        this.etTitle = etTitle;
        // frameImage fills layoutKeyboardBar and frameTitle fills layoutOptions, while frameTag
        // keeps its own name.
        this.layoutKeyboardBar = frameImage;
        this.frameTag = frameTag;
        this.layoutOptions = frameTitle;
        // ivAdd becomes ivBack and ivDelete becomes ivHideKeyboard.
        this.ivBack = ivAdd;
        this.ivHideKeyboard = ivDelete;
        this.viewDivider = viewDivider;
        // Hints map One to tvSubmit, Three to tvWords and Two to tvTitleLimit. Labels map One to
        // ivCloseKeyboard, Three to ivOpenKeyboard and Two to tvCount. Reordering these lines
        // still compiles but swaps which text lands in which view.
        this.tvSubmit = tvHintOne;
        this.tvWords = tvHintThree;
        this.tvTitleLimit = tvHintTwo;
        this.ivCloseKeyboard = tvLabelOne;
        this.ivOpenKeyboard = tvLabelThree;
        this.tvCount = tvLabelTwo;
    }

    /**
     * Inflates with no parent and no attaching, so the caller attaches the returned root itself.
     */
    public static ActivityChapterCreateBinding inflate(android.view.LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChapterCreateBinding inflate(android.view.LayoutInflater inflater,
            Object component) {
        // Passes the activity_chapter_create layout with a null parent and attach set to false to
        // the base inflation.
        return inflateInternal(inflater, R.layout.activity_chapter_create,
                null, false, component);
    }
}
