/*
 * A bottom purchase sheet for one book product that also acts as a PayView for showing errors and
 * loading. showProduct stores the product index and BookProductBean, binds them to the views and
 * shows the dialog. initViews looks up the views, restores the per-book auto-unlock flag, binds
 * any stored product and applies night colors. Purchase and auto-unlock taps go to PayListener,
 * and the flag is also saved through SpUtils under "is_auto_unlock_" + bookId. The PayView display
 * methods delegate to ErrorViewHelper.
 */
package app.reader.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.mine.TopUpActivity;
import com.teltavik.manga.page.mine.bean.BikiniBottomBean;
import com.teltavik.manga.page.novel.bean.BookProductBean;

import app.lib.utils.display.DensityUtils;
import app.base.BaseDialog;
import app.mvp.ErrorViewHelper;
import app.common.SpUtils;
import app.common.Navigator;
import app.payment.BikiniBottomChecker;
import app.module.core.page.mine.contract.PayView;

import java.util.Locale;
import java.util.Objects;

/**
 * description ：购买弹窗
 */
public class PayDialog extends BaseDialog implements PayView {
    public final int bookId;
    /**
     * Maps a product type to its tag drawable; it is filled in the constructor and read by
     * bindProduct.
     */
    public SparseIntArray tagIconMap;
    public View dialogContainer;
    public ImageView tagIcon;
    public ImageView extraIcon;
    public TextView coinsCountView;
    public TextView coinsNameView;
    public PayListener listener;
    /**
     * The position given to showProduct, handed back unchanged in onPurchase.
     */
    public int productIndex;
    public BookProductBean product;
    public View percentContainer;
    public TextView percentView;
    public TextView percentNameView;
    public TextView bonusNameView;
    public View bonusContainer;
    public TextView bonusView;
    public TextView purchaseView;
    public ImageView autoUnlockIcon;
    public View autoUnlockContainer;
    public ImageView bonusIcon;
    public View lineView;

    public PayDialog(Context context, int bookId) {
        super(context);
        // Construction fails with a NullPointerException if the checker singleton is unavailable,
        // before any view work happens.
        Objects.requireNonNull(BikiniBottomChecker.getInstance());
        this.bookId = bookId;

        tagIconMap = new SparseIntArray();
        tagIconMap.put(1, R.drawable.ic_pay_tag_1);
        tagIconMap.put(3, R.drawable.ic_pay_tag_3);
        tagIconMap.put(4, R.drawable.ic_pay_tag_4);
        tagIconMap.put(5, R.drawable.ic_pay_tag_5);
        tagIconMap.put(6, R.drawable.ic_pay_tag_6);
        tagIconMap.put(7, R.drawable.ic_pay_tag_7);
        // Types 1 and 11 share the same drawable; a type with no entry, such as 2, reads as 0 in
        // bindProduct and hides the tag.
        tagIconMap.put(11, R.drawable.ic_pay_tag_1);
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        window.setGravity(Gravity.BOTTOM);
        // Tapping outside does not close the purchase sheet.
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // load views
        setContentView(R.layout.dialog_google_pay);

        initViews();
    }

    public final void initViews() {
        dialogContainer = findViewById(R.id.dialog_container);

        tagIcon = findViewById(R.id.iv_tag);
        extraIcon = findViewById(R.id.iv_pay_extra);
        bonusIcon = findViewById(R.id.iv_pay_bonus);
        coinsNameView = findViewById(R.id.tv_coins_name);
        coinsCountView = findViewById(R.id.tv_coins_count);

        percentContainer = findViewById(R.id.ll_percent);
        bonusContainer = findViewById(R.id.ll_bonus);
        percentView = findViewById(R.id.tv_percent);
        percentNameView = findViewById(R.id.tv_percent_name);
        bonusView = findViewById(R.id.tv_bonus);
        bonusNameView = findViewById(R.id.tv_bonus_name);

        purchaseView = findViewById(R.id.tv_purchase);
        lineView = findViewById(R.id.v_line);
        autoUnlockContainer = findViewById(R.id.ll_auto_unlock);
        autoUnlockIcon = findViewById(R.id.iv_auto_unlock);

        findViewById(R.id.iv_close).setOnClickListener(this::onButtonClick);
        findViewById(R.id.ll_purchase).setOnClickListener(this::onButtonClick);
        findViewById(R.id.tv_more_top_up).setOnClickListener(this::onButtonClick);
        findViewById(R.id.ll_auto_unlock).setOnClickListener(this::onButtonClick);

        // Restores the stored flag first so the margins match it, then binds any product already
        // set by showProduct.
        setAutoUnlock(SpUtils.getBoolean("is_auto_unlock_" + bookId, false));
        bindProduct();
        applyNightTheme();
    }

    public int getProductIndex() {
        return productIndex;
    }

