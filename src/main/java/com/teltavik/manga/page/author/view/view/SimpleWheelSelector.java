/*
 * Bottom dialog that lets the user pick one item of a list on a wheel and reports the choice or
 * the cancel to an optional listener. Items, the preselected index, the button labels and the
 * listener are plain fields read by initDialog and the click handlers, so they must be set before
 * those run. The wheel shows the text from formatItem, while the listener receives the original
 * item at the wheel's current index.
 */
package com.teltavik.manga.page.author.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseDialog;
import com.teltavik.manga.R;
import com.teltavik.manga.base.wheelview.adapter.ArrayWheelAdapter;
import com.teltavik.manga.base.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SimpleWheelSelector<T> extends BaseDialog {

    @BindView(R.id.wv_content)
    public WheelView mContent;

    @BindView(R.id.tv_cancel)
    public TextView mCancel;
    @BindView(R.id.tv_done)
    public TextView mDone;

    public int selectedIndex = -1;
    public List<T> items = new ArrayList<>();

    public String cancelText = "Cancel";
    public String doneText = "Done";

    public SelectionListener<T> listener;

    public SimpleWheelSelector(Context context) {
        super(context);
    }

    // No default label; a subclass must override this.
    public String formatItem(T item) {
        // throw null raises a NullPointerException, so a wheel without an override fails as soon
        // as it asks for its first label.
        throw null;
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        window.setGravity(Gravity.BOTTOM);
        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, height of the content.
        window.setLayout(-1, -2);
        this.setContentView(R.layout.simple_wheel_selector);
        // Binding must follow setContentView, or the ids of the layout could not be found.
        ButterKnife.bind(this);
        mContent.setDividerColor(ContextCompat.getColor(this.getContext(), R.color.white_10));
        mContent.setTextColorCenter(ContextCompat.getColor(this.getContext(), R.color.white));
        mContent.setAdapter(new ArrayWheelAdapter<T>(items) {
            @Override
            public Object getItem(int index) {
                // The label is built from the items field at call time and passed through
                // formatItem, not taken from the stored object.
                return formatItem(SimpleWheelSelector.this.items.get(index));
            }
        });
        // The default of -1 or any index outside the list leaves the wheel at its starting
        // position. For example, index 5 with 3 items is ignored.
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            mContent.setCurrentItem(selectedIndex);
        }

        mCancel.setText(cancelText);
        mDone.setText(doneText);

        mContent.setCyclic(false);
    }

    public SimpleWheelSelector<T> setListener(SelectionListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public SimpleWheelSelector<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    @OnClick(R.id.tv_cancel)
    public void cancel(View v) {
        if (listener != null) {
            listener.cancel();
        }
        dismiss();
    }

    @OnClick(R.id.tv_done)
    public void done(View v) {
        // With no items the listener is skipped, because there is no entry to read, but the dialog
        // still closes.
        if (listener != null && items.size() > 0) {
            listener.onSelected(items.get(mContent.getCurrentItem()));
        }
        dismiss();
    }

    /**
     * Callback for the two buttons: onSelected gets the chosen item, cancel is called when the
     * dialog is dismissed from Cancel.
     */
    public interface SelectionListener<T> {
        void onSelected(T item);

        void cancel();
    }
}
