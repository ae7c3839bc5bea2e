/*
 * Connects BookSettingMenu's annotated fields to views found in the inflated layout. It routes
 * clicks on the two text-size buttons, the two spacing buttons and the auto-read label to the
 * menu's onClick. ButterKnife.bind locates this class by its name and calls the constructor, and
 * unbind later clears the same fields and listeners. Each required-view lookup throws an exception
 * naming the field when an id is missing or has the wrong type, so the layout and the field types
 * must stay in step.
 */
package com.teltavik.manga.page.novel.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.widget.commontab.CommonTabLayout;

public class BookSettingMenu_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
     */
    public BookSettingMenu target;
    /**
     * The click-bound views are kept here so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    public View viewTextSizeMinus;
    public View viewTextSizeAdd;
    public View viewSpacingMinus;
    public View viewSpacingAdd;
    public View viewAutoRead;

    public BookSettingMenu_ViewBinding(final BookSettingMenu target, View source) {
        this.target = target;

        target.tvBrightnessMinus = Utils.findRequiredViewAsType(source, R.id.iv_brightness_minus, "field 'tvBrightnessMinus'", ImageView.class);
        target.mPageStyleSelector = Utils.findRequiredViewAsType(source, R.id.page_style_selector, "field 'mPageStyleSelector'", BookPageStyleSelector.class);
        target.tvBrightnessAdd = Utils.findRequiredViewAsType(source, R.id.iv_brightness_add, "field 'tvBrightnessAdd'", ImageView.class);
        target.seekBarBrightness = Utils.findRequiredViewAsType(source, R.id.seek_bar_brightness, "field 'seekBarBrightness'", SeekBar.class);
        target.mTextSizeController = Utils.findRequiredView(source, R.id.text_size_controller, "field 'mTextSizeController'");
        // Found as a plain View first, so one reference can fill the field and carry the click
        // listener. The description text names both for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_text_size_minus, "field 'tvTextSizeMinus' and method 'onClick'");

        target.tvTextSizeMinus = Utils.castView(view, R.id.tv_text_size_minus, "field 'tvTextSizeMinus'", TextView.class);

        viewTextSizeMinus = view;

        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tv_text_size_add, "field 'tvTextSizeAdd' and method 'onClick'");
        target.tvTextSizeAdd = Utils.castView(view2, R.id.tv_text_size_add, "field 'tvTextSizeAdd'", TextView.class);
        viewTextSizeAdd = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mSpacingController = Utils.findRequiredView(source, R.id.spacing_controller, "field 'mSpacingController'");

        View view3 = Utils.findRequiredView(source, R.id.iv_spacing_minus, "field 'ivSpacingMinus' and method 'onClick'");
        target.ivSpacingMinus = Utils.castView(view3, R.id.iv_spacing_minus, "field 'ivSpacingMinus'", ImageView.class);
        viewSpacingMinus = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.iv_spacing_add, "field 'ivSpacingAdd' and method 'onClick'");
        target.ivSpacingAdd = Utils.castView(view4, R.id.iv_spacing_add, "field 'ivSpacingAdd'", ImageView.class);
        viewSpacingAdd = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.tv_auto_read, "field 'tvAutoRead' and method 'onClick'");
        target.tvAutoRead = Utils.castView(view5, R.id.tv_auto_read, "field 'tvAutoRead'", TextView.class);
        viewAutoRead = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The tab layouts get no click wiring here; the menu's initListeners sets their listeners.
        target.sliding_view_over_type = Utils.findRequiredViewAsType(source, R.id.sliding_view_over_type, "field 'sliding_view_over_type'", CommonTabLayout.class);
        target.tab_common_fonts = Utils.findRequiredViewAsType(source, R.id.tab_common_fonts, "field 'tab_common_fonts'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        BookSettingMenu target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so this binding counts as spent from here on.
        this.target = null;

        target.tvBrightnessMinus = null;
        target.mPageStyleSelector = null;
        target.tvBrightnessAdd = null;
        target.seekBarBrightness = null;
        target.mTextSizeController = null;
        target.tvTextSizeMinus = null;
        target.tvTextSizeAdd = null;
        target.mSpacingController = null;
        target.ivSpacingMinus = null;
        target.ivSpacingAdd = null;
        target.tvAutoRead = null;

        target.sliding_view_over_type = null;
        target.tab_common_fonts = null;

        // Removing the listeners releases the anonymous classes that hold the target, so the views
        // no longer reach the menu.
        viewTextSizeMinus.setOnClickListener(null);
        viewTextSizeMinus = null;
        viewTextSizeAdd.setOnClickListener(null);
        viewTextSizeAdd = null;
        viewSpacingMinus.setOnClickListener(null);
        viewSpacingMinus = null;
        viewSpacingAdd.setOnClickListener(null);
        viewSpacingAdd = null;
        viewAutoRead.setOnClickListener(null);
        viewAutoRead = null;
    }
}
