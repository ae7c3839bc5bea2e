/*
 * Lets the user enter a redeem code and submit it to the API, then shows the granted bonus in a
 * dialog or the error text inline. init hooks a text watcher and three click handlers, and the
 * handlers are static helpers that receive the activity explicitly. The title view doubles as the
 * message line: it is shown for an empty code or a failed request, and hidden again as soon as the
 * input changes.
 */
package com.teltavik.manga.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.base.BaseBindingActivity;
import com.teltavik.manga.ui.mine.dialog.BaseDialogFragment;
import com.teltavik.manga.ui.mine.dialog.RedeemSuccessDialog;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.Navigator;
import app.navigation.rx.RxUtils;
import app.databinding.InputBarBinding;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.functions.Consumer;

/**
 * @Desc: 兑换奖励
 */
public final class RedeemActivity extends BaseBindingActivity<InputBarBinding> {

    @Override
    public int setLayoutRes() {
        return R.layout.activity_redeem;
    }

    @Override
    public void init() {
        getBinding().etInput.addTextChangedListener(codeWatcher);
        getBinding().ivClear.setOnClickListener((view) -> onCloseClick(this, view));
        getBinding().btnRedeem.setOnClickListener((view) -> onRedeemClick(this, view));

        getBinding().tvSubtitle.setOnClickListener((view) -> openFacebook(this, view));
    }

    @Override
    public void initData() {

    }

    /**
     * Hides the message line on any edit, so an old prompt or error disappears once the user
     * types.
     */
    public final TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            getBinding().tvTitle.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public static final void onCloseClick(RedeemActivity this$0, View it) {
        this$0.finish();
    }

    /**
     * Bonus falls back to 0 when the response is not an object, has no bonus field, or holds a
     * non-integer; a missing field fails inside the try and is caught. Example: {"bonus":50} shows
     * 50, while {"ok":true} shows 0.
     */
    public static final void onRedeemSuccess(RedeemActivity this$0, JsonElement response) {
        int bonus = 0;

        try {
            if (response.isJsonObject()) {
                bonus = response.getAsJsonObject().get("bonus").getAsInt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseDialogFragment dialog = new RedeemSuccessDialog(bonus);
        FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
        dialog.showSafely(supportFragmentManager);
    }

    public static final void onRedeemClick(RedeemActivity this$0, View it) {
        String cdKey = this$0.getBinding().etInput.getText().toString();
        // An empty field sends nothing and shows the enter-a-code prompt instead.
        if (TextUtils.isEmpty(cdKey)) {
            this$0.getBinding().tvTitle.setVisibility(View.VISIBLE);
            this$0.getBinding().tvTitle.setText(R.string.please_enter_the_exchange_code);
            return;
        }

        // The body is one JSON object whose code property holds the typed text untrimmed. The
        // request passes through both scheduler transformers, is bound to this activity by
        // RxUtils.wrapRequest as an AutoDispose proxy, and is routed to onRedeemSuccess or
        // onRedeemError.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("code", cdKey);

        ((ObservableSubscribeProxy) ApiManager.getInstance().getService().postRequest(requestParams)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest(this$0)))
                .subscribe((Consumer<JsonElement>) response -> onRedeemSuccess(this$0, response),
                        (Consumer<Throwable>) error -> onRedeemError(this$0, error));
    }

    /**
     * Shows the failure's message in the same line used for the empty-code prompt.
     */
    public static final void onRedeemError(RedeemActivity this$0, Throwable error) {
        this$0.getBinding().tvTitle.setVisibility(View.VISIBLE);
        this$0.getBinding().tvTitle.setText(error.getMessage());
    }

    /**
     * The subtitle acts as a link that opens a fixed external page through Navigator.
     */
    public static final void openFacebook(RedeemActivity this$0, View it) {
        Navigator.openExternalLink(this$0, "https://social.example/reader-page");
    }
}
