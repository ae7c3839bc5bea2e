/*
 * Connects RegisterActivity's fields to views found in a layout, and sends clicks on three views
 * to the activity's onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it. It also keeps the three clickable views so that unbind can
 * detach their listeners. unbind clears every assigned field and listener. It may be called once
 * only, because a second call throws.
 */
package com.teltavik.manga.page.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.manga.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value means the bindings are already cleared.
     */
    public RegisterActivity target;

    /**
     * The clickable views are kept here so unbind can reach them: the activity has no fields for
     * tvBack or tvBackToLogin.
     */
    public View register;
    public View back;
    public View backToLogin;

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing from
        // the layout or the view is of another type.
        target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
        target.ivBgContent = Utils.findRequiredViewAsType(source, R.id.ivBgContent, "field 'ivBgContent'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);


        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", AppCompatEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);

        target.tvEmailErrorTip = Utils.findRequiredViewAsType(source, R.id.tvEmailErrorTip, "field 'tvEmailErrorTip'", AppCompatTextView.class);
        target.tvPasswordErrorTip = Utils.findRequiredViewAsType(source, R.id.tvPasswordErrorTip, "field 'tvPasswordErrorTip'", AppCompatTextView.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", AppCompatEditText.class);
        target.tvConfirmPasswordErrorTip = Utils.findRequiredViewAsType(source, R.id.tvConfirmPasswordErrorTip, "field 'tvConfirmPasswordErrorTip'", AppCompatTextView.class);


        // tvRegister is both a field and a click source, so it is found once as a plain View, cast
        // for the field, and kept uncast in register for listener cleanup.
        View view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", AppCompatImageView.class);
        register = view;
        // The debouncing listener filters rapid repeat clicks before doClick forwards the clicked
        // view, whose id onViewClicked uses to choose the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only a listener is bound here, since the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
        back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBackToLogin, "method 'onViewClicked'");
        backToLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Clearing this.target before anything else is what makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clContent = null;
        target.ivBgContent = null;
        target.tvTitle = null;

        target.etUserName = null;
        target.etPassword = null;
        target.tvEmailErrorTip = null;
        target.tvPasswordErrorTip = null;
        target.etConfirmPassword = null;
        target.tvConfirmPasswordErrorTip = null;
        target.tvRegister = null;

        // The listeners capture the activity, so they are removed as well as the stored view
        // references.
        register.setOnClickListener(null);
        register = null;
        back.setOnClickListener(null);
        back = null;
        backToLogin.setOnClickListener(null);
        backToLogin = null;
    }
}
