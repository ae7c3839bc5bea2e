/*
 * Renders the block shown in place of a locked novel chapter and turns taps on it into calls on an
 * UnlockListener. bindChapter fills the view from a ChapterItem, the stored coin and bonus
 * balances and the video-unlock counts. It then calls updateUnlockButton, which picks unlockType
 * through computeUnlockType, and applyTheme, which colours everything from the reader's night mode
 * and page background. onClick reads unlockType and the auto-unlock icon state set by those calls,
 * so bindChapter must run before taps mean anything. updatePassCard is a separate entry point that
 * only touches the pass-card views.
 */
package com.teltavik.manga.page.novel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.novel.bean.BookBackgroundBean;
import com.teltavik.manga.page.novel.bean.PassCard;
import com.teltavik.manga.ui.mine.dialog.PassCardTipsDialog;

import app.common.FontSpan;
import app.common.Navigator;
import app.common.SpUtils;
import app.novel.lib.common.util.TouchUtils;
import app.config.AppConstants;
import analytics.EventLogger;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import app.reader.core.page.novel.chapter.ChapterItem;
import app.reader.core.page.novel.setting.ReadSettingManager;

public class ChapterUnlockView extends ConstraintLayout {

    public TextView chapterNameText;
    public TextView balanceText;
    public TextView coinBalanceText;
    public TextView coinsText;

    public TextView bonusBalanceText;
    public TextView bonusText;
    public ImageView coinsTipsIcon;

    public VIPUnLockChapterTextView1 videoUnlockView;
    public UnLockChapterTextView accountUnlockView;
    public TextView autoUnlockText;
    public ImageView autoUnlockIcon;
    public TextView previewContent;
    public View divider;
    public View autoUnlockLayout;
    public View balanceLayout;
    public TextView specialPassCountText;
    public TextView passCardCountText;
    public TextView passCardBalanceText;
    public ConstraintLayout useCardLayout;
    public ImageView usePassCardIcon;
    public TextView useCardText;
    public RoundedImageView useCardBg;
    public View passCardBar;
    public ImageView passCardTipIcon;

    // 0: coins, 1: bonus, 3: coins plus bonus, 4: balance not enough
    public int unlockType = 4;
    /**
     * Holds chapter.getBookId(), not a chapter number, and keys the stored auto-unlock flag, so
     * that flag is shared by every chapter with the same id.
     */
    public int chapterId;
    /**
     * Chapter number handed to every UnlockListener callback.
     */
    public int chapterIndex;
    public UnlockListener unlockListener;
    /**
     * Static, so setUseBonusUnlock on any instance changes the rule for all instances and for
     * computeUnlockType. It must not be null, because computeUnlockType unboxes it whenever the
     * checks before it pass.
     */
    public static Boolean useBonusUnlock = true;

    public ChapterUnlockView(Context context) {
        super(context);
        initView(context);
    }

