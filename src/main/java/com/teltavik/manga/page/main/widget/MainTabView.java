/*
 * Custom bottom bar of five tab slots inflated through MainTabBinding, whose look depends on
 * values read from SpUtils. initView sets slot visibility for the inbox and rewards tabs, chooses
 * the rewards icon source, and wires debounced clicks that each call selectTab with a fixed index.
 * selectTab first resets the icons and all five labels to the unselected state, then highlights
 * one slot and forwards the index to the listener. Slot names do not match indices: layoutThird is
 * 0, layoutFirst 1, layoutFifth 2, layoutFourth 3 and layoutSecond 4.
 */
package com.teltavik.manga.page.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.res.ResourcesCompat;

import com.teltavik.manga.R;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import app.common.SpUtils;
import app.databinding.MainTabBinding;
import app.inbox.InboxManager;

import kotlin.Unit;

public class MainTabView extends ConstraintLayout {

    public MainTabBinding binding;
    /**
     * Set through setOnTabClickListener. It may be null, in which case selectTab only changes the
     * visuals.
     */
    public OnTabClickListener tabClickListener;

    /**
     * Selects index 1 in code, which reaches the listener exactly as a tap on the first slot does.
     */
    public void selectDiscover() {
        selectTab(1);
    }

    /**
     * Relabels the first slot only. A later selectTab call resets its icon to tab_discover_off or
     * tab_discover_on.
     */
    public void setDiscoverTab(String string, int iconRes) {
        binding.labelFirst.setText(string);
        binding.iconFirst.setImageResource(iconRes);
    }

    public interface OnTabClickListener {
        void onTabSelected(int tabIndex);
    }

