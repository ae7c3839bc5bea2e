/*
 * Gathers an option picker's settings through chainable setters that each return this, and passes
 * the builder itself to OptionPicker in build. The defaults below apply to every field left unset.
 * The context and listener are fixed by the constructor, and the element type of the options is
 * chosen per build call.
 */
package com.teltavik.manga.base.picker.builder;

import android.content.Context;

import com.teltavik.manga.base.picker.listener.OnOptionsSelectListener;
import com.teltavik.manga.base.picker.view.OptionPicker;

/**
 * Collects the look of an option picker; build() makes the OptionPicker.
 */
public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener listener;
    public boolean cyclic = false;
    public int itemsVisibleCount = 7;
    /**
     * Colors are ARGB ints and the leading FF is the alpha, so a value written without it, such as
     * 0x2A2A2A, is fully transparent.
     */
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int backgroundColor = 0xFF333333;
    public int textColorOut = 0xFFA8A8A8;
    public int cancelColor = 0xFFFFFFFF;
    public int submitColor = 0xFFFFFFFF;
    public int titleColor = 0xFFFFFFFF;
    /**
     * Only the submit label can be set here; this builder has no field for the cancel label.
     */
    public String submitText = "Submit";
    public boolean cancelable = true;
    public boolean outSideCancelable = true;
    public float lineSpacingMultiplier = 1.6F;

    /**
     * The listener is final, so one builder always reports to the same listener; make another
     * builder to report elsewhere.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public OptionsPickerBuilder setItemsVisibleCount(int count) {
        this.itemsVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        this.textColorOut = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        this.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    /**
     * Each call makes a new OptionPicker from this builder; T is inferred from the assignment, as
     * in OptionPicker<String> p = builder.build().
     */
    public <T> OptionPicker<T> build() {
        return new OptionPicker<>(this);
    }
}
