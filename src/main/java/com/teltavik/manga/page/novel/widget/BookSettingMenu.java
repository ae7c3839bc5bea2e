/*
 * Bottom settings panel for the novel reader that changes brightness, text size, line spacing,
 * font, page-turn mode and page style, and starts auto-reading. initView inflates the layout and
 * binds the child views. It then reads the stored text size and spacing from the shared
 * ReadSettingManager and wires the listeners. Each control writes its new value to
 * ReadSettingManager first and then tells the optional SettingMenuListener. textSize and spacing
 * are cached in fields so the +/- buttons can step and dim without re-reading storage, and the
 * page-mode tabs run in the reverse order of the stored mode values.
 */
package com.teltavik.manga.page.novel.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.widget.commontab.CommonTabLayout;

import app.reader.core.page.novel.listener.SimpleSeekBarChangeListener;
import app.reader.core.page.novel.setting.ReadSettingManager;
import app.reader.core.page.novel.tab.entity.OnTabSelectListener;
import app.reader.core.page.novel.tab.entity.TabEntity;
import app.reader.core.page.novel.tab.entity.TabItem;
import app.lib.utils.display.DensityUtils;

import java.util.ArrayList;

/**
 * Suppresses the lint warning about using resource ids as switch case labels, which onClick does.
 */
@SuppressLint("NonConstantResourceId")
public class BookSettingMenu extends ConstraintLayout {
    @BindView(R.id.iv_brightness_minus)
    public ImageView tvBrightnessMinus;
    @BindView(R.id.page_style_selector)
    public BookPageStyleSelector mPageStyleSelector;
    @BindView(R.id.iv_brightness_add)
    public ImageView tvBrightnessAdd;
    @BindView(R.id.seek_bar_brightness)
    public SeekBar seekBarBrightness;
    @BindView(R.id.text_size_controller)
    public View mTextSizeController;
    @BindView(R.id.tv_text_size_minus)
    public TextView tvTextSizeMinus;
    @BindView(R.id.tv_text_size_add)
    public TextView tvTextSizeAdd;
    @BindView(R.id.spacing_controller)
    public View mSpacingController;
    @BindView(R.id.iv_spacing_minus)
    public ImageView ivSpacingMinus;
    @BindView(R.id.iv_spacing_add)
    public ImageView ivSpacingAdd;
    @BindView(R.id.tv_auto_read)
    public TextView tvAutoRead;
    /**
     * Page-turn mode tabs: position 0 is Scroll, 1 is Flip and 2 is Slide, and these map to stored
     * modes 2, 1 and 0.
     */
    @BindView(R.id.sliding_view_over_type)
    public CommonTabLayout sliding_view_over_type;
    /**
     * Font tabs, where each tab position equals the stored font type for 0 and 1, and every other
     * stored value shows tab 2.
     */
    @BindView(R.id.tab_common_fonts)
    public CommonTabLayout tab_common_fonts;

    /**
     * Optional receiver of each change. Every notification checks it for null, so changes are
     * still saved when no listener is set.
     */
    public SettingMenuListener settingMenuListener; // 监听事件
    /**
     * Cached copy of the stored text size, which the +/- buttons step by one and keep within 14 to
     * 20.
     */
    public int textSize;
    /**
     * Cached line spacing, which the +/- buttons step by 0.1 between 0.6 and 1.0.
     */
    public float spacing;

    public int activeTextColor; // 有效字体颜色
    public int inactiveTextColor; // 无效字体颜色

    /**
     * Filled in initListeners; the order of entries fixes the tab positions that the mappings rely
     * on.
     */
    public ArrayList<TabEntity> pageModeItems = new ArrayList<>();

    public ArrayList<TabEntity> fontItems = new ArrayList<>();


    /**
     * Callbacks that carry a value fire only after that value has been saved to
     * ReadSettingManager.
     */
    public interface SettingMenuListener {
        void onSpacingChanged(float newSpacing);

        void onTextSizeChanged(int newTextSize);

        void onFontChanged(int fontId);

        void onPageModeChanged(int modeId);

        void onPageStyleChanged();

        void onAutoReadClick();
    }

    public BookSettingMenu(Context context) {
        super(context);
        initView(context);
    }

