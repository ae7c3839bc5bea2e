/*
 * ButterKnife binder for ScrollSpeedSetterView. It finds the three typed views and wires the claim
 * and exit buttons to the dialog's methods. unbind clears the fields and the two click listeners.
 * The button views are kept in fields so unbind can detach their listeners.
 */
package com.teltavik.manga.page.novel.widget;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;

public class ScrollSpeedSetterView_ViewBinding implements Unbinder {
    public ScrollSpeedSetterView target;

    public View claimView;
    public View exitView;

    public ScrollSpeedSetterView_ViewBinding(final ScrollSpeedSetterView target, View source) {
        this.target = target;

        View view;
        target.mSubtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'mSubtract'", TextView.class);
        target.mAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAdd'", TextView.class);
        target.seek_bar_read_speed = Utils.findRequiredViewAsType(source, R.id.seek_bar_read_speed, "field 'seek_bar_read_speed'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.tv_claim, "method 'claim'");
        claimView = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted back to the
        // main thread, so a quick double tap calls claim once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.claim(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'exit'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exit(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScrollSpeedSetterView target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubtract = null;
        target.mAdd = null;
        target.seek_bar_read_speed = null;

        // Removing the listeners lets the buttons drop their reference to the target dialog.
        claimView.setOnClickListener(null);
        claimView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