    /**
     * Returns false before initViews has found the icon.
     */
    public boolean isAutoUnlockSelected() {
        if (autoUnlockIcon != null) {
            return autoUnlockIcon.isSelected();
        }
        return false;
    }

    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_purchase:
                if (listener != null) {
                    // Reports the current position and toggle state; the sheet stays open, so
                    // closing it after payment is up to the listener.
                    listener.onPurchase(productIndex, autoUnlockIcon.isSelected());
                }
                break;
            case R.id.tv_more_top_up:
                Navigator.start(getContext(), TopUpActivity.class);
                dismiss();
                break;
            case R.id.ll_auto_unlock:
                // Flips the icon, saves the new value for this book, then notifies the listener;
                // unlike setAutoUnlock, this does not recalculate the row visibility or the
                // margins.
                autoUnlockIcon.setSelected(!autoUnlockIcon.isSelected());
                SpUtils.put("is_auto_unlock_" + bookId, autoUnlockIcon.isSelected());
                if (listener != null) {
                    listener.onAutoUnlockChanged(autoUnlockIcon.isSelected());
                }
                break;
        }
    }

    public final void bindProduct() {
        // Before showProduct there is nothing to bind, and the null check on each view covers
        // calls made before initViews.
        if (product == null) {
            return;
        }
        if (coinsCountView != null) {
            coinsCountView.setText(String.valueOf(product.getBaseCoins()));
        }

        // 售价
        if (purchaseView != null) {
            purchaseView.setText(product.getPrice());
        }
        // 自动解锁
        if (autoUnlockIcon != null) {
            // Re-reads the stored flag, so a change made elsewhere for this book, such as in
            // MoreDialog, is reflected.
            autoUnlockIcon.setSelected(SpUtils.getBoolean("is_auto_unlock_" + bookId, false));
        }
        if (tagIcon != null) {
            int iconRes = tagIconMap.get(product.getType(), 0);
            if (iconRes == 0) {
                tagIcon.setVisibility(View.GONE);
            } else {
                tagIcon.setVisibility(View.VISIBLE);
                tagIcon.setImageResource(iconRes);
            }
        }

        // Handsel coins arrive as text: null, empty or "0" hides the percent row, while "50" shows
        // "+50".
        if (TextUtils.isEmpty(product.getHandselCoins()) || "0".equals(product.getHandselCoins())) {
            if (percentContainer != null) {
                percentContainer.setVisibility(View.GONE);
            }
        } else {
            if (percentContainer != null) {
                percentContainer.setVisibility(View.VISIBLE);
            }
            if (percentView != null) {
                percentView.setText("+" + product.getHandselCoins());
            }
        }
        // The bonus is numeric: 0 hides the row, and 20 shows "+20" formatted with the device
        // locale.
        if (product.getBonusValue() == 0) {
            if (bonusContainer != null) {
                bonusContainer.setVisibility(View.GONE);
            }
        } else {
            if (bonusContainer != null) {
                bonusContainer.setVisibility(View.VISIBLE);
            }
            if (bonusView != null) {
                bonusView.setText(String.format(Locale.getDefault(), "+%d", product.getBonusValue()));
            }
        }
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public void showProduct(int productIndex, BookProductBean product) {
        // Stored before binding, so that initViews, if it runs afterwards, binds the same product.
        this.productIndex = productIndex;
        this.product = product;

        bindProduct();
        show();
    }

    public void setAutoUnlock(boolean selected) {
        // Returns without effect before the views exist, so a call made before initViews changes
        // nothing.
        if (autoUnlockIcon == null || coinsCountView == null) {
            return;
        }
        autoUnlockIcon.setSelected(selected);
        // When selected, the auto-unlock row is hidden and the coin block gets 44 dp top and 62 dp
        // bottom margins; when unselected, the row is shown with 32 and 18.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ((View) coinsCountView.getParent()).getLayoutParams();
        if (selected) {
            autoUnlockContainer.setVisibility(View.GONE);
            params.topMargin = DensityUtils.dpToPx(44);
            params.bottomMargin = DensityUtils.dpToPx(62);
        } else {
            autoUnlockContainer.setVisibility(View.VISIBLE);
            params.topMargin = DensityUtils.dpToPx(32);
            params.bottomMargin = DensityUtils.dpToPx(18);
        }
    }

    public void applyNightTheme() {
        // An exception from any step, such as a missing view, is printed and skips every step
        // after it.
        try {
            extraIcon.setAlpha(0.7f);
            bonusIcon.setAlpha(0.7f);

            int textColor = Color.parseColor("#D3D3D3");
            coinsNameView.setTextColor(textColor);
            coinsCountView.setTextColor(textColor);
            percentNameView.setTextColor(textColor);
            bonusNameView.setTextColor(textColor);

            percentContainer.setBackgroundResource(R.drawable.bg_pay_amount_night);
            bonusContainer.setBackgroundResource(R.drawable.bg_pay_amount_night);
            lineView.setBackgroundResource(R.drawable.ic_googlepay_line_night);
            autoUnlockIcon.setImageResource(R.drawable.btn_auto_unlock_selector_night);
            dialogContainer.setBackgroundResource(R.drawable.bg_pay_dialog_night);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBikiniBottomResult(BikiniBottomBean bikiniBottomBean) {
        // The result is passed straight to the checker singleton.
        BikiniBottomChecker.getInstance().checkPrimeval(bikiniBottomBean);
    }

    @Override
    public void showMessage(int messageResId) {
        // Each showMessage variant picks a helper call: an error code, a toast, or an error shown
        // unless its code is ignored.
        ErrorViewHelper.showErrorCode(this, messageResId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, code);
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String message, String code) {
        ErrorViewHelper.showErrorView(this, message, code);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showLoadingDialog() {
        // Delegates to the helper's no-network view rather than to a separate loading indicator.
        ErrorViewHelper.showNoNetworkView(this);
    }

    public interface PayListener {
        void onPurchase(int position, boolean isAutoUnlock);

        void onAutoUnlockChanged(boolean selected);
    }
}