    public ChapterUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChapterUnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view and caches the child views; every constructor calls it,
     * so all fields are set before any other method runs.
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chapter_unlock, this);
        divider = view.findViewById(R.id.v_divider);
        chapterNameText = view.findViewById(R.id.tv_chapter_name);
        autoUnlockIcon = view.findViewById(R.id.iv_auto_unlock);
        autoUnlockText = view.findViewById(R.id.tv_auto_unlock);
        balanceText = view.findViewById(R.id.tv_balance);
        coinBalanceText = view.findViewById(R.id.tv_coin_balance);
        coinsText = view.findViewById(R.id.tv_coins);

        bonusBalanceText = view.findViewById(R.id.tv_bonus_balance);
        bonusText = view.findViewById(R.id.tv_bonus);

        coinsTipsIcon = view.findViewById(R.id.iv_coins_tips);
        videoUnlockView = view.findViewById(R.id.btn_video_unlock);

        accountUnlockView = view.findViewById(R.id.btn_account_unlock);
        previewContent = view.findViewById(R.id.tv_preview_content);
        autoUnlockLayout = view.findViewById(R.id.ll_auto_unlock);
        balanceLayout = view.findViewById(R.id.ll_balance);
        passCardBar = view.findViewById(R.id.v_pass_card_bar);
        useCardLayout = view.findViewById(R.id.cons_use_card);
        passCardBalanceText = view.findViewById(R.id.tv_pass_card_balance);
        passCardCountText = view.findViewById(R.id.tv_unlock_pass_card_count);
        specialPassCountText = view.findViewById(R.id.tv_special_pass_count);
        usePassCardIcon=view.findViewById(R.id.iv_use_pass_card);
        passCardTipIcon=view.findViewById(R.id.iv_pass_card_tip);
        useCardBg = view.findViewById(R.id.iv_use_card_bg);
        useCardText = view.findViewById(R.id.tv_use_card);
        ImageView sp=view.findViewById(R.id.iv_special_pass);
        // applySingleDebouncing drops repeat clicks within its interval, so a double tap cannot
        // fire two unlock or purchase callbacks; onClick then switches on the tapped view's id.
        ClickUtils.applySingleDebouncing(new View[]{accountUnlockView, coinsTipsIcon,
                autoUnlockLayout, balanceLayout,bonusText,videoUnlockView,passCardTipIcon,useCardLayout}
                , this::onClick);

    }


    /**
     * Call once per chapter shown: it resets the ids, texts, balances, unlockType and theme.
     * unlockedCount and remainingCount feed both the video label and its visibility.
     */
    public void bindChapter(ChapterItem chapter, boolean isVipUser, int unlockedCount, int remainingCount) {
        chapterId = chapter.getBookId();
        chapterIndex = chapter.getChapter();
        chapterNameText.setText(chapter.getChapterName());

        //自动解锁
        boolean autoUnlock = SpUtils.getBoolean("is_auto_unlock_" + this.chapterId, false);
        autoUnlockIcon.setSelected(autoUnlock);

        previewContent.setText(chapter.getPreviewContent());
        // Vertical shader over the preview text: full colour at the top fading to transparent at
        // 190dp, and CLAMP keeps everything below that transparent, so the preview fades out.
        // applyTheme, called at the end of this method, replaces this shader with one built from
        // the theme text colour.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, SizeUtils.dp2px(190), Color.parseColor("#CC000000"), Color.TRANSPARENT, Shader.TileMode.CLAMP);
        previewContent.getPaint().setShader(linearGradient);

        // Both balances default to 0. With both at 0, computeUnlockType gives type 4 unless a cost
        // is zero or less.
        int coins = SpUtils.getInt("balance_coin", 0);
        coinBalanceText.setText(String.valueOf(coins));
        int bonus = SpUtils.getInt("balance_bonus", 0);
        bonusBalanceText.setText(String.valueOf(bonus));

        // The formatted label must contain "(" and "/", since indexOf returns -1 otherwise and
        // setSpan would throw. For a rendered text such as "x (2/5)", negativeIndex is 2,
        // splitIndex 4 and leftEndIndex 6, so the grey colour covers 2 to 7 and the three
        // one-character spans land on "(", "/" and ")".
        String leftTimes = getResources().getString(R.string.watch_video_unlock, unlockedCount, remainingCount);
        SpannableString spannableString = new SpannableString(leftTimes);

        int negativeIndex = leftTimes.indexOf("(");
        int leftEndIndex = leftTimes.length() - 1;
        int splitIndex = leftTimes.indexOf("/");

        // 14sp converted to pixels, because the one-argument AbsoluteSizeSpan takes its size in
        // pixels.
        int fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#C0C0C0"));
        spannableString.setSpan(colorSpan, negativeIndex, leftEndIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置前缀括号的尺寸距离
        AbsoluteSizeSpan sizespan3 = new AbsoluteSizeSpan(fontSize);
        spannableString.setSpan(sizespan3, negativeIndex, negativeIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan sizespan4 = new AbsoluteSizeSpan(fontSize);
        spannableString.setSpan(sizespan4, splitIndex, splitIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置后缀括号的尺寸距离
        AbsoluteSizeSpan sizespan5 = new AbsoluteSizeSpan(fontSize);
        spannableString.setSpan(sizespan5, leftEndIndex, leftEndIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置字体
        spannableString.setSpan(new FontSpan(Typeface.SERIF),
                negativeIndex, negativeIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new FontSpan(Typeface.SERIF),
                splitIndex, splitIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new FontSpan(Typeface.SERIF),
                leftEndIndex, leftEndIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        videoUnlockView.setText(spannableString);

        // 非VIP用户且看广告次数未满
        boolean showVideo = !isVipUser && unlockedCount < remainingCount;
        videoUnlockView.setVisibility(showVideo ? VISIBLE : GONE);
        // Uses the balances just read, so the button text and unlockType match the numbers on
        // screen.
        updateUnlockButton(chapter, coins, bonus);
        applyTheme(ReadSettingManager.getInstance().isNightMode());

        if(ReadSettingManager.getInstance().getPageMode()==2){
            divider.setVisibility(VISIBLE);
        }else{
            divider.setVisibility(GONE);
        }

    }

    /**
     * Lets a caller tell whether a touch landed on the account button, the auto-unlock row or the
     * balance row; the video button and pass-card views are not checked.
     */
    public boolean isTouchInUnlockArea(MotionEvent event) {
        return TouchUtils.isTouchInView(accountUnlockView, event)
                || TouchUtils.isTouchInView(autoUnlockLayout, event)
                || TouchUtils.isTouchInView(balanceLayout, event);
    }

    /**
     * A null passCard counts as zero of each kind. Example: general 0 and special 2 enable the
     * use-card area at full colour with the special icon, while 0 and 0 dim the border, text and
     * icon and disable the area, so taps on it do not reach onClick.
     */
    public void updatePassCard(PassCard passCard) {
        int general = 0;
        int special = 0;
        if (passCard != null) {
            general = passCard.getGeneral();
            special = passCard.getSpecial();
        }
        if (general > 0 || special > 0) {
            useCardBg.setBorderColor(Color.parseColor("#FE582D"));
            useCardBg.setImageDrawable(new ColorDrawable(Color.parseColor("#1AFE582D")));
            useCardText.setTextColor(Color.parseColor("#FE582D"));
            usePassCardIcon.setAlpha(1f);
            useCardLayout.setEnabled(true);
        } else {
            useCardBg.setBorderColor(Color.parseColor("#4DFE582D"));
            useCardBg.setImageDrawable(new ColorDrawable(Color.parseColor("#1AFE582D")));
            useCardText.setTextColor(Color.parseColor("#4DFE582D"));
            usePassCardIcon.setAlpha(0.3f);
            useCardLayout.setEnabled(false);
        }
        if (special > 0) {
            usePassCardIcon.setImageResource(R.drawable.ic_pass_card_special);
        } else {
            usePassCardIcon.setImageResource(R.drawable.ic_pass_card_normol);
        }

        passCardCountText.setText(String.valueOf(general));
        specialPassCountText.setText(String.valueOf(special));
    }

    /**
     * Works in two passes. The first sets alpha, the auto-unlock icon, the pass-card bar and the
     * pass-card text colours by night mode. Its colours for the chapter name, balance, coin and
     * bonus texts are then overwritten by the second pass, which takes them from the current page
     * background.
     */
    public void applyTheme(boolean isNightMode) {
        videoUnlockView.applyTheme(isNightMode);

        if (isNightMode) {
            videoUnlockView.setAlpha(0.8f);
            accountUnlockView.setAlpha(0.8f);

            chapterNameText.setTextColor(getResources().getColor(R.color.book_page_font_night));
            balanceText.setTextColor(getResources().getColor(R.color.tv_catalog_total));
            coinBalanceText.setTextColor(getResources().getColor(R.color.tv_catalog_total));
            coinsText.setTextColor(getResources().getColor(R.color.tv_catalog_total));
            bonusBalanceText.setTextColor(getResources().getColor(R.color.tv_catalog_total));
            bonusText.setTextColor(getResources().getColor(R.color.tv_catalog_total));
            autoUnlockIcon.setImageResource(R.drawable.btn_auto_unlock_selector_night);
            passCardBar.setBackgroundResource(R.drawable.shape_unlock_pass_card_bg_night);
            passCardBalanceText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            passCardCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            specialPassCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        } else {
            videoUnlockView.setAlpha(1f);
            accountUnlockView.setAlpha(1f);

            chapterNameText.setTextColor(getResources().getColor(R.color.book_page_font));
            balanceText.setTextColor(getResources().getColor(R.color.book_page_font));
            coinBalanceText.setTextColor(getResources().getColor(R.color.book_page_font));
            coinsText.setTextColor(getResources().getColor(R.color.book_page_font));
            bonusBalanceText.setTextColor(getResources().getColor(R.color.book_page_font));
            bonusText.setTextColor(getResources().getColor(R.color.book_page_font));

            autoUnlockIcon.setImageResource(R.drawable.btn_auto_unlock_selector);
            passCardBalanceText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            passCardCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            specialPassCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

            BookBackgroundBean bookBackgroundBean = ReadSettingManager.getInstance().getBookBackground();
            // The pass-card bar gets the solid background for an image page or the BG_0 colour
            // style, and the transparent one for BG_1 to BG_4. Any other style keeps the previous
            // background.
            if (bookBackgroundBean.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
                passCardBar.setBackgroundResource(R.drawable.shape_unlock_pass_card_bg);
            } else {
                com.teltavik.manga.page.novel.model.PageStyle pageType = bookBackgroundBean.getBackgroundColor().getPageStyleType();
                switch (pageType) {
                    case BG_0:
                        passCardBar.setBackgroundResource(R.drawable.shape_unlock_pass_card_bg);
                        break;
                    case BG_1:
                    case BG_2:
                    case BG_3:
                    case BG_4:
                        passCardBar.setBackgroundResource(R.drawable.shape_unlock_pass_card_transparency_bg);
                        break;
                }
            }

        }


        BookBackgroundBean bookBackgroundBean = ReadSettingManager.getInstance().getBookBackground();

        // getBgTextColor must be a string Color.parseColor accepts, such as "#RRGGBB", or an
        // IllegalArgumentException is thrown. The same colour tints the texts, both tip icons and
        // the top of the preview gradient, replacing the shader set in bindChapter.
        if (bookBackgroundBean.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
            BookBackgroundBean.BackgroundImage backgroundImage = bookBackgroundBean.getBackgroundImage();
            chapterNameText.setTextColor(Color.parseColor(backgroundImage.getBgTextColor()));
            autoUnlockText.setTextColor(Color.parseColor(backgroundImage.getBgTextColor()));
            balanceText.setTextColor(Color.parseColor(backgroundImage.getBgTextColor()));
            coinBalanceText.setTextColor(Color.parseColor(backgroundImage.getBgTextColor()));
            coinsText.setTextColor(Color.parseColor(backgroundImage.getBgTextColor()));
            bonusBalanceText.setTextColor(Color.parseColor(backgroundImage.getBgTextColor()));
            bonusText.setTextColor(Color.parseColor(backgroundImage.getBgTextColor()));

            LinearGradient linearGradient = new LinearGradient(0, 0, 0, SizeUtils.dp2px(190), Color.parseColor(backgroundImage.getBgTextColor()), Color.TRANSPARENT, Shader.TileMode.CLAMP);
            previewContent.getPaint().setShader(linearGradient);

            coinsTipsIcon.setColorFilter(Color.parseColor(backgroundImage.getBgTextColor()));
            passCardTipIcon.setColorFilter(Color.parseColor(backgroundImage.getBgTextColor()));

        } else {

            // getTextColor returns a colour resource id, resolved here against the application
            // context.
            BookBackgroundBean.BackgroundColor backgroundColor = bookBackgroundBean.getBackgroundColor();

            chapterNameText.setTextColor(ContextCompat.getColor(Utils.getApp(), backgroundColor.getTextColor()));
            autoUnlockText.setTextColor(ContextCompat.getColor(Utils.getApp(), backgroundColor.getTextColor()));
            balanceText.setTextColor(ContextCompat.getColor(Utils.getApp(), backgroundColor.getTextColor()));
            coinBalanceText.setTextColor(ContextCompat.getColor(Utils.getApp(), backgroundColor.getTextColor()));
            coinsText.setTextColor(ContextCompat.getColor(Utils.getApp(), backgroundColor.getTextColor()));
            bonusBalanceText.setTextColor(ContextCompat.getColor(Utils.getApp(), backgroundColor.getTextColor()));
            bonusText.setTextColor(ContextCompat.getColor(Utils.getApp(), backgroundColor.getTextColor()));
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, SizeUtils.dp2px(190), ContextCompat.getColor(Utils.getApp(), backgroundColor.getTextColor()), Color.TRANSPARENT, Shader.TileMode.CLAMP);
            previewContent.getPaint().setShader(linearGradient);
            coinsTipsIcon.setColorFilter(ContextCompat.getColor(Utils.getApp(), backgroundColor.getTextColor()));
            passCardTipIcon.setColorFilter(ContextCompat.getColor(Utils.getApp(), backgroundColor.getTextColor()));

        }
    }


    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_video_unlock:
                if (unlockListener != null) {
                    unlockListener.onVideoUnlock(chapterIndex);
                }
                break;
            case R.id.btn_account_unlock:
                if (unlockListener != null) {
                    // Type 4 means the balance cannot cover the chapter, so the listener is asked
                    // to buy coins. Any other type goes to onUnlock with the auto-unlock icon
                    // state as the remember flag.
                    if (unlockType == 4) {
                        unlockListener.onCoinUnlock(chapterIndex);
                    } else {
                        unlockListener.onUnlock(chapterIndex, unlockType, autoUnlockIcon.isSelected());
                    }
                }
                break;

            case R.id.ll_auto_unlock:
                // Writes the inverted flag under the same key bindChapter reads; the icon's
                // selected state is reloaded from that key only by the next bindChapter.
                boolean isSelected = !autoUnlockIcon.isSelected();
                SpUtils.put("is_auto_unlock_" + chapterId, isSelected);
                if (unlockListener != null) {
                    unlockListener.onAutoUnlockToggle(chapterIndex, unlockType);
                }
                break;

            case R.id.ll_balance:
                MainActivity.start(getContext(), 3);
                break;
            case R.id.tv_get_bonus_tips:
                String url = AppConstants.WEB_BASE_URL + "#/welfarePage";
                Navigator.openUrl(getContext(), url);
                EventLogger.logEventWithFlag("me_click", "earn_bonus_click");
                break;
            case R.id.iv_pass_card_tip:
                PassCardTipsDialog passCardTipsDialog=new PassCardTipsDialog();
                // Casts the view's context to FragmentActivity, so the view must be inflated with
                // such an activity's context or this tap throws ClassCastException.
                passCardTipsDialog.showSafely(((FragmentActivity) getContext()).getSupportFragmentManager());
                break;
            case R.id.cons_use_card:
                if(unlockListener != null){
                    // Sends 4 as the type. The account button never passes 4 to onUnlock, so
                    // within onUnlock this value comes only from the pass-card area.
                    unlockListener.onUnlock(chapterIndex, 4, autoUnlockIcon.isSelected());
                }
                break;
        }
    }

    /**
     * Stores the computed type before choosing text and icon, because onClick reads unlockType.
     * The auto-unlock row is hidden only in the default case, where no unlock is possible.
     */
    public final void updateUnlockButton(ChapterItem chapter, int coins, int bonus) {
        int coinCost = chapter.getCoinCost();
        int bonusCost = chapter.getBonusCost();
        unlockType = computeUnlockType(coins, bonus, coinCost, bonusCost);

        switch (unlockType) {
            case 0:
                accountUnlockView.setText(getResources().getString(R.string.n_coins_unlock, coinCost));
                accountUnlockView.setIcon(R.drawable.unlock_by_coins);
                autoUnlockLayout.setVisibility(VISIBLE);
                break;
            case 1:
                accountUnlockView.setText(getResources().getString(R.string.n_bonus_unlock, bonusCost));
                accountUnlockView.setIcon(R.drawable.un_lock_by_bonus);
                autoUnlockLayout.setVisibility(VISIBLE);
                break;
            default:
                accountUnlockView.setText(getResources().getString(R.string.purchase_coins));
                accountUnlockView.setIcon(R.drawable.unlock_by_coins);
                autoUnlockLayout.setVisibility(GONE);
                break;
            case 3:
                // Shows the coins to be spent and the shortfall covered by bonus: coins 30 with
                // coinCost 60 gives 30 and 30.
                accountUnlockView.setText(getResources().getString(R.string.n_coins_bonus_unlock, coins, coinCost - coins));
                accountUnlockView.setIcon(R.drawable.unlock_by_coins);
                autoUnlockLayout.setVisibility(VISIBLE);
                break;
        }
    }

    // 0: coins, 1: bonus, 3: coins plus bonus, 4: balance not enough
    public static int computeUnlockType(int coins, int bonus, int coinCost, int bonusCost) {
        // Checks run in the order coins alone, coins plus bonus, bonus alone. Example: coins 30,
        // bonus 50, coinCost 60 gives 3. Coins 0, bonus 100, coinCost 60, bonusCost 80 skips type
        // 3, which needs coins above 0, and gives 1. With useBonusUnlock false, only 0 or 4 can
        // result.
        if (coins >= coinCost) {
            return 0;
        } else if (coins > 0 && coins + bonus >= coinCost && useBonusUnlock) {
            return 3;
        } else if (bonus >= bonusCost && useBonusUnlock) {
            return 1;
        } else {
            return 4;
        }
    }

    /**
     * Replaces any earlier listener. With none set, the buttons that would call it do nothing,
     * though the auto-unlock row still writes its preference.
     */
    public void setChapterUnLockAction(UnlockListener listener) {
        unlockListener = listener;
    }

    /**
     * Writes the static field, so it affects every ChapterUnlockView and later computeUnlockType
     * calls; the shown button changes only at the next updateUnlockButton.
     */
    public void setUseBonusUnlock(Boolean useBonusUnlock1) {
        useBonusUnlock = useBonusUnlock1;
    }

    /**
     * Every callback receives chapterIndex as index. type carries unlockType, or 4 when onUnlock
     * is called from the pass-card area.
     */
    public interface UnlockListener {
        void onVideoUnlock(int index);
        void onUnlock(int index, int type, boolean remember);
        void onCoinUnlock(int index);
        void onAutoUnlockToggle(int index, int type);
    }
}
