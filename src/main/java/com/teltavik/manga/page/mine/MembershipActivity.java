/*
 * Shows the membership purchase screen. It fills in the user's name and ID from stored
 * preferences, asks the presenter for membership products, shows them in a two-column grid and
 * buys the selected product when subscribe is tapped. A successful payment requests the day coins,
 * adds them to the product's once-coin value and shows the total in a reward dialog. Closing that
 * dialog finishes the screen or, until the "payment_successful" flag is stored, shows a rating
 * dialog that stores it. A cancelled payment opens a feedback dialog, and the restore buttons hand
 * the last stored no-pay order to GooglePayManager.
 */
package com.teltavik.manga.page.mine;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.billing.GooglePayManager;
import com.teltavik.manga.base.billing.NoPayOrdersBeans;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.OpenGoogle;
import com.teltavik.manga.page.mine.bean.DayCoinsModel;
import com.teltavik.manga.page.mine.bean.VIPInfoListModel;
import com.teltavik.manga.page.mine.mvp.MembershipPresenter;

import com.blankj.utilcode.util.SPUtils;
import com.teltavik.common.utils.ToastUtils;
import com.teltavik.manga.base.billing.PayOrderStore;
import app.config.AppConstants;
import app.mvp.ErrorViewHelper;
import api.service.ApiManager;
import app.common.Navigator;
import app.common.SpUtils;
import app.navigation.rx.RxUtils;
import com.teltavik.manga.base.widgets.GridSpacingItemDecoration;
import lib.core.main.page.mine.adapter.MembershipGoodsAdapter;
import app.module.core.page.mine.contract.MembershipPresenter2;
import app.module.core.page.mine.contract.MembershipView;
import app.reader.dialog.FeedbackDialog;
import core.shared.app.feature.mine.dialog.DayCoinsDialog;
import app.service.CustomerServiceHelper;
import app.dialog.praise.PraiseDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MembershipActivity extends BaseMvpActivity<MembershipPresenter2> implements MembershipView {
    /**
     * Boolean intent extra. When it is true, the year product is bought as soon as the product
     * list arrives in setMembershipProduct.
     */
    public static final String EXTRA_OPEN_YEAR_MEMBERSHIP = "MembershipActivity.EXTRA_OPEN_YEAR_MEMBERSHIP";
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_purchase_history)
    public ImageView ivPurchaseHistory;
    @BindView(R.id.iv_customer_service)
    public ImageView ivCustomerService;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.membership_goods_recycler)
    public RecyclerView mGoodsRecycler;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;
    @BindView(R.id.iv_restore)
    public ImageView ivRestore;
    @BindView(R.id.tv_restore)
    public TextView tvRestore;
    /**
     * Created in initViews. It holds the product list and the current selection, which subscribe
     * and onDayCoinsResponse both read.
     */
    public MembershipGoodsAdapter goodsAdapter;
    /**
     * Copied from the intent in initViews, and false when the extra is absent.
     */
    public boolean openYearMembership = false;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_membership);
    }

    @Override
    public MembershipPresenter2 createPresenter() {
        return new MembershipPresenter(this);
    }

    /**
     * Called from initViews. The customer-service icon opens the shared CustomerServiceHelper
     * instance directly, without going through the presenter.
     */
    public final void initListeners() {
        ivBack.setOnClickListener(this::onBackClick);
        ivPurchaseHistory.setOnClickListener(this::onPurchaseHistoryClick);
        ivCustomerService.setOnClickListener(v -> CustomerServiceHelper.getInstance().open());
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onPurchaseHistoryClick(View v) {
        Navigator.start(this, PurchaseHistoryActivity.class);
    }

    // 获取EmptyErrorView
    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    /**
     * Shown when a payment is cancelled. The chosen channel and its name go to the presenter's
     * submitFeedback.
     */
    public final void showChannelDialog() {
        FeedbackDialog feedbackDialog = new FeedbackDialog(this);
        feedbackDialog.setFeedbackListener(this::onPaymentSelected);
        feedbackDialog.show();
    }

    private void onPaymentSelected(int channel, String channelName) {
        if (mPresenter != null) {
            mPresenter.submitFeedback(channel, channelName);
        }
    }

    /**
     * onceCoinValue is the total already summed in onDayCoinsResponse. For example, 20 day coins
     * plus a product once-coin value of 100 arrives here as "120".
     */
    public final void showRewardDialog(String onceCoinValue) {
        DayCoinsDialog rewardDialog = new DayCoinsDialog(this);
        // Closing the reward dialog decides between showing the rating prompt and finishing the
        // screen.
        rewardDialog.setOnCloseListener(this::checkPaymentAndFinish);
        rewardDialog.showCoins(onceCoinValue);
    }

    private void checkPaymentAndFinish() {
        // Both rating callbacks store this flag as true. Before either has run, a close shows the
        // rating dialog; after that, closes just finish.
        boolean isPaymentSuccessful = SpUtils.getBoolean(Utils.getApp(), "payment_successful", false);
        if (!isPaymentSuccessful) {
            showRatingDialog();
        } else {
            finish();
        }
    }

    /**
     * Shared by the restore icon and the restore text. queryPurchases is called first, then the
     * stored no-pay order list is read, and only its last entry is passed to restoreOrder. Any
     * exception thrown in the block is caught and ignored.
     */
    public View.OnClickListener restoreClickListener = v -> {
        try {
            GooglePayManager.getInstance().queryPurchases();
            if (PayOrderStore.getNoPayOrders() == null) {
                ToastUtils.show("Nothing to restore!");
                return;
            }
            List<NoPayOrdersBeans.NoPayOrdersBean> noPayOrdersBeanList = PayOrderStore.getNoPayOrders().getNoPayOrdersBeanList();
            if (noPayOrdersBeanList == null) {
                ToastUtils.show("Nothing to restore!");
            }
            // With three stored orders, index 2 (size - 1) is the one restored.
            if (noPayOrdersBeanList.size() > 0) {
                GooglePayManager.getInstance().restoreOrder(noPayOrdersBeanList.get(noPayOrdersBeanList.size() - 1));
            } else {
                ToastUtils.show("Nothing to restore!");
            }
        } catch (Exception e) {
        }
    };

    public final void showRatingDialog() {
        PraiseDialog praiseDialog = new PraiseDialog(this);
        praiseDialog.setCallback(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSubmitted(float rating) {
                // The flag is stored before the rating is checked, so a low rating still marks it.
                SpUtils.put("payment_successful", Boolean.TRUE);
                // A rating below 4 returns early and leaves the screen open; 4 or more opens the
                // store page and finishes. For example, 3.5 stays and 4.0 leaves.
                if (rating < 4) {
                    return;
                }
                OpenGoogle.getInstance().openGooglePlay();
                finish();
            }

            @Override
            public void onCancel() {
                // Cancelling also stores the flag, so the next checkPaymentAndFinish finishes
                // instead of asking again.
                SpUtils.put("payment_successful", Boolean.TRUE);
                finish();
            }
        });
        praiseDialog.show();
    }

    @Override
    public void initViews() {
        super.initViews();

        initListeners();

        // Read before the product request starts, so setMembershipProduct can act on it.
        openYearMembership = getIntent().getBooleanExtra(EXTRA_OPEN_YEAR_MEMBERSHIP, false);

        String userName = SpUtils.getString("user_name", "");
        tvName.setText(userName);
        // Shows -1 when no user ID is stored.
        tvDesc.setText("User ID: " + SpUtils.getInt(this, "user_id", -1));

        // The span count 2 here must match the GridLayoutManager below, so the 10dp spacing lines
        // up with the columns.
        mGoodsRecycler.addItemDecoration(new GridSpacingItemDecoration(2, com.blankj.utilcode.util.ConvertUtils.dp2px(10.0F), false));
        mGoodsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new MembershipGoodsAdapter();
        mGoodsRecycler.setAdapter(goodsAdapter);

        // Puts the EmptyErrorView into its loading state before requesting products. Retry uses
        // the same pair of calls.
        showLoadingDialog();

        mPresenter.loadMembershipProducts();

        // set can restore
        ivRestore.setOnClickListener(restoreClickListener);
        tvRestore.setOnClickListener(restoreClickListener);
    }

    @Override
    public void setMembershipProduct(List<VIPInfoListModel> products) {
        // The list goes into the adapter first because the year product is looked up through the
        // adapter.
        goodsAdapter.setData(products);

        // The flag is never reset, so every delivery of products starts a year purchase while it
        // is set, not only the first.
        if (openYearMembership) {
            mPresenter.purchase(this, goodsAdapter.getYearProduct());
        }
    }

    @Override
    public void onGooglePayCancel() {
        showChannelDialog();
    }

    @Override
    public void onGooglePaySuccess(String itemId, String orderId) {
        // Today's date is formatted as yyyy-MM-dd before the request starts. It is stored under
        // "doVIPTask" only if coins are granted.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String curTime = formatter.format(curDate);
        showLoadingDialog();
        // On error the loading view is hidden and no reward dialog appears.
        ApiManager.getInstance()
                .getService()
                .getVipDayCoins()
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(res -> onDayCoinsResponse(curTime, res), throwable -> hideLoadingDialog());
    }

    /**
     * Uses 0 day coins when the data is missing or its value is not positive. For example,
     * coinsValue 30 with onceCoinValue "100" gives showRewardDialog("130"), and null data gives
     * "100".
     */
    private void onDayCoinsResponse(String curTime, HttpResponse<DayCoinsModel> res) throws Exception {
        hideLoadingDialog();
        int dayCoins = 0;
        if (res.getData() != null) {
            if (res.getData().getCoinsValue() > 0) {
                SPUtils.getInstance().put("doVIPTask", curTime);
                dayCoins = res.getData().getCoinsValue();
            }
        }
        // The selected product must exist, and its once-coin value must be a decimal integer
        // string for parseInt.
        showRewardDialog(String.valueOf(dayCoins + Integer.parseInt(goodsAdapter.getSelectedProduct().getOnceCoinValue())));
    }

    @OnClick
    public void onViewClicked(View view) {
        // antiShakeUtils comes from the base class and drops fast repeat clicks. This check runs
        // in addition to the debouncing listener that delivers the click.
        if (antiShakeUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_agreement:
                // Both links append a hash route to AppConstants.WEB_BASE_URL.
                Navigator.openUrl(this, AppConstants.WEB_BASE_URL + "#/termsOfService");
                break;

            case R.id.tv_privacy_policy:
                Navigator.openUrl(this, AppConstants.WEB_BASE_URL + "#/privacyPolicy");
                break;

            case R.id.tv_subscribe:
                // No purchase starts until the adapter has a selected product.
                if (goodsAdapter.getSelectedProduct() != null) {
                    mPresenter.purchase(this, goodsAdapter.getSelectedProduct());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showEmptyErrorView(String msg, String flag) {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView(msg, flag);

            // Each time the view is shown, the action button is wired again to reload the
            // products.
            emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
        }
    }

    @Override
    public void showLoadingDialog() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView("", "2");
        }
    }

    private void onRetryClick(View view) {
        showLoadingDialog();
        mPresenter.loadMembershipProducts();
    }

    /**
     * Hiding the error view and hiding the loading state call different ErrorViewHelper methods:
     * hideErrorView and removeErrorView.
     */
    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showMessage(int resId) {
        ErrorViewHelper.showErrorCode(this, resId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int type) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, type);
    }
}
