/*
 * Declares the typed view holder for the chapter-completion screen layout. A subclass passes in
 * the views found in the inflated tree, and this constructor keeps sixteen of them as public final
 * fields so callers can use them without findViewById. The two static inflate methods are the
 * entry point. Both end in ViewDataBinding.inflateInternal with the activity_chapter_complete
 * layout, which inflates that layout and returns its binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class ActivityChapterCompleteBinding extends ViewDataBinding {

    public final android.widget.Button btnApply;

    public final android.widget.Button btnReapply;

    public final android.widget.FrameLayout frameStep1;

    public final android.widget.FrameLayout frameStep2;

    public final android.widget.FrameLayout frameStep3;

    public final android.widget.ImageView ivBack;

    public final android.widget.LinearLayout linearApplyCompletion;

    public final android.widget.LinearLayout linearApplyRefuse;

    public final android.view.View statusBarView;

    public final android.widget.FrameLayout titleLayout;

    public final android.widget.TextView tvApplyCompletion;

    public final android.widget.TextView tvApplyRefuse;

    public final android.widget.TextView tvApplySuccess;

    public final android.widget.TextView tvApplyingCompletion;

    public final android.widget.TextView tvStep2;

    public final android.widget.TextView tvStep3;

    /**
     * Takes eighteen views in the order the concrete subclass extracts them. The constraint layout
     * and the guideline are accepted, but only the other sixteen become fields.
     */
    public ActivityChapterCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnApply
        , android.widget.Button btnReapply
        , androidx.constraintlayout.widget.ConstraintLayout consProcedure
        , android.widget.FrameLayout frameStep1
        , android.widget.FrameLayout frameStep2
        , android.widget.FrameLayout frameStep3
        , androidx.constraintlayout.widget.Guideline guidelineApplyContract2
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout linearApplyCompletion
        , android.widget.LinearLayout linearApplyRefuse
        , android.view.View statusBarView
        , android.widget.FrameLayout titleLayout
        , android.widget.TextView tvApplyCompletion
        , android.widget.TextView tvApplyRefuse
        , android.widget.TextView tvApplySuccess
        , android.widget.TextView tvApplyingCompletion
        , android.widget.TextView tvStep2
        , android.widget.TextView tvStep3
    ) {
        // Java requires super to run first, so the field assignments follow it. The base receives
        // the binding component, the root view and the number of observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.btnReapply = btnReapply;
        this.frameStep1 = frameStep1;
        this.frameStep2 = frameStep2;
        this.frameStep3 = frameStep3;
        this.ivBack = ivBack;
        this.linearApplyCompletion = linearApplyCompletion;
        this.linearApplyRefuse = linearApplyRefuse;
        this.statusBarView = statusBarView;
        this.titleLayout = titleLayout;
        this.tvApplyCompletion = tvApplyCompletion;
        this.tvApplyRefuse = tvApplyRefuse;
        this.tvApplySuccess = tvApplySuccess;
        this.tvApplyingCompletion = tvApplyingCompletion;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
    }

    /**
     * Uses the process-wide default DataBindingComponent from DataBindingUtil and delegates to the
     * two-argument overload.
     */
    public static ActivityChapterCompleteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChapterCompleteBinding inflate(android.view.LayoutInflater inflater,
            Object component) {
        // A null parent with attachToRoot false inflates the layout as a detached tree, so the
        // root gets no layout params from any container.
        return inflateInternal(inflater, R.layout.activity_chapter_complete,
                null, false, component);
    }
}
