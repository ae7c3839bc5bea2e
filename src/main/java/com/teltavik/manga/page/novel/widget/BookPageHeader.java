/*
 * Header bar above a reader page that shows a chapter title plus either a progress text or a coin
 * guide icon. Construction inflates the layout and colours the text from the current read
 * settings. Callers then fill it with setTitle and setProgress, and call applyTextColor when the
 * theme changes. Tapping the icon builds the coin guide dialog on first use and shows it, and the
 * dialog's top-up button opens TopUpActivity.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.MyCustomDialog;
import com.teltavik.manga.page.mine.TopUpActivity;
import com.teltavik.manga.page.novel.model.PageStyle;

import com.blankj.utilcode.util.ScreenUtils;
import com.teltavik.common.utils.ToastUtils;
import app.common.Navigator;
import app.reader.core.page.novel.setting.ReadSettingManager;

import com.blankj.utilcode.util.ConvertUtils;

public class BookPageHeader extends LinearLayout {
    public TextView titleView;
    public TextView progressView;

    public ImageView coinGuideIcon;

    /**
     * Null until the icon is first tapped; after that the same dialog is reused for every tap.
     */
    public MyCustomDialog coinGuideDialog;

    public BookPageHeader(Context context) {
        super(context);
        initViews(context);
    }

    public BookPageHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BookPageHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void onTopUpClick(View view, View result) {
        Navigator.start(getContext(), TopUpActivity.class);
    }

    private void onCoinGuideClick(View view) {
        if (coinGuideDialog == null) {
            buildCoinGuideDialog();
        }
        ToastUtils.showDialog(coinGuideDialog);
    }

    /**
     * Width is the screen width minus 70dp, e.g. a 1080px screen at density 3 gives 1080 - 210 =
     * 870px. Calling this again replaces the dialog and drops any dismiss listener set on the old
     * one.
     */
    public final void buildCoinGuideDialog() {
        coinGuideDialog = new MyCustomDialog.Builder(getContext(), R.style.translate_no_tittle_dialog)
                .setContentResId(R.layout.dialog_book_coin_guide)
                .setText(R.id.tv_title, getResources().getString(R.string.about_coins_and_bonus))
                .setText(R.id.tv_content, getResources().getString(R.string.coin_and_bonus_content))
                .setText(R.id.tv_left, getResources().getString(R.string.got_it))
                .setText(R.id.tv_understand, getResources().getString(R.string.top_up))
                .setViewClick(R.id.tv_left, (view, result) -> {
                })
                .setViewClick(R.id.tv_understand, (view, result) -> onTopUpClick(view, result))
                .setWidthPx(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(70.0F))
                .setHeight(0).build();
    }

    /**
     * The layout must be inflated before the findViewById calls. Colours come from ReadSettingManager
     * once here, so later style changes need applyTextColor.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_book_page_header, this);
        titleView = findViewById(R.id.tv_title);
        progressView = findViewById(R.id.tv_progress);
        coinGuideIcon = findViewById(R.id.iv_coin_guide);
        coinGuideIcon.setOnClickListener(view -> onCoinGuideClick(view));
        // Keeps the header at least 50dp tall even if the inflated content is shorter.
        this.setMinimumHeight(ConvertUtils.dp2px(50.0F));
        applyTextColor(ReadSettingManager.getInstance().isNightMode(), ReadSettingManager.getInstance().getPageStyle());
    }

    /**
     * Night mode takes priority and the style is not read then, so pageStyle may be null only when
     * isNightMode is true. Title and progress always get the same colour.
     */
    public void applyTextColor(boolean isNightMode, PageStyle pageStyle) {
        int color;
        if (isNightMode) {//夜间模式采用特殊颜色
            color = getResources().getColor(R.color.book_read_color);
        } else {
            color = getResources().getColor(pageStyle.getTextColor());
        }
        titleView.setTextColor(color);
        progressView.setTextColor(color);
    }

    public void setProgress(String num) {
        progressView.setText(num);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Icon and progress text are mutually exclusive: VISIBLE shows the icon and removes the
     * progress, while INVISIBLE or GONE brings the progress back, with INVISIBLE still reserving
     * the icon's space.
     */
    public void setCoinVisibility(int visibility) {
        coinGuideIcon.setVisibility(visibility);
        progressView.setVisibility(visibility == View.VISIBLE ? GONE : VISIBLE);
    }

    /**
     * Has no effect until the dialog exists, and the listener is not kept for a later build, so
     * call it after the first tap.
     */
    public void setOnDialogDismissListener(DialogInterface.OnDismissListener listener) {
        if (coinGuideDialog != null) {
            coinGuideDialog.setOnDismissListener(listener);
        }
    }

}
