/*
 * Runs the coin top-up screen. It shows the user ID line, loads the available payment channels,
 * loads products for the chosen channel and starts a purchase along the path that channel maps to.
 * initViews calls initView before initData, so both adapters exist before the channel callback
 * uses paymentAdapter. The fields paymentChannel and selectedProduct are shared state: channel
 * taps and applyBikiniBottom set the channel and reload products, setProductData resets the
 * selection, and the purchase button, onOrderId and the event handler all branch on the channel
 * string. A finished purchase ends in a success dialog, which may lead to a rating prompt, or in a
 * feedback dialog.
 */
package com.teltavik.manga.page.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltavik.manga.R;
import com.teltavik.manga.base.billing.GooglePayManager;
import com.teltavik.manga.base.billing.NoPayOrdersBeans;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.OpenGoogle;
import com.teltavik.manga.page.h5.H5Activity;
import com.teltavik.manga.page.mine.bean.BikiniBottomBean;
import com.teltavik.manga.page.mine.bean.ProductData;
import com.teltavik.manga.page.mine.mvp.BikiniBottomPresenter;
import com.teltavik.manga.page.mine.mvp.TopUpPresenter;

import com.blankj.utilcode.util.ClickUtils;
import com.teltavik.common.utils.ToastUtils;
import com.teltavik.manga.base.billing.PayOrderStore;
import app.config.AppConstants;
import app.mvp.ErrorViewHelper;
import app.schema.SchemeRouter;
import analytics.AdjustTracker;
import analytics.FacebookTracker;
import analytics.ShopConfig;
import app.common.Navigator;
import app.common.SpUtils;
import app.manga.main.page.mine.adapter.PaymentAdapter;
import app.manga.main.page.mine.adapter.ProductAdapter;
import core.app.main.page.mine.contract.TopUpContract;
import core.app.main.page.mine.contract.TopUpView;
import app.reader.dialog.FeedbackDialog;
import app.manga.main.page.mine.dialog.PurchaseSuccessDialog;
import app.stub.Toggle;
import app.service.CustomerServiceHelper;
import app.payment.BikiniBottomChecker;
import app.payment.PatrickPaymentPresenter;
import app.payment.SpongeBobPresenter;
import app.dialog.praise.PraiseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class TopUpActivity extends BaseMvpActivity<TopUpContract> implements TopUpView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_purchase_history)
    public ImageView ivPurchaseHistory;
    @BindView(R.id.iv_customer_service)
    public ImageView ivCustomerService;
    @BindView(R.id.rvRecyclerView)
    public RecyclerView mRvRecyclerView;
    @BindView(R.id.recycler_payment)
    public RecyclerView recyclerPayment;
    @BindView(R.id.linear_payment)
    public LinearLayout linearPayment;
    @BindView(R.id.btn_purchase_now)
    public Button btnPurchaseNow;
    @BindView(R.id.tv_bottom1)
    public AppCompatTextView tvBottom1;
    @BindView(R.id.tv_bottom2)
    public AppCompatTextView tvBottom2;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;
    @BindView(R.id.tv_retry_buy)
    public TextView tvRetryBuy;
    @BindView(R.id.rl_retry_buy)
    public RelativeLayout relativeRetryBuy;
    @BindView(R.id.iv_top_up_enter)
    public ImageView ivTopUpEnter;

    public ProductAdapter productAdapter;
    public PaymentAdapter paymentAdapter;
    /**
     * The product the purchase button buys. It is null until setProductData picks the first item
     * or the user taps one, and every product reload sets it back to null; while it is null,
     * onPurchaseNowClick returns at once.
     */
    public ProductData.ItemsBean selectedProduct;
    /**
     * Passed to ProductAdapter in initView; later product loads reach the adapter through setList.
     */
    public final List<ProductData.ItemsBean> productItems = new ArrayList<>();
    /**
     * Chooses both the product query in requestPaymentType and the purchase path in
     * onPurchaseNowClick. It stays "Primeval" until the channel list arrives, and it is compared
     * only against five literal names.
     */
    public String paymentChannel = "Primeval";
    /**
     * Created with the activity and given listeners in initData; onDestroy releases both.
     */
    public final PatrickPaymentPresenter patrickPay = new PatrickPaymentPresenter();
    public final SpongeBobPresenter spongeBobPay = new SpongeBobPresenter();

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_top_up);
    }

    /**
     * Builds a two-colour line from a fixed label and the stored user_id. With no stored ID, the
     * default -1 is shown, so the line ends in "-1". Each span covers its whole piece, so the
     * label and the number keep separate colours after they are appended.
     */
    public final void initUserIdText() {
        String userId = String.valueOf(SpUtils.getInt(this, "user_id", -1));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString ss1 = new SpannableString("1. Your user ID：");
        ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white_40)), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString ss2 = new SpannableString(userId);
        ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tab_text_main)), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(ss1).append(ss2);
        tvBottom1.setText(spannableStringBuilder);
    }

    @Override
    public TopUpContract createPresenter() {
        return new TopUpPresenter(this);
    }

    public final void initTitleBar() {
        ivBack.setOnClickListener(this::onBackClick);
        ivPurchaseHistory.setOnClickListener(this::onPurchaseHistoryClick);
        ivCustomerService.setOnClickListener(v -> CustomerServiceHelper.getInstance().open());
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    /**
     * Loading is drawn by the same EmptyErrorView as errors, so hiding the loading view also hides
     * any error shown there. The null check covers calls made after unbind has cleared the field.
     */
    @Override
    public void hideLoadingDialog() {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibilityGone();
    }


    /**
     * Must run after initView, because onBikiniBottomLoaded writes into paymentAdapter and
     * linearPayment.
     */
    public final void initData() {
        // A failed purchase query is printed and ignored, so the listener setup and the channel
        // load below still run.
        try {
            GooglePayManager.getInstance().queryPurchases();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both third-party channel presenters report a payment URL through onResult. An empty
        // result only hides the loading view; otherwise the URL opens in H5Activity, launched from
        // the application context.
        patrickPay.setListener(new PatrickPaymentPresenter.PatrickCallback() {
            @Override
            public void onResult(String s) {
                hideLoadingDialog();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", s);
                Navigator.launch(Utils.getApp(), H5Activity.class, bundle);
            }

            @Override
            public void onSuccess() {

            }
        });
        spongeBobPay.setListener(new SpongeBobPresenter.SpongeBobCallback() {
            @Override
            public void onResult(String s) {
                hideLoadingDialog();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", s);
                Navigator.launch(Utils.getApp(), H5Activity.class, bundle);
            }

            @Override
            public void onSuccess() {

            }
        });
        // Loading the channel list comes last, and its callback picks the channel and triggers the
        // first product load.
        BikiniBottomPresenter paymentLoader = new BikiniBottomPresenter(this::onBikiniBottomLoaded);
        paymentLoader.loadPaymentInfo();
    }

    public void onBikiniBottomLoaded(BikiniBottomBean info) {
        applyBikiniBottom(info);
    }

    /**
     * No channels falls back to "Primeval"; exactly one channel is used with the picker hidden;
     * two or more show the picker, and the first entry becomes the channel. For example, [Patrick,
     * SpongeBob] shows the row and requests products with loadProducts(1).
     */
    private void applyBikiniBottom(BikiniBottomBean bean) {
        List<BikiniBottomBean.Third> third = BikiniBottomChecker.getInstance().buildThirdList(bean);
        if (third.size() == 0) {
            linearPayment.setVisibility(View.GONE);
            paymentChannel = "Primeval";
        } else if (third.size() == 1) {
            linearPayment.setVisibility(View.GONE);
            paymentChannel = third.get(0).getPayName();
        } else {
            linearPayment.setVisibility(View.VISIBLE);
            paymentChannel = third.get(0).getPayName();
        }
        paymentAdapter.setNewInstance(third);
        requestPaymentType();
    }

    /**
     * Creates both adapters before any data is loaded, so setProductData and applyBikiniBottom
     * always find them.
     */
    public final void initView() {
        initTitleBar();
        initUserIdText();
        tvRetryBuy.setOnClickListener(this::onRetryBuyClick);
        productAdapter = new ProductAdapter(productItems);
        mRvRecyclerView.setAdapter(productAdapter);
        // Item animators are off on both lists, so selection changes redraw without change
        // animations.
        mRvRecyclerView.setItemAnimator(null);
        productAdapter.setOnItemClickListener(this::onProductItemClick);
        paymentAdapter = new PaymentAdapter();
        recyclerPayment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerPayment.setAdapter(paymentAdapter);
        recyclerPayment.setItemAnimator(null);
        paymentAdapter.setOnItemClickListener(this::onPaymentItemClick);
        // A tap within 1000 ms of the previous one is dropped, so a double tap cannot start two
        // purchases.
        ClickUtils.applySingleDebouncing(btnPurchaseNow, 1000L, this::onPurchaseNowClick);
        // When the stored config_vest flag is true, the restore-purchase row stays hidden.
        if (SpUtils.getBoolean("config_vest", false)) {
            relativeRetryBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        ShopConfig.setTabByFlag(true);
        // The loading view is shown before setup starts and stays until a later callback hides it.
        showLoadingDialog();
        initView();
        initData();

    }


    @Override
    public boolean isSupportEventBus() {
        return true;
    }

    // Loads the product list for the selected payment channel
    public final void requestPaymentType() {
        // Each known channel name maps to a product type code for loadProducts. Any other name
        // sends no request, and the product list keeps what it already shows.
        if (paymentChannel.equals("Official")) {
            mPresenter.loadProducts(8);
        } else if (paymentChannel.equals("Primeval")) {
            mPresenter.loadProducts(0);
        } else if (paymentChannel.equals("Patrick")) {
            mPresenter.loadProducts(1);
        } else if (paymentChannel.equals("SpongeBob")) {
            mPresenter.loadProducts(2);
        }else if (paymentChannel.equals("BestDeal")) {
            mPresenter.loadProducts(7);
        }
    }

    /**
     * Clearing selectedProduct first means a null response leaves nothing selected. When items
     * exist, the first one is selected in both the field and the adapter highlight.
     */
    @Override
    public void setProductData(ProductData productData) {
        selectedProduct = null;
        if (productData == null) {
            return;
        }
        productAdapter.setFirstBuy(productData.isIsFirstBuy());
        productAdapter.setList(productData.getItems());
        if (productData.getItems().size() > 0) {
            selectedProduct = productData.getItems().get(0);
            productAdapter.setSelectedPosition(0);
        }
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onPurchaseHistoryClick(View view) {
        Navigator.openUrl(this, AppConstants.WEB_BASE_URL + "#/coinsPurchaseHistory?hideNav=1");
    }

    private void onRetryBuyClick(View view) {
        restorePurchases();
    }

    /**
     * Keeps the field and the adapter highlight in step; the cast needs ProductAdapter to hold
     * ItemsBean items.
     */
    private void onProductItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedProduct = (ProductData.ItemsBean) adapter.getItem(position);
        productAdapter.setSelectedPosition(position);

    }

    /**
     * Switching channel reloads that channel's products, and setProductData then drops the
     * previous product choice.
     */
    private void onPaymentItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        paymentChannel = paymentAdapter.getItem(position).getPayName();
        paymentAdapter.setSelectedPosition(position);
        requestPaymentType();


    }

    /**
     * "Official" and "BestDeal" open the stored channel URL, and "Primeval" starts the billing
     * flow straight away with the product's fields. "Patrick" and "SpongeBob" first ask the
     * presenter for an order, and its ID comes back through onOrderId. The two tracking events
     * fire whenever a product is selected, even when no branch matched.
     */
    private void onPurchaseNowClick(View view) {
        if (selectedProduct == null) {
            return;
        }
        if (paymentChannel.equals("Official")) {
            if (BikiniBottomChecker.getInstance().bottomBean != null) {
                SchemeRouter.openUrlWithParams(this, BikiniBottomChecker.getInstance().bottomBean.getBikiniBottomUrl());
            }
        } else if (paymentChannel.equals("Primeval")) {
            GooglePayManager.getInstance().launchPurchase(this, selectedProduct.getType(), selectedProduct.getTypeName(), selectedProduct.getProductId(), selectedProduct.getPrice());

        } else if (paymentChannel.equals("Patrick")) {
            // The second argument names the channel for the order: 1 for "Patrick" and 2 for
            // "SpongeBob", the same codes requestPaymentType sends for them.
            showLoadingDialog();
            mPresenter.createOrder(selectedProduct, 1);

        } else if (paymentChannel.equals("SpongeBob")) {
            showLoadingDialog();
            mPresenter.createOrder(selectedProduct, 2);
        }else if (paymentChannel.equals("BestDeal")) {
            Navigator.openUrl(this,SchemeRouter.appendUserParams(this,BikiniBottomChecker.getInstance().bottomBean
                    .getBikiniBottomUrl())+"&isInApp=true");
        }
        AdjustTracker.trackAdjustEvent("ribyxf");
        FacebookTracker.getInstance().logEvent("Add to cart");

    }

    /**
     * Listener for FeedbackDialog; it passes the feedback type and comment to the presenter and
     * does nothing while mPresenter is null.
     */
    private void submitPayment(int feedbackType, String comment) {
        if (mPresenter != null) {
            mPresenter.submitFeedback(feedbackType, comment);
        }
    }




    /**
     * Each call rebinds the action button, so a retry shows loading again and reloads products for
     * the channel current at tap time.
     */
    @Override
    public void showEmptyErrorView(String errMsg, String type) {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView(errMsg, type);
        emptyErrorView.getBtnAction().setOnClickListener(this::onEmptyRetryClick);
    }

    private void onEmptyRetryClick(View view) {
        showLoadingDialog();
        requestPaymentType();
    }

    @OnClick(R.id.tv_bottom2)
    public void onFAQClick(View v) {
        Navigator.openUrl(this, AppConstants.WEB_BASE_URL + "#/FAQNEW");
    }

    @OnClick(R.id.iv_top_up_enter)
    public void onTopUpEnterClick(View v) {

    }

    @OnClick(R.id.iv_membership_enter)
    public void onMembershipEnterClick(View v) {
        Navigator.start(this, MembershipActivity.class);
    }

    /**
     * Releases the two channel presenters set up in initData, after the base class has torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        patrickPay.dispose();
        spongeBobPay.clearListener();
    }

    /**
     * The order ID from createOrder goes to the presenter of the current channel. Any other
     * channel ignores it.
     */
    @Override
    public void onOrderId(String orderId) {
        if (paymentChannel.equals("Patrick")) {
            patrickPay.fetchPatrickUrl(orderId);
        }
        if (paymentChannel.equals("SpongeBob")) {
            spongeBobPay.requestPayment(orderId);
        }
    }

    /**
     * The order ID and purchase token are not used here; success only opens the success dialog.
     */
    @Override
    public void onGooglePaySuccess(String oriId, String purchaseToken) {
        showPurchaseSuccessDialog();
    }

    @Override
    public void onGooglePayCancel() {
        showPayErrorDialog();

    }

    /**
     * EventBus delivers this on the main thread. An enabled event asks the current channel's
     * presenter to verify or refresh. A disabled event opens the feedback dialog whatever the
     * channel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBikiniBottomSucEvent(Toggle messageBean) {
        if (messageBean.enabled) {
            if (paymentChannel.equals("Patrick")) {
                patrickPay.verifyPatrick();
            }
            if (paymentChannel.equals("SpongeBob")) {
                spongeBobPay.refreshAccountProfile();
            }
        } else {
            showPayErrorDialog();
        }
    }


    /**
     * Confirming this dialog leads to exitAfterPayment.
     */
    public final void showPurchaseSuccessDialog() {
        PurchaseSuccessDialog billDialog = new PurchaseSuccessDialog(this, R.string.you_have_successfully_purchased_coins);
        billDialog.setOnConfirmListener(this::exitAfterPayment);
        billDialog.show();
    }

    /**
     * payment_successful is set by either outcome of the rating dialog. So the first confirmed
     * purchase shows the rating prompt, and later ones just close the screen.
     */
    private void exitAfterPayment() {
        if (!SpUtils.getBoolean(Utils.getApp(), "payment_successful", false)) {
            showRatingDialog();
        } else {
            finish();
        }
    }

    /**
     * Both outcomes store payment_successful, so the prompt is not offered again. A rating of 4.0
     * or more calls openGooglePlay and closes the screen. A rating of 3.5 returns early and leaves
     * the activity open, and cancel closes it.
     */
    public final void showRatingDialog() {
        PraiseDialog dialog = new PraiseDialog(this);
        dialog.setCallback(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSubmitted(float rating) {
                SpUtils.put("payment_successful", Boolean.TRUE);
                if (rating < 4.0F) {
                    return;
                }
                OpenGoogle.getInstance().openGooglePlay();
                TopUpActivity.this.finish();
            }

            @Override
            public void onCancel() {
                SpUtils.put("payment_successful", Boolean.TRUE);
                TopUpActivity.this.finish();
            }
        });
        dialog.show();
    }

    public final void showPayErrorDialog() {
        FeedbackDialog feedbackDialog = new FeedbackDialog(this);
        feedbackDialog.setFeedbackListener(this::submitPayment);
        feedbackDialog.show();
    }


    /**
     * Re-queries purchases, then retries only the last stored unpaid order: with three stored
     * orders, only index 2 is restored. A null store, a null list and an empty list each show the
     * same toast. Any exception is swallowed, so a failure shows nothing.
     */
    public final void restorePurchases() {
        try {
            GooglePayManager.getInstance().queryPurchases();

            if (PayOrderStore.getNoPayOrders() == null) {
                ToastUtils.show("Nothing to restore!");
                return;
            }
            List<NoPayOrdersBeans.NoPayOrdersBean> noPayOrdersBeans = PayOrderStore.getNoPayOrders().getNoPayOrdersBeanList();
            if (noPayOrdersBeans == null) {
                ToastUtils.show("Nothing to restore!");
                return;
            }
            if (noPayOrdersBeans.size() > 0) {
                GooglePayManager.getInstance().restoreOrder(noPayOrdersBeans.get(noPayOrdersBeans.size() - 1));
            } else {
                ToastUtils.show("Nothing to restore!");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The three message overloads and hideEmptyErrorView all hand this activity to
     * ErrorViewHelper.
     */
    @Override
    public void showMessage(int resId) {
        ErrorViewHelper.showErrorCode(this, resId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int errorCode) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, errorCode);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    /**
     * Loading reuses EmptyErrorView with an empty message and type "2"; the null check covers
     * calls made after the view fields are cleared.
     */
    @Override
    public void showLoadingDialog() {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView("", "2");
    }

}
