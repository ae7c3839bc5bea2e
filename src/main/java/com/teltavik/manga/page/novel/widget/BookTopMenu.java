/*
 * Top bar of the novel reader with back, more and download controls, a title and a discount label.
 * initView inflates the layout, binds the views and wires each control to onClick, which forwards
 * to the optional TopMenuListener. Several places decide whether the download container is
 * visible: the tag stored by setDownloadState and read by updateDownloadVisibility, the SpUtils
 * download switch, and the BatchUnlockButton passed to setBatchUnlockButton. Whichever of these
 * runs last decides what is shown.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.BatchUnlockButton;

import app.common.SpUtils;

import java.util.Locale;

/**
 * @description 顶部菜单页面
 */
public class BookTopMenu extends ConstraintLayout {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_discount)
    public TextView tvDiscount;
    @BindView(R.id.fl_download_container)
    public FrameLayout mDownloadContainer;

    // 监听事件
    public TopMenuListener topMenuListener;

    /**********************************************************************
     * @description 展现顶部菜单的事件监听
     **********************************************************************/
    // 顶部菜单操作监听事件
    public interface TopMenuListener {
        void goBack(); // 返回
        void onMoreClick();
        void onDownloadClick();
    }

    // 设置监听
    public void setTopMenuAction(TopMenuListener topMenuListener) {
        this.topMenuListener = topMenuListener;
    }

    public BookTopMenu(Context context) {
        super(context);
        initView(context);
    }

    public BookTopMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookTopMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 拦截事件 防止事件穿透
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void updateDownloadVisibility() {
        // The tag holds a Boolean set by setDownloadState. A true tag hides the container, while
        // no tag or false shows it.
        if (mDownloadContainer.getTag() != null && ((boolean) mDownloadContainer.getTag())) {
            mDownloadContainer.setVisibility(GONE);
        } else {
            mDownloadContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * @description 初始化布局
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_book_top_menu, this);
        // Binding must come before updateDownloadVisibility and the listener setup, which both use
        // the bound fields.
        ButterKnife.bind(this, view);
        setBackgroundColor(getResources().getColor(R.color.main_back_ground));
        // The tag is still unset here, so this shows the container, and the SpUtils check below
        // has the final say.
        updateDownloadVisibility();
        ivBack.setOnClickListener(this::onClick);
        ivMore.setOnClickListener(this::onClick);
        mDownloadContainer.setOnClickListener(this::onClick);

        if (SpUtils.isDownloadDisabled()) {
            mDownloadContainer.setVisibility(GONE);
        } else {

            mDownloadContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * @description 点击事件处理
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_download_container:
                if (topMenuListener != null) {
                    topMenuListener.onDownloadClick();
                }
                break;
            case R.id.iv_back:
                if (topMenuListener != null) {
                    topMenuListener.goBack();
                }
                break;
            case R.id.iv_more:
                if (topMenuListener != null) {
                    topMenuListener.onMoreClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @description 设置顶部间距
     */
    public void setTopPadding(int paddingTop) {
        // Replaces all padding, so left, right and bottom become 0.
        setPadding(0, paddingTop, 0, 0);
    }

    /**
     * @brief 更新是否需要批量解锁按钮
     */
    public void setBatchUnlockButton(BatchUnlockButton button) {
        if (button != null) {
            // Shown only when the button asks for download and downloads are not switched off. A
            // null button leaves the bar unchanged.
            if (button.isShowDownload() && !SpUtils.isDownloadDisabled()) {
                mDownloadContainer.setVisibility(VISIBLE);
                tvDiscount.setVisibility(button.isShowOff()? VISIBLE: GONE);
                // A positive discount of 30 reads "30%OFF"; zero or less shows just "OFF".
                if (button.getDiscount() > 0) {
                    tvDiscount.setText(String.format(Locale.getDefault(), "%d%%OFF", button.getDiscount()));
                } else {
                    tvDiscount.setText("OFF");
                }
            } else {
                mDownloadContainer.setVisibility(GONE);
            }
        }
    }

    public void setDownloadState(boolean isDownload) {
        // Only records the state; the bar changes the next time updateDownloadVisibility is
        // called.
        mDownloadContainer.setTag(isDownload);
    }

    /**
     * @description 设置标题内容
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
