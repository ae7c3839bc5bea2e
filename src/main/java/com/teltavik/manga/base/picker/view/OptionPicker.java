/*
 * Builds a picker whose wheels are made in code rather than inflated, with every setting taken
 * from an OptionsPickerBuilder. setup creates three WheelViews, wraps them in an OptionsPicker and
 * copies the builder's colors, counts and texts onto the wheels and the title bar. setPicker fills
 * only the first column and setSelectedIndex moves it. onSubmit passes the current indexes to the
 * builder's listener. setup must run first: options stays null until then, and setPicker,
 * setSelectedIndex and onSubmit all dereference it.
 */
package com.teltavik.manga.base.picker.view;

import android.view.View;
import android.widget.LinearLayout;

import com.teltavik.manga.R;
import com.teltavik.manga.base.picker.builder.OptionsPickerBuilder;
import com.teltavik.manga.base.wheelview.view.WheelView;

import java.util.List;

import wheel.picker.OptionsPicker;

/**
 * A one-column option picker shown at the bottom of the screen. Its wheels are driven by the
 * tree's OptionsPicker; items that are PickerItems show their picker text.
 */
public class OptionPicker<T> extends BasePickerView {

    public final OptionsPickerBuilder builder;
    /**
     * Null until setup runs; every other method here uses it without a check.
     */
    public OptionsPicker<T> options;

    public OptionPicker(OptionsPickerBuilder builder) {
        super(builder.context, true, builder.cancelable, builder.outSideCancelable);
        this.builder = builder;
    }

    /**
     * Builds the wheels and applies the builder's look. Call once, before setPicker.
     */
    public void setup() {
        // Three wheels are always made, even for one column. They get the ids options1 to options3
        // and are added to wheelsLayout before OptionsPicker is built over that layout, so they
        // are already in it.
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int id : ids) {
            WheelView wheel = new WheelView(context);
            wheel.setId(id);
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        options = new OptionsPicker<>(wheelsLayout, true);
        // The builder's one cyclic flag applies to all three columns alike.
        options.setCyclic(builder.cyclic, builder.cyclic, builder.cyclic);
        options.setItemsVisibleCount(builder.itemsVisibleCount);
        options.setDividerColor(builder.dividerColor);
        options.setTextColorCenter(builder.textColorCenter);
        options.setTextColorOut(builder.textColorOut);
        options.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
        wheelsLayout.setBackgroundColor(builder.backgroundColor);
        titleBar.setBackgroundColor(builder.backgroundColor);
        cancelView.setTextColor(builder.cancelColor);
        submitView.setTextColor(builder.submitColor);
        titleView.setTextColor(builder.titleColor);
        submitView.setText(builder.submitText);
    }

    public void setPicker(List<T> items) {
        // Null data for the second and third columns leaves them empty, so only the first column
        // shows the given items.
        options.setPickerData(items, null, null);
    }

    public void setSelectedIndex(int index) {
        options.setCurrentItems(index, 0, 0);
    }

    @Override
    public void onSubmit(View submit) {
        if (builder.listener != null) {
            int[] items = options.getCurrentItems();
            // The listener always gets three indexes, but only the first one refers to the items
            // given to setPicker.
            builder.listener.onOptionsSelect(items[0], items[1], items[2], submit);
        }
    }
}
