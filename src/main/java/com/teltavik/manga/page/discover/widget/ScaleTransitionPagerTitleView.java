/*
 * A MagicIndicator tab title that keeps the parent's colour transition and adds scaling between
 * minScale and full size as its page enters or leaves. It also switches to a bold font when
 * selected and back to the regular font when deselected. The constructor sets 21sp text, the two
 * colours and 5dp of horizontal padding.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.teltavik.manga.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float minScale = 0.71f;
    /**
     * The colours are read only in the constructor, so changing these fields later does not
     * recolour the title.
     */
    public int normalColor = Color.parseColor("#66FFFFFF");
    public int selectedColor = Color.parseColor("#FFFFFF");

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        setNormalColor(normalColor);
        setSelectedColor(selectedColor);

        int padding = UIUtil.dip2px(context, 5.0);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);

        // An enterPercent from 0 to 1 moves the scale from minScale to 1. Halfway, with 0.71, it
        // is 0.71 + 0.29 × 0.5 = 0.855.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);

        // This mirrors onEnter: a leavePercent of 0 keeps the scale at 1, and 1 brings it down to
        // minScale.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);

        setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_bold));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Restores the regular font when the tab loses selection.
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins));
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        // The new value applies from the next onEnter or onLeave call, and the current scale is
        // left as it is.
        this.minScale = minScale;
    }
}
