/*
 * Bottom sheet with three choices, each forwarded to the matching GenderInterface method before
 * the sheet closes; back or an outside touch closes it without any callback.
 */
package com.teltavik.manga.base.widgets;

import android.content.Context;
import android.os.Bundle;

import com.teltavik.manga.R;

/**
 * 选择性别: male, female, or cancel.
 */
public class DialogGenderView extends BottomChoiceDialog {

    private GenderInterface mCallBack;

    public DialogGenderView(Context context) {
        super(context, R.layout.dialog_gender_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCallBack must be non-null by the time a choice is tapped.
        onChoice(R.id.tvMale, () -> mCallBack.clickMale());
        onChoice(R.id.tvFemale, () -> mCallBack.clickFemale());
        onChoice(R.id.tvCancel, () -> mCallBack.clickCancel());
    }

    public interface GenderInterface {
        void clickMale();

        void clickFemale();

        void clickCancel();
    }

    /**
     * Returns this for chaining, e.g. new DialogGenderView(ctx).setCallBack(cb).show().
     */
    public DialogGenderView setCallBack(GenderInterface mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }
}
