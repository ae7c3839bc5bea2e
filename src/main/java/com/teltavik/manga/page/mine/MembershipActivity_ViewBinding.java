/*
 * Connects MembershipActivity's layout to its fields and its click handler. The constructor looks
 * up each required view by ID and assigns it to the activity. It also wraps the subscribe,
 * agreement and privacy-policy views in debouncing listeners that all call onViewClicked. unbind
 * reverses this: it clears the activity's fields and removes the three listeners, and it can
 * succeed only once.
 */
package com.teltavik.manga.page.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;

public class MembershipActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value here means unbinding has already happened.
     */
    public MembershipActivity target;

    /**
     * Kept so unbind can remove the listener set on this view.
     */
    public View subscribeView;

    public View agreementView;

    public View privacyPolicyView;

    public MembershipActivity_ViewBinding(final MembershipActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or has another type. The quoted
        // string names the field in the failure message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivPurchaseHistory = Utils.findRequiredViewAsType(source, R.id.iv_purchase_history, "field 'ivPurchaseHistory'", ImageView.class);
        target.ivCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.mGoodsRecycler = Utils.findRequiredViewAsType(source, R.id.membership_goods_recycler, "field 'mGoodsRecycler'", RecyclerView.class);
        target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
        target.ivRestore = Utils.findRequiredViewAsType(source, R.id.iv_restore, "field 'ivRestore'", ImageView.class);
        target.tvRestore = Utils.findRequiredViewAsType(source, R.id.tv_restore, "field 'tvRestore'", TextView.class);
        // One local variable is reused for each clickable view before the view is stored in its
        // own field.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_subscribe, "method 'onViewClicked'");
        subscribeView = view;
        // DebouncingOnClickListener drops repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same handler as subscribe. onViewClicked tells the three views apart by their IDs.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MembershipActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivPurchaseHistory = null;
        target.ivCustomerService = null;
        target.tvName = null;
        target.tvDesc = null;
        target.mGoodsRecycler = null;
        target.emptyErrorView = null;
        target.ivRestore = null;
        target.tvRestore = null;

        // Removing the listeners drops their hold on the activity, which each anonymous listener
        // captured as target.
        subscribeView.setOnClickListener(null);
        subscribeView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
