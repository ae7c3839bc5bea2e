/*
 * Shows the reading-reward rules as a dialog, with up to three reward tiers from the shared
 * ReadTaskManager singleton. Each tier shows its bonus amount, its required minutes, and a
 * progress bar filled from today's read time. onCreateView styles the window first, then inflates
 * the binding, and only then wires listeners and fills in progress, because both of those steps
 * dereference the binding. The welfare link is hidden, and its click is ignored, while the
 * "config_vest" preference is true.
 */
package com.teltavik.manga.page.novel.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.BarHide;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.ReadTaskBean;
import com.teltavik.manga.ui.mine.dialog.BaseDialogFragment;

import app.config.AppConstants;
import app.common.Navigator;
import app.common.SpUtils;
import app.novel.reader.common.setup.FragmentInitializer;
import app.databinding.DialogReadRewardExplainBinding;
import app.reader.core.page.read.task.ReadTaskManager;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;
import java.util.Locale;

/**
 * @Description: 规则说明
 */
public class ReadRewardExplainDialog extends BaseDialogFragment {
    /**
     * Assigned only in onCreateView, so initListeners and updateTaskProgress must not run before
     * inflation.
     */
    public DialogReadRewardExplainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentInitializer.init(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window styling is applied only when a dialog exists: a full-screen window, a bottom
        // slide animation, and a hidden status bar through ImmersionBar.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setWindowAnimations(R.style.bottom_dialog_anim_style);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);


            ImmersionBar ele = ImmersionBar.with(this);
            ele.statusBarDarkFont(true, 0.2f);
            ele.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
            ele.init();
        }

        // The third argument is false because the framework attaches the returned root view
        // itself.
        binding = DialogReadRewardExplainBinding.inflate(inflater, container, false);

        initListeners();

        updateTaskProgress();

        return binding.getRoot();
    }

    public final void initListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvWelfare.setOnClickListener(this::openWelfarePage);
        // Visibility follows the same preference that openWelfarePage checks again on click.
        binding.tvWelfare.setVisibility(SpUtils.getBoolean("config_vest", false) ? View.GONE : View.VISIBLE);
    }

    public final void updateTaskProgress() {
        List<ReadTaskBean> list = ReadTaskManager.getInstance().taskList;
        // Returns before touching any view when there are no tasks or no read record for today, so
        // the labels and bars keep their layout defaults.
        if (list.isEmpty()) return;
        if (ReadTaskManager.getInstance().readRecord == null) return;

        binding.tvAwardFirst.setText(String.format(Locale.getDefault(), "+%d", list.get(0).getAwardAmount(ReadTaskBean.AwardType.BONUS.getAwardType())));
        // Need time is divided by 60 and shown as whole minutes, and the integer division
        // truncates: 150 becomes "2 min".
        binding.tvTimeFirst.setText(String.format(Locale.getDefault(), "%d min", list.get(0).getNeedTime() / 60));

        // The second and third tiers are filled only when the list has that many entries.
        if (list.size() > 1) {
            binding.tvAwardSecond.setText(String.format(Locale.getDefault(), "+%d", list.get(1).getAwardAmount(ReadTaskBean.AwardType.BONUS.getAwardType())));
            binding.tvTimeSecond.setText(String.format(Locale.getDefault(), "%d min", list.get(1).getNeedTime() / 60));
        }

        if (list.size() > 2) {
            binding.tvAwardThird.setText(String.format(Locale.getDefault(), "+%d", list.get(2).getAwardAmount(ReadTaskBean.AwardType.BONUS.getAwardType())));
            binding.tvTimeThird.setText(String.format(Locale.getDefault(), "%d min", list.get(2).getNeedTime() / 60));
        }

        // Adds the pending counter to the recorded time for today, so both count toward every
        // tier.
        int readTime = ReadTaskManager.getInstance().pendingReadTime + ReadTaskManager.getInstance().readRecord.getTodayReadTime();
        // A reached tier gets a solid-colour step marker and a full bar.
        if (readTime >= list.get(0).getNeedTime()) {
            binding.ivStepFirst.setImageDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(Utils.getApp(), R.color.tab_text_main)));
            binding.pbFirst.setProgress(100);
        } else {
            // The first bar measures from zero: readTime 300 against need 600 gives 50.
            int progressFirst = (int) (((float) readTime / list.get(0).getNeedTime()) * 100);
            binding.pbFirst.setProgress(Math.max(progressFirst, 0));
        }
        if (list.size() > 1) {
            if (readTime >= list.get(1).getNeedTime()) {
                binding.ivStepSecond.setImageDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(Utils.getApp(), R.color.tab_text_main)));
                binding.pbSecond.setProgress(100);
            } else {
                // The second bar measures only the span between tier one and tier two. With needs
                // 600 and 1200, readTime 900 gives 300/600*100 = 50, while readTime 300 gives -50,
                // which is clamped to 0.
                int progressSecond = (int) ((float) (readTime - list.get(0).getNeedTime()) / (float) (list.get(1).getNeedTime() - list.get(0).getNeedTime()) * 100);
                binding.pbSecond.setProgress(Math.max(progressSecond, 0));
            }
        }

        if (list.size() > 2) {
            if (readTime >= list.get(2).getNeedTime()) {
                binding.ivStepThird.setImageDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(Utils.getApp(), R.color.tab_text_main)));
                binding.pbThird.setProgress(100);
            } else {
                // Same segment formula as the second bar, using the span between tier two and tier
                // three.
                int progressThird = (int) ((float) (readTime - list.get(1).getNeedTime()) / (float) (list.get(2).getNeedTime() - list.get(1).getNeedTime()) * 100);
                binding.pbThird.setProgress(Math.max(progressThird, 0));
            }
        }
    }

    private void onBackClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void openWelfarePage(View view) {
        // Drops rapid repeat clicks; the preference is checked again so the page never opens while
        // the link is meant to be hidden.
        if (Navigator.isFastClick()) return;
        if (SpUtils.getBoolean("config_vest", false)) return;


        // Opens a hash route under the web base URL.
        String url = AppConstants.WEB_BASE_URL + "#/welfarePage";
        Navigator.openUrl(getContext(), url);
    }
}
