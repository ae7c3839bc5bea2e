/*
 * Abstract binding for the main tab bar layout, view_main_tab. Its constructor takes eighteen
 * views and stores each one as a public final field. For each of five tabs there is a
 * ConstraintLayout container, an ImageView icon and a TextView label, plus one URLSVGAImageView
 * and two divider views. The inflate overloads resolve to that layout through inflateInternal, so
 * callers reach every tab view by field instead of by lookup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class MainTabBinding extends ViewDataBinding {

    /**
     * Tab containers, first to fifth. The icons and labels below use the same ordinal names.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFirst;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutSecond;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutThird;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutFourth;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutFifth;

    public final android.widget.ImageView iconFirst;

    public final android.widget.ImageView iconSecond;

    public final android.widget.ImageView iconThird;

    public final android.widget.ImageView iconFourth;

    public final android.widget.ImageView iconFifth;

    /**
     * The only view of the URLSVGAImageView type. Its name has no ordinal, so it is not tied to
     * any one tab by name.
     */
    public final com.teltavik.manga.widget.URLSVGAImageView svgIcon;

    public final android.widget.TextView labelFirst;

    public final android.widget.TextView labelSecond;

    public final android.widget.TextView labelThird;

    public final android.widget.TextView labelFourth;

    public final android.widget.TextView labelFifth;

    /**
     * Plain View dividers, two in total.
     */
    public final android.view.View dividerFirst;

    public final android.view.View dividerSecond;

    /**
     * Arguments arrive grouped by kind (containers, icons, svgIcon, labels, dividers), not tab by
     * tab. A subclass must pass them in this exact order, because many share a type and a swap
     * would still compile.
     */
    public MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutFirst
        , androidx.constraintlayout.widget.ConstraintLayout layoutSecond
        , androidx.constraintlayout.widget.ConstraintLayout layoutThird
        , androidx.constraintlayout.widget.ConstraintLayout layoutFourth
        , androidx.constraintlayout.widget.ConstraintLayout layoutFifth
        , android.widget.ImageView iconFirst
        , android.widget.ImageView iconSecond
        , android.widget.ImageView iconThird
        , android.widget.ImageView iconFourth
        , android.widget.ImageView iconFifth
        , com.teltavik.manga.widget.URLSVGAImageView svgIcon
        , android.widget.TextView labelFirst
        , android.widget.TextView labelSecond
        , android.widget.TextView labelThird
        , android.widget.TextView labelFourth
        , android.widget.TextView labelFifth
        , android.view.View dividerFirst
        , android.view.View dividerSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.svgIcon = svgIcon;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
    }

    public static MainTabBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainTabBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated tab bar is added to root. With false, root only
        // supplies layout params and the caller must add the view.
        return inflateInternal(inflater, R.layout.view_main_tab,
                root, attachToRoot, component);
    }
}
