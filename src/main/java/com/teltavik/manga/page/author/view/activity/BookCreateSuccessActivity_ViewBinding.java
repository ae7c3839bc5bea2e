/*
 * Binds BookCreateSuccessActivity's avatar and name fields and routes clicks on tv_start_write to
 * startWrite. unbind undoes the field assignments and removes the listener.
 */
package com.teltavik.manga.page.author.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;

public class BookCreateSuccessActivity_ViewBinding implements Unbinder {
    public BookCreateSuccessActivity target;

    public View startWriteView;
    public BookCreateSuccessActivity_ViewBinding(BookCreateSuccessActivity target, View source) {
        this.target = target;
        this.target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
        this.target.mName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mName'", TextView.class);
        // The button view is kept only so unbind can remove its listener later. A missing id makes
        // findRequiredView throw.
        startWriteView = Utils.findRequiredView(source, R.id.tv_start_write, "method 'startWrite'");
        startWriteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startWrite(v);
            }
        });
    }

    @Override
    public void unbind() {
        BookCreateSuccessActivity target = this.target;
        // A second unbind call finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAvatar = null;
        target.mName = null;
        startWriteView.setOnClickListener(null);
        startWriteView = null;
    }
}
