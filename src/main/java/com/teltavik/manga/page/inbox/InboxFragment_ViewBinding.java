/*
 * Connects InboxFragment's view fields and click handlers to an inflated layout, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id, checks its type and
 * stores it in the fragment's field. Four views also get debounced click listeners, and those
 * views are kept so unbind can detach them. unbind then clears every field, and a second call
 * throws.
 */
package com.teltavik.manga.page.inbox;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InboxFragment_ViewBinding implements Unbinder {
    public InboxFragment target;
    public View viewLeftBack;
    public View viewRight;
    public View viewGo;
    public View viewClose;

    public InboxFragment_ViewBinding(final InboxFragment frag, View view) {
        this.target = frag;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change breaks here, not later.
        frag.linearRoot = Utils.findRequiredViewAsType(view, R.id.linear_root, "field 'linearRoot'", LinearLayoutCompat.class);
        frag.mTabIndicator = Utils.findRequiredViewAsType(view, R.id.tabIndicator, "field 'mTabIndicator'", MagicIndicator.class);
        frag.mVpViewpager = Utils.findRequiredViewAsType(view, R.id.vpViewpager, "field 'mVpViewpager'", ViewPager.class);

        // Found once as a plain View, then cast for the field, and kept in viewLeftBack so unbind
        // can clear its listener.
        View viewllLeftBack = Utils.findRequiredView(view, R.id.llLeftBack, "field 'llLeftBack' and method 'onClickLeft'");
        frag.llLeftBack = Utils.castView(viewllLeftBack, R.id.llLeftBack, "field 'llLeftBack'", LinearLayoutCompat.class);
        this.viewLeftBack = viewllLeftBack;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
        // the fragment.
        viewllLeftBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                frag.onClickLeft(view);
            }
        });

        // Taps on the whole llRight container, not only the icon or text inside it, reach
        // onClickRight.
        View viewllRight = Utils.findRequiredView(view, R.id.llRight, "field 'llRight' and method 'onClickRight'");
        frag.llRight = Utils.castView(viewllRight, R.id.llRight, "field 'llRight'", LinearLayoutCompat.class);
        this.viewRight = viewllRight;
        viewllRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                frag.onClickRight(view);
            }
        });

        frag.tvRightIcon = Utils.findRequiredViewAsType(view, R.id.tvRightIcon, "field 'tvRightIcon'", AppCompatImageView.class);
        frag.tvRightText = Utils.findRequiredViewAsType(view, R.id.tvRightText, "field 'tvRightText'", AppCompatTextView.class);

        // Banner button; the handler opens settings only while notifications are off.
        View viewtvGo = Utils.findRequiredView(view, R.id.tvGo, "field 'tvGo' and method 'onGoClick'");
        frag.tvGo = Utils.castView(viewtvGo, R.id.tvGo, "field 'tvGo'", AppCompatTextView.class);
        this.viewGo = viewtvGo;
        viewtvGo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                frag.onGoClick(view);
            }
        });
        frag.clTop = Utils.findRequiredViewAsType(view, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
        frag.mEmptyErrorView = Utils.findRequiredViewAsType(view, R.id.empty_error_view, "field 'mEmptyErrorView'", EmptyErrorView.class);

        // llClose has no field in the fragment and is looked up only to attach onCloseClick.
        View viewllClose = Utils.findRequiredView(view, R.id.llClose, "method 'onCloseClick'");
        this.viewClose = viewllClose;
        viewllClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                frag.onCloseClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        // Clearing target first means a second unbind reaches the else branch and throws.
        InboxFragment inboxFragment = this.target;
        if (inboxFragment != null) {
            this.target = null;
            inboxFragment.linearRoot = null;
            inboxFragment.mTabIndicator = null;
            inboxFragment.mVpViewpager = null;
            inboxFragment.llLeftBack = null;
            inboxFragment.llRight = null;
            inboxFragment.tvRightIcon = null;
            inboxFragment.tvRightText = null;
            inboxFragment.tvGo = null;
            inboxFragment.clTop = null;
            inboxFragment.mEmptyErrorView = null;
            // Removing the listeners drops the views' references to the fragment held by the
            // anonymous classes.
            this.viewLeftBack.setOnClickListener(null);
            this.viewLeftBack = null;
            this.viewRight.setOnClickListener(null);
            this.viewRight = null;
            this.viewGo.setOnClickListener(null);
            this.viewGo = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;

        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
