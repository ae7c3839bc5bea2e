/*
 * Connects TopUpActivity's view fields and click handlers to the layout. The constructor looks up
 * each view in the given root, casts it to the field's type, stores it on the target, and wraps
 * three click targets in DebouncingOnClickListener. unbind undoes this: it nulls every field,
 * removes those three listeners and clears target, so a second unbind throws. The activity's null
 * checks on emptyErrorView matter once unbind has cleared that field.
 */
package com.teltavik.manga.page.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;

public class TopUpActivity_ViewBinding implements Unbinder {
    public TopUpActivity target;

    /**
     * Kept so that unbind can remove the click listeners from these views.
     */
    public View viewTvBottom2;

    public View viewIvTopUpEnter;

    public View viewIvMembershipEnter;

    /**
     * Each lookup uses the required-view helpers, which fail when source lacks the ID or the view
     * has another type; the quoted text names the field or method for that error message.
     */
    public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivPurchaseHistory = Utils.findRequiredViewAsType(source, R.id.iv_purchase_history, "field 'ivPurchaseHistory'", ImageView.class);
        target.ivCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
        target.recyclerPayment = Utils.findRequiredViewAsType(source, R.id.recycler_payment, "field 'recyclerPayment'", RecyclerView.class);
        target.linearPayment = Utils.findRequiredViewAsType(source, R.id.linear_payment, "field 'linearPayment'", LinearLayout.class);
        target.btnPurchaseNow = Utils.findRequiredViewAsType(source, R.id.btn_purchase_now, "field 'btnPurchaseNow'", Button.class);
        target.tvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom1, "field 'tvBottom1'", AppCompatTextView.class);
        // tv_bottom2 is found once as a plain View, then cast for the field, and the same instance
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_bottom2, "field 'tvBottom2' and method 'onFAQClick'");
        target.tvBottom2 = Utils.castView(view, R.id.tv_bottom2, "field 'tvBottom2'", AppCompatTextView.class);
        viewTvBottom2 = view;
        // The debouncing listener lets only one click through per debounce window, so rapid taps
        // reach onFAQClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFAQClick(p0);
            }
        });
        target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
        target.tvRetryBuy = Utils.findRequiredViewAsType(source, R.id.tv_retry_buy, "field 'tvRetryBuy'", TextView.class);
        target.relativeRetryBuy = Utils.findRequiredViewAsType(source, R.id.rl_retry_buy, "field 'relativeRetryBuy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_top_up_enter, "field 'ivTopUpEnter' and method 'onTopUpEnterClick'");
        target.ivTopUpEnter = Utils.castView(view, R.id.iv_top_up_enter, "field 'ivTopUpEnter'", ImageView.class);
        viewIvTopUpEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopUpEnterClick(p0);
            }
        });
        // Only a click handler is bound for iv_membership_enter; the activity has no field for it,
        // so viewIvMembershipEnter is the only reference kept.
        view = Utils.findRequiredView(source, R.id.iv_membership_enter, "method 'onMembershipEnterClick'");
        viewIvMembershipEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMembershipEnterClick(p0);
            }
        });
    }

    /**
     * target is cleared before the fields, so a repeated call throws instead of writing to the
     * activity again.
     */
    @Override
    public void unbind() {
        TopUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivPurchaseHistory = null;
        target.ivCustomerService = null;
        target.mRvRecyclerView = null;
        target.recyclerPayment = null;
        target.linearPayment = null;
        target.btnPurchaseNow = null;
        target.tvBottom1 = null;
        target.tvBottom2 = null;
        target.emptyErrorView = null;
        target.tvRetryBuy = null;
        target.relativeRetryBuy = null;
        target.ivTopUpEnter = null;
        // Removing the listeners stops these views from holding the anonymous listeners, each of
        // which references the activity.
        viewTvBottom2.setOnClickListener(null);
        viewTvBottom2 = null;
        viewIvTopUpEnter.setOnClickListener(null);
        viewIvTopUpEnter = null;
        viewIvMembershipEnter.setOnClickListener(null);
        viewIvMembershipEnter = null;
    }
}
