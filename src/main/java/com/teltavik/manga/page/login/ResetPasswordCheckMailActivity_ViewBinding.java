/*
 * Connects ResetPasswordCheckMailActivity's five fields to views found in a layout, and sends
 * clicks on tvBack, tvLogin and tvOpenMailBox to its onViewClicked. The constructor resolves and
 * casts each required view and keeps the three clickable ones. unbind clears all fields and
 * listeners, and throws if called a second time.
 */
package com.teltavik.manga.page.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.manga.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ResetPasswordCheckMailActivity_ViewBinding implements Unbinder {
    /**
     * A null target means unbind has already run.
     */
    public ResetPasswordCheckMailActivity target;

    /**
     * The activity has no fields for these clickable views, so only this class holds them, for
     * removing their listeners.
     */
    public View back;
    public View login;
    public View openMailBox;

    public ResetPasswordCheckMailActivity_ViewBinding(ResetPasswordCheckMailActivity target, View source) {
        this.target = target;

        target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
        target.ivBgContent = Utils.findRequiredViewAsType(source, R.id.ivBgContent, "field 'ivBgContent'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        // Field and id names differ here: id tvResendSecond fills tvResendBtnSecond, and id
        // tvUserNameTip fills tvEmailTip.
        target.tvResendBtnSecond = Utils.findRequiredViewAsType(source, R.id.tvResendSecond, "field 'tvResendBtnSecond'", TextView.class);
        target.tvEmailTip = Utils.findRequiredViewAsType(source, R.id.tvUserNameTip, "field 'tvEmailTip'", TextView.class);


        // The description string names the handler method in the error raised when the view is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
        back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
        login = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOpenMailBox, "method 'onViewClicked'");
        openMailBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordCheckMailActivity target = this.target;
        // Clearing this.target before anything else is what makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clContent = null;
        target.ivBgContent = null;
        target.tvTitle = null;
        target.tvResendBtnSecond = null;
        target.tvEmailTip = null;

        // The listeners capture the activity, so they are detached before the references are
        // dropped.
        back.setOnClickListener(null);
        back = null;
        login.setOnClickListener(null);
        login = null;
        openMailBox.setOnClickListener(null);
        openMailBox = null;
    }
}