    public BookSettingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookSettingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 拦截事件 防止事件穿透
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Refreshes the selector every time the panel becomes visible, so it shows the current
        // style on each opening.
        if (visibility == VISIBLE) {
            mPageStyleSelector.refresh();
        }
    }

    // 通知监听事件 页面样式已改变
    private void notifyPageStyleChanged() {
        if (settingMenuListener != null) {
            settingMenuListener.onPageStyleChanged();
        }
    }

    public final void initView(Context context) {
        // Inflates into this view itself, so the returned view is this layout and ButterKnife
        // binds against it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_book_setting_menu, this);
        activeTextColor = ContextCompat.getColor(context, R.color.tab_title_color);
        inactiveTextColor = ContextCompat.getColor(context, R.color.white_20);
        setBackgroundResource(R.drawable.shape_book_bottom_menu);

        setPadding(0, DensityUtils.dpToPx(16), 0, DensityUtils.dpToPx(24));

        // Binding must come before the steps below, because updateTextSizeButtons and
        // updateSpacingButtons use bound views and would hit null fields otherwise.
        ButterKnife.bind(this, view);
        textSize = ReadSettingManager.getInstance().getTextSize(); // 读取保存的字体大小
        updateTextSizeButtons(); // 更新可否增减字体大小按钮
        spacing = ReadSettingManager.getInstance().getSpacing();
        updateSpacingButtons();
        // Runs after binding. Its setOnClickListener calls replace the click listeners the binding
        // attached, and both kinds lead to onClick.
        initListeners();
    }

    /**
     * @description 初始化监听事件
     */
    public final void initListeners() {
        tvTextSizeMinus.setOnClickListener(this::onClick);
        tvTextSizeAdd.setOnClickListener(this::onClick);

        ivSpacingMinus.setOnClickListener(this::onClick);
        ivSpacingAdd.setOnClickListener(this::onClick);

        // 调整亮度
        seekBarBrightness.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                adjustBrightness(BookSettingMenu.this, progress);
            }


        });

        // 设置页面样式
        mPageStyleSelector.setOnPageStyleChangeListener(() -> notifyPageStyleChanged());




        pageModeItems.add(new TabItem("Scroll", R.drawable.coin_icon, R.drawable.coin_icon));
        pageModeItems.add(new TabItem("Flip", R.drawable.coin_icon, R.drawable.coin_icon));
        pageModeItems.add(new TabItem("Slide", R.drawable.coin_icon, R.drawable.coin_icon));

        fontItems.add(new TabItem("System", R.drawable.coin_icon, R.drawable.coin_icon));
        fontItems.add(new TabItem("Poppins", R.drawable.coin_icon, R.drawable.coin_icon));
        fontItems.add(new TabItem("Adamina", R.drawable.coin_icon, R.drawable.coin_icon));

        // Maps the stored font type to a tab position: 0 and 1 keep their index, and any other
        // value selects tab 2.
        int fontId;
        if (0 == ReadSettingManager.getInstance().getFontType()) {
            fontId = 0;
        } else if (1 == ReadSettingManager.getInstance().getFontType()) {
            fontId = 1;
        } else {
            fontId = 2;
        }

        // 字体标签布局
        tab_common_fonts.setTabData(fontItems);

        // Set before the listener below is registered, so this initial selection can neither save
        // nor notify through it.
        tab_common_fonts.setCurrentTab(fontId);

        tab_common_fonts.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs 0 and 1 pass their own index; any other position sends font 2.
                if (position==0){
                    selectFontFamily(BookSettingMenu.this, 0);
                }else if (position==1){
                    selectFontFamily(BookSettingMenu.this, 1);
                }else{
                    selectFontFamily(BookSettingMenu.this, 2);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // 翻页模式标签布局 标签位置与翻页模式值顺序相反
        int positionId;
        // Stored mode 2 shows tab 0, mode 1 shows tab 1 and anything else shows tab 2. For
        // example, stored mode 0 selects tab 2, Slide.
        if (2 == ReadSettingManager.getInstance().getPageMode()) {
            positionId = 0;
        } else if (1 == ReadSettingManager.getInstance().getPageMode()) {
            positionId = 1;
        } else {
            positionId = 2;
        }

        sliding_view_over_type.setTabData(pageModeItems);
        sliding_view_over_type.setCurrentTab(positionId);

        sliding_view_over_type.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Reverse of the mapping above: tab 0 saves mode 2, tab 1 saves mode 1 and tab 2
                // saves mode 0.
                if (position==0){
                    selectPageMode(BookSettingMenu.this, 2);
                }else if (position==1){
                    selectPageMode(BookSettingMenu.this, 1);
                }else{
                    selectPageMode(BookSettingMenu.this, 0);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Static entry point that the anonymous listeners use to reach the instance method.
     */
    public static void adjustBrightness(BookSettingMenu bookSettingMenu, int brightness) {
        bookSettingMenu.setScreenBrightness(brightness);
    }

    private void setScreenBrightness(int brightness) {
        // Requires the view's context to be an Activity, because it is cast to one to reach the
        // window.
        WindowManager.LayoutParams attributes = ((Activity) getContext()).getWindow().getAttributes();
        // Scales a 0 to 255 progress into the window's 0.0 to 1.0 brightness; for example, a
        // progress of 128 gives about 0.502.
        attributes.screenBrightness = (brightness * 1.0f) / 255.0f;
        ((Activity) getContext()).getWindow().setAttributes(attributes);

        // Saved after the window is updated, so the stored value matches what was applied.
        ReadSettingManager.getInstance().setBrightness(brightness);

    }

    public static void selectFontFamily(BookSettingMenu bookSettingMenu, int fontid) {
        bookSettingMenu.setFontFamily(fontid);
    }

    public static void selectPageMode(BookSettingMenu bookSettingMenu, int modeid) {
        bookSettingMenu.setPageMode(modeid);
    }


    /**
     * @description 设置字体大小
     * @note 设置字体大小时, 同时也向外通知
     */
    public final void setTextSize(int newSize) {
        // Does not clamp the value; onClick is what keeps it between 14 and 20.
        textSize = newSize;
        ReadSettingManager.getInstance().setTextSize(newSize);
        updateTextSizeButtons(); // 更新可否增减字体大小按钮
        if (settingMenuListener != null) {
            settingMenuListener.onTextSizeChanged(newSize); // 通知
        }
    }

    /**
     * @description 设置间距
     */
    public final void setSpacing(float spacing) {
        // Also updates the cached field, so the next button click steps from the value given here.
        this.spacing = spacing;
        ReadSettingManager.getInstance().setSpacing(spacing);
        updateSpacingButtons();
        if (settingMenuListener != null) {
            settingMenuListener.onSpacingChanged(spacing);
        }
    }

    public final void setFontFamily(int fontId) {
        // There is no cached font field, so the stored font type is the only copy.
        ReadSettingManager.getInstance().setFontType(fontId);
        if (settingMenuListener != null) {
            settingMenuListener.onFontChanged(fontId);
        }
    }

    public final void setPageMode(int mode) {
        ReadSettingManager.getInstance().setPageMode(mode);
        if (settingMenuListener != null) {
            settingMenuListener.onPageModeChanged(mode);
        }
    }

    /**
     * @description 更新可否增减字体大小按钮
     */
    public final void updateTextSizeButtons() {
        // Both buttons look active from 15 to 19. At 14 or below only add is active, and at 20 or
        // above only minus is. For example, 14 dims minus and 17 lights both.
        if (textSize > 14 && textSize < 20) {
            tvTextSizeMinus.setTextColor(activeTextColor);
            tvTextSizeAdd.setTextColor(activeTextColor);
        } else if (textSize <= 14) {
            tvTextSizeMinus.setTextColor(inactiveTextColor);
            tvTextSizeAdd.setTextColor(activeTextColor);
        } else {
            tvTextSizeMinus.setTextColor(activeTextColor);
            tvTextSizeAdd.setTextColor(inactiveTextColor);
        }
    }

    /**
     * @description 更新可否增加减少间距按钮
     */
    public final void updateSpacingButtons() {
        // Alpha 0.2 marks the button that can no longer move the value: minus at 0.6 or below, add
        // at 1.0 or above. In between, both are fully opaque.
        if (spacing <= 0.6) {
            ivSpacingAdd.setAlpha(1.0f);
            ivSpacingMinus.setAlpha(0.2f);
        } else if (spacing >= 1.0) {
            ivSpacingAdd.setAlpha(0.2f);
            ivSpacingMinus.setAlpha(1.0f);
        } else {
            ivSpacingAdd.setAlpha(1f);
            ivSpacingMinus.setAlpha(1f);
        }
    }

    /**************************** Click Listeners with ButterKnife *****************************/

    @OnClick({R.id.tv_text_size_minus, R.id.tv_text_size_add, R.id.iv_spacing_minus, R.id.iv_spacing_add, R.id.tv_auto_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_text_size_minus:
                // The cached size is decremented first, then setTextSize saves it, refreshes the
                // buttons and notifies. At 14 a click does nothing.
                if (textSize > 14) { // 最小设置只能到14
                    --textSize;
                    setTextSize(textSize);
                }
                break;
            case R.id.tv_text_size_add:
                if (textSize < 20) { // 最大设置只能到20
                    ++textSize;
                    setTextSize(textSize);
                }
                break;
            case R.id.iv_spacing_minus:
                if (spacing > 0.6) { // 最小设置
                    // Steps down by 0.1f, so 0.8 becomes about 0.7 and both buttons stay opaque. A
                    // spacing already at 0.6 or lower ignores the click.
                    spacing -= 0.1f;
                    setSpacing(spacing);
                }
                break;
            case R.id.iv_spacing_add:
                // A spacing at 1.0 or above ignores the click.
                if (spacing < 1.0) { // 最大设置
                    spacing += 0.1f;
                    setSpacing(spacing);
                }
                break;
            case R.id.tv_auto_read:
                // Auto-read keeps no setting here; the click is only passed on to the listener.
                if (settingMenuListener != null) {
                    settingMenuListener.onAutoReadClick();
                }
                break;
            default:
                break;
        }
    }



    /**
     * @description 监听回调
     */
    public void setSettingMenuAction(SettingMenuListener settingMenuListener) {
        // Changes made before a listener is set are saved but not reported.
        this.settingMenuListener = settingMenuListener;
    }

    @Override
    public void setVisibility(int visibility) {
        // After the base change, realigns the page-mode tab with the stored mode on every call,
        // whether showing or hiding, so a mode saved elsewhere is reflected.
        super.setVisibility(visibility);

        int i;
        if (2 == ReadSettingManager.getInstance().getPageMode()) {
            i = 0;
        } else if (1 == ReadSettingManager.getInstance().getPageMode()) {
            i = 1;
        } else {
            i = 2;
        }

        sliding_view_over_type.setCurrentTab(i);
    }
}