    public MainTabView(Context context) {
        super(context);
        initView(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * The red dot controlled here is dividerFirst; dividerSecond is driven by updateSignedRedDot
     * instead.
     */
    public void setShowRedDot(boolean show) {
        if (show) {
            binding.dividerFirst.setVisibility(View.VISIBLE);
        } else {
            binding.dividerFirst.setVisibility(View.GONE);
        }
    }

    public final void initView(Context context) {
        binding = MainTabBinding.inflate(LayoutInflater.from(context), this, true);
        // The inbox slot is hidden unless InboxManager shows the inbox, the same check TabProvider
        // makes.
        if (InboxManager.getInstance().isInboxShown()) {
            binding.layoutSecond.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSecond.setVisibility(View.GONE);
        }
        updateSignedRedDot();
        // The rewards slot stays hidden when config_welfare_state is 1, which is also the default
        // when unset, or when config_vest is true. Any other state shows it.
        int welfareState = SpUtils.getInt("config_welfare_state", 1);
        if (welfareState == 1 || SpUtils.getBoolean("config_vest", false)){
            //关闭福利
            binding.layoutFifth.setVisibility(View.GONE);
        }else {
            binding.layoutFifth.setVisibility(View.VISIBLE);
            // Both rewards icons are hidden first. With an empty SVG path, the bitmap icon is made
            // visible and loaded through Glide. Otherwise the SVG loads and is shown only from the
            // showWelfareIcon callback.
            binding.svgIcon.setVisibility(View.GONE);
            binding.iconFifth.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(getWelfareSvgPath())) {
                binding.iconFifth.setVisibility(View.VISIBLE);
                Glide.with(binding.iconFifth).load(getWelfarePath()).placeholder(R.drawable.tab_rewards_off).into(binding.iconFifth);
            } else {
                binding.svgIcon.loadSvga(R.drawable.tab_rewards_off, getWelfareSvgPath(), this::showWelfareIcon);
            }
        }
        // Each slot ignores repeat taps within 1000 ms.
        ClickUtils.applySingleDebouncing(binding.layoutThird, 1000, this::onHomeClick);
        ClickUtils.applySingleDebouncing(binding.layoutFirst, 1000, this::onDiscoverClick);
        ClickUtils.applySingleDebouncing(binding.layoutFifth, 1000, this::onRewardsClick);
        ClickUtils.applySingleDebouncing(binding.layoutSecond, 1000, this::onInboxClick);
        ClickUtils.applySingleDebouncing(binding.layoutFourth, 1000, this::onMeClick);
    }

    public void updateSignedRedDot() {
        // The dot appears only when config_signed_open is true and config_signed_in is false;
        // every other combination hides it.
        boolean signFlag = SpUtils.getBoolean("config_signed_open", false);
        if (!signFlag) {
            binding.dividerSecond.setVisibility(GONE);
            return;
        }
        boolean signedIn = SpUtils.getBoolean("config_signed_in", false);
        if (!signedIn) {
            binding.dividerSecond.setVisibility(VISIBLE);
        } else {
            binding.dividerSecond.setVisibility(GONE);
        }
    }

    private void onHomeClick(View v) {
        selectTab(0);
    }

    private void onDiscoverClick(View v) {
        selectTab(1);
    }

    private void onRewardsClick(View v) {
        selectTab(2);
    }

    private void onInboxClick(View v) {
        selectTab(4);
    }

    private void onMeClick(View v) {
        selectTab(3);
    }

    /**
     * Any index outside 0 to 4 leaves all tabs unselected and never calls the listener.
     */
    public void selectTab(int index) {
        binding.iconThird.setImageResource(R.drawable.tab_library_off);
        binding.iconFirst.setImageResource(R.drawable.tab_discover_off);
        binding.iconSecond.setImageResource(R.drawable.tab_inbox_off);
        binding.iconFourth.setImageResource(R.drawable.tab_me_off);
        // Rewards icon reset: with no SVG path, the bitmap is reloaded from the stored path, or
        // set to tab_rewards_off when that path is empty too. With an SVG path, the bitmap is
        // hidden and the SVG is shown.
        if (TextUtils.isEmpty(getWelfareSvgPath())) {
            if (TextUtils.isEmpty(getWelfarePath())) {
                binding.iconFifth.setImageResource(R.drawable.tab_rewards_off);
            } else {
                Glide.with(binding.iconFifth).load(getWelfarePath()).placeholder(R.drawable.tab_rewards_off).into(binding.iconFifth);
            }
        } else {
            binding.iconFifth.setVisibility(INVISIBLE);
            binding.svgIcon.setVisibility(VISIBLE);
        }
        binding.labelThird.setTextColor(getResources().getColor(R.color.white_40));
        binding.labelFirst.setTextColor(getResources().getColor(R.color.white_40));
        binding.labelFifth.setTextColor(getResources().getColor(R.color.white_40));
        binding.labelSecond.setTextColor(getResources().getColor(R.color.white_40));
        binding.labelFourth.setTextColor(getResources().getColor(R.color.white_40));

        // Every label is set to the regular poppins font, and no branch below applies a bold one.
        binding.labelThird.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins));
        binding.labelFirst.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins));
        binding.labelFifth.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins));
        binding.labelSecond.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins));
        binding.labelFourth.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins));

        switch (index) {
            case 0:
                binding.iconThird.setImageResource(R.drawable.tab_library_on);
                binding.labelThird.setTextColor(getResources().getColor(R.color.tab_text_select_color));
                if (tabClickListener != null) {
                    tabClickListener.onTabSelected(0);
                }
                break;
            case 1:
                binding.iconFirst.setImageResource(R.drawable.tab_discover_on);
                binding.labelFirst.setTextColor(getResources().getColor(R.color.tab_text_select_color));
                if (tabClickListener != null) {
                    tabClickListener.onTabSelected(1);
                }
                break;
            // Selecting rewards swaps in the bitmap icon and hides the SVG and the sign-in dot. It
            // then loads the selected icon path with tab_rewards_on as the placeholder.
            case 2:
                binding.iconFifth.setVisibility(VISIBLE);
                binding.svgIcon.setVisibility(GONE);
                binding.dividerSecond.setVisibility(GONE);
                Glide.with(binding.iconFifth).load(getWelfareSelectIconPath()).placeholder(R.drawable.tab_rewards_on).into(binding.iconFifth);
                binding.labelFifth.setTextColor(getResources().getColor(R.color.tab_text_select_color));
                if (tabClickListener != null) {
                    tabClickListener.onTabSelected(2);
                }
                break;
            // Index 4 is the inbox slot and index 3 below is me; the listener receives the same
            // number.
            case 4:
                binding.iconSecond.setImageResource(R.drawable.tab_inbox_no);
                binding.labelSecond.setTextColor(getResources().getColor(R.color.tab_text_select_color));
                if (tabClickListener != null) {
                    tabClickListener.onTabSelected(4);
                }
                break;
            case 3:
                binding.iconFourth.setImageResource(R.drawable.tab_me_on);
                binding.labelFourth.setTextColor(getResources().getColor(R.color.tab_text_select_color));
                if (tabClickListener != null) {
                    tabClickListener.onTabSelected(3);
                }
                break;
        }
    }

    /**
     * 获取福利图标的地址
     *
     * @return 福利图标的地址
     */
    private String getWelfarePath() {
        // A non-empty GIF path takes precedence over the static icon path; when both are empty the
        // result is empty.
        String path = SpUtils.getString("config_welfare_icon", "");
        String welfareGifPath = SpUtils.getString("config_welfare_gif_icon", "");
        if (TextUtils.isEmpty(welfareGifPath)) {
            return path;
        } else {
            return welfareGifPath;
        }
    }

    /**
     * 获取福利选中图标的地址
     *
     * @return 福利图标的地址
     */
    private String getWelfareSelectIconPath() {
        String path = SpUtils.getString("config_welfare_select_icon", "");
        return path;
    }

    /**
     * 获取福利图标SVG的地址
     *
     * @return 福利图标SVG的地址
     */
    private String getWelfareSvgPath() {
        String path = SpUtils.getString("config_welfare_svg_icon", "");
        return path;
    }

    /**
     * Callback passed to loadSvga. It makes the SVG icon visible and returns null.
     */
    private Unit showWelfareIcon() {
        binding.svgIcon.setVisibility(VISIBLE);
        return null;
    }


}
