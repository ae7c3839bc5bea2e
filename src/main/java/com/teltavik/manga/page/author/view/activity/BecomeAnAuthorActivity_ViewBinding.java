/*
 * Wires clicks on tvSave to BecomeAnAuthorActivity.onSaveClick through a debouncing listener, and
 * detaches it in unbind. tvSave must exist in the source view, and unbind throws if it is called a
 * second time.
 */
package com.teltavik.manga.page.author.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import com.teltavik.manga.R;

public class BecomeAnAuthorActivity_ViewBinding implements Unbinder {
    public BecomeAnAuthorActivity target;

    public View tvSaveView;

    public BecomeAnAuthorActivity_ViewBinding(final BecomeAnAuthorActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BecomeAnAuthorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listener releases the reference from the view back to the activity.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;

    }
}
