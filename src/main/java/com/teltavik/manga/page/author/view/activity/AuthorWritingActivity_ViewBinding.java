/*
 * Binds AuthorWritingActivity's fields and click handlers to views found in the given source view,
 * and undoes both in unbind. The constructor requires each view to exist, assigns the @BindView
 * fields, and attaches DebouncingOnClickListener wrappers that forward to the activity's @OnClick
 * methods. The views that carry listeners are kept in fields so unbind can detach them. unbind
 * clears target first, so a second call throws IllegalStateException.
 */
package com.teltavik.manga.page.author.view.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AuthorWritingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeat call is detected.
     */
    public AuthorWritingActivity target;

    public View tvCreateView;
    public View ivBackView;
    public View clMessageView;
    public View clPcView;

    public AuthorWritingActivity_ViewBinding(final AuthorWritingActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", SwipeRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvCreate, "field 'tvCreate' and method 'onTvCreateClick'");
        target.tvCreate = Utils.castView(view, R.id.tvCreate, "field 'tvCreate'", AppCompatTextView.class);
        tvCreateView = view;
        // ButterKnife's debouncing wrapper ignores further clicks until it re-enables itself, so a
        // double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCreateClick(v);
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
        target.vMessageRedDot = Utils.findRequiredView(source, R.id.vMessageRedDot, "field 'vMessageRedDot'");
        target.vPcRedDot = Utils.findRequiredView(source, R.id.vPcRedDot, "field 'vPcRedDot'");
        // ivBack, clMessage and clPc only have click methods, so no activity field is assigned for
        // them.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clMessage, "method 'onMessageClick'");
        clMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMessageClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clPc, "method 'onPcClick'");
        clPcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPcClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AuthorWritingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's bound fields so it no longer holds references into the view tree
        // after unbinding.
        target.rvList = null;
        target.tvCreate = null;
        target.refresh = null;
        target.emptyErrorView = null;
        target.vMessageRedDot = null;
        target.vPcRedDot = null;

        tvCreateView.setOnClickListener(null);
        tvCreateView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        clMessageView.setOnClickListener(null);
        clMessageView = null;
        clPcView.setOnClickListener(null);
        clPcView = null;

    }
}
