/*
 * Shows a daily reading-reward task as a strip in the novel reader, with a progress bar, the bonus
 * amount and a completion state, and drives the reading timer in ReadTaskManager. The reader
 * reports chapter changes through onReadDurationUpdated. That method resumes or pauses the manager
 * and arms a three-minute idle stop. The manager calls back through the listener set in
 * initTaskListener, and each callback ends in bindTask. The bar is a snapshot bitmap of
 * consProgress clipped to the read fraction. It is cached in progressBitmap and rebuilt when the
 * bonus changes or a task completes. taskActive blocks updates during the completion animation.
 */
package com.teltavik.manga.page.novel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.BarHide;
import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.OpenGoogle;
import com.teltavik.manga.page.novel.bean.ReadTaskBean;
import com.teltavik.manga.page.novel.dialog.ReadRewardExplainDialog;
import com.opensource.svgaplayer.SVGAImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.common.SpUtils;
import app.common.Navigator;
import app.config.AppConstants;
import app.reader.core.page.novel.setting.ReadSettingManager;
import app.reader.core.page.read.task.ReadTaskManager;
import app.reader.core.page.novel.chapter.ChapterItem;
import app.dialog.praise.PraiseDialog;

import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class ReadTaskProgressView extends ConstraintLayout {
    @BindView(R.id.cons_read_task_root)
    public ConstraintLayout consReadTaskRoot;
    @BindView(R.id.cons_read_task)
    public ConstraintLayout consReadTask;
    @BindView(R.id.cons_read_task_done_root)
    public ConstraintLayout consReadTaskDoneRoot;
    @BindView(R.id.tv_task_award_num)
    public TextView tvTaskAwardNum;
    @BindView(R.id.tv_bonus)
    public TextView tvBonus;
    @BindView(R.id.iv_task_state)
    public ImageView ivTaskState;
    @BindView(R.id.svga_image)
    public SVGAImageView mSvgaImage;
    @BindView(R.id.cons_progress)
    public ConstraintLayout consProgress;
    @BindView(R.id.tv_task_award_num_progress)
    public TextView tvTaskAwardNumProgress;
    @BindView(R.id.iv_progress)
    public ImageView ivProgress;
    @BindView(R.id.frame_read_task_reward_explain)
    public FrameLayout frameReadTaskRewardExplain;
    @BindView(R.id.tv_read_task_reward_explain)
    public TextView tvReadTaskRewardExplain;
    @BindView(R.id.tv_more_rewards)
    public TextView tvMoreRewards;
    @BindView(R.id.iv_more_rewards)
    public ImageView ivMoreRewards;
    @BindView(R.id.view_click)
    public View viewClick;

    /**
     * Set from outside through setImmersionBar; when present, every window focus change hides the
     * status bar again.
     */
    public ImmersionBar immersionBar;
    /**
     * False only between a completion in bindTask and resetTask four seconds later; while false,
     * progress updates and onTaskFinished are ignored.
     */
    public boolean taskActive = true;
    /**
     * Full-width snapshot of consProgress taken after layout; null means no snapshot yet, which
     * also keeps consReadTaskRoot hidden in bindTask.
     */
    public Bitmap progressBitmap = null;
    /**
     * True while the current chapter counts as reading; the timer is resumed on focus only when
     * this is set.
     */
    public boolean isReading = false;

    /**
     * Main-looper handler used only for the delayed stopReading, so its callbacks can be cleared
     * all at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReadTaskProgressView(Context context) {
        super(context);
        initView(context);
    }

    public ReadTaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReadTaskProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflation must come before ButterKnife.bind, and binding before listener setup, because
        // bindListeners and applyTheme use the bound fields.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_read_task_progress, this);
        ButterKnife.bind(this, inflate);
        bindListeners(context);
        initTaskListener();
    }

    public final void bindListeners(Context context) {
        // Tapping the running task opens the reward explanation dialog; the context must be a
        // FragmentActivity or the cast throws.
        consReadTask.setOnClickListener(this::onRewardExplainClick);
        consReadTaskDoneRoot.setOnClickListener(this::onDoneRootClick);
        applyTheme();
    }

    private void onRewardExplainClick(View view) {
        new ReadRewardExplainDialog().show(((FragmentActivity) getContext()).getSupportFragmentManager(), "ReadRewardExplainDialog");
    }

    private void onDoneRootClick(View view) {
        // When a forced login is shown, the tap goes no further.
        if (Navigator.showForceLogin()) {
            return;
        }
        // The welfare page opens only when the stored config_vest flag is false, which is also its
        // default.
        if (!SpUtils.getBoolean("config_vest", false)) {
            String url = AppConstants.WEB_BASE_URL + "#/welfarePage";
            Navigator.openUrl(getContext(), url);
        }
    }

    public final void initTaskListener() {
        // Registers with the shared manager and installs this view's listener; release in
        // onDetachedFromWindow undoes the registration.
        ReadTaskManager.getInstance().register();
        ReadTaskManager.getInstance().setTaskListener(new ReadTaskManager.TaskListener() {
            @Override
            public void onTaskTick(long currentSeconds, ReadTaskBean bean) {
                // Ticks are posted to the root view's queue so bindTask runs on the UI thread;
                // resetProgress is true here, so the strip is made visible after binding.
                consReadTaskRoot.post(() -> postTaskProgress(currentSeconds, bean));
            }

            @Override
            public void onTaskFinished() {
                if (!taskActive) {
                    return;
                }
                // Swaps the running strip for the done strip unless a completion animation is
                // still in progress.
                consReadTaskRoot.setVisibility(INVISIBLE);
                consReadTaskDoneRoot.setVisibility(VISIBLE);
            }

            @Override
            public void onTaskProgressUpdate(long readTime, ReadTaskBean bean, int minRead) {
                if (!isReading) {
                    return;
                }
                if (!taskActive) {
                    return;
                }
                // Integer.parseInt accepts the leading plus written by bindTask, so "+5" reads as
                // 5. If the bonus is now 8, the cached bitmap is dropped and a fresh snapshot with
                // the new amount is taken.
                if (bean.getAwardAmount(ReadTaskBean.AwardType.BONUS.getAwardType()) != Integer.parseInt(tvTaskAwardNumProgress.getText().toString())) {
                    progressBitmap = null;
                }
                bindTask(readTime, bean, minRead, false);
            }

            private void postTaskProgress(long readTime, ReadTaskBean bean) {
                // Tick path: no minimum offset, and the strip is forced visible.
                bindTask(readTime, bean, 0, true);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending idle stop so it cannot fire after detach, then releases the manager.
        handler.removeCallbacksAndMessages(null);
        ReadTaskManager.getInstance().release();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (immersionBar != null) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
            immersionBar.init();
        }
        // The timer resumes only when the window has focus and a chapter is being read; losing
        // focus or not reading pauses it.
        if (hasWindowFocus && isReading) {
            ReadTaskManager.getInstance().resumeReading();
        } else {
            ReadTaskManager.getInstance().pauseReading();
        }
    }

    private void stopReading() {
        // Fired by the handler three minutes after the last duration update.
        isReading = false;
        ReadTaskManager.getInstance().pauseReading();
    }

    public final void showRatingDialog() {
//        1.第一次阅读超过15min
        String sp = "fifteen_minutes_reading";
        // Shown only while the fifteen_minutes_reading flag is unset; the flag is set once the
        // user submits a rating or cancels.
        if (!SpUtils.getBoolean(Utils.getApp(), sp, false)) {
            PraiseDialog dialog = new PraiseDialog(getContext());
            dialog.setCallback(new PraiseDialog.PraiseDialogListener() {
                @Override
                public void onRatingSubmitted(float rating) {
                    SpUtils.put(sp, Boolean.TRUE);
                    // Ratings below 4 stop here; 4 or more open Google Play.
                    if (rating < 4f) {
                        return;
                    }
                    OpenGoogle.getInstance().openGooglePlay();
                }

                @Override
                public void onCancel() {
                    SpUtils.put(sp, Boolean.TRUE);
                }
            });
            dialog.show();
        }
    }


    public void setImmersionBar(ImmersionBar immersionBar) {
        this.immersionBar = immersionBar;
    }

    public void applyTheme() {
        // Picks night or day backgrounds, icons and text colours from ReadSettingManager; it runs
        // once from bindListeners, and calling it again reapplies the current mode.
        if (ReadSettingManager.getInstance().isNightMode()) {
            consReadTask.setBackgroundResource(R.drawable.shape_read_task_night_bg);
            tvTaskAwardNum.setTextColor(Color.parseColor("#80999999"));
            tvBonus.setTextColor(Color.parseColor("#80999999"));
            tvMoreRewards.setTextColor(Color.parseColor("#999999"));
            tvMoreRewards.setBackgroundResource(R.drawable.shape_read_task_done_night_bg);
            ivMoreRewards.setImageResource(R.drawable.ic_more_rewards_night);
        } else {
            consReadTask.setBackgroundResource(R.drawable.shape_read_task_bg);
            tvTaskAwardNum.setTextColor(Color.parseColor("#80000000"));
            tvBonus.setTextColor(Color.parseColor("#80000000"));
            tvMoreRewards.setTextColor(Color.parseColor("#8000000A"));
            tvMoreRewards.setBackgroundResource(R.drawable.shape_read_task_done_bg);
            ivMoreRewards.setImageResource(R.drawable.ic_more_rewards);
        }
    }

    public void onReadDurationUpdated(ChapterItem chapterItem) {
//        记录阅读时长
        ReadTaskManager.getInstance().updateDuration(chapterItem);
        boolean willReading = true;
        // A null chapter or one with status 1 counts as not reading; any other chapter runs
        // completeTask and resumes the timer.
        if (chapterItem == null) {
            willReading = false;
        } else if (chapterItem.getStatus() == 1) {
            willReading = false;
        }
        if (willReading) {
            isReading = true;
            ReadTaskManager.getInstance().completeTask();
            ReadTaskManager.getInstance().resumeReading();
        } else {
            isReading = false;
            ReadTaskManager.getInstance().pauseReading();
        }
        // 3分钟以后不再写入
        handler.removeCallbacksAndMessages(null);
        // The previous timer was just cleared, so each update re-arms it for 3 × 60 × 1000 =
        // 180000 ms; three minutes without an update ends reading.
        handler.postDelayed(this::stopReading, 3 * 60 * 1000);
    }

    public final void updateProgressView(float progressPercent) {
        // Clips the cached snapshot from the left to progressPercent of its width and shows it;
        // any exception, including a null snapshot, leaves the bar unchanged.
        try {
            int totalProgress = progressBitmap.getWidth();
            float currentProgress = totalProgress * progressPercent;
            // Keeps the width at least one pixel, since a zero-width clip cannot make a bitmap; a
            // 400 px snapshot at 0.25 gives 100, and at 0 gives 1.
            int showProgress = Math.max((int) currentProgress, 1);
            // 使用bitmap工具类，从bitmap裁剪出当前进度的图片，指定showProgress为宽度进行裁剪，设置到view上面
            Bitmap croppedBitmap = ImageUtils.clip(progressBitmap, 0, 0, showProgress, progressBitmap.getHeight());
            ivProgress.setImageBitmap(croppedBitmap);
        } catch (Exception ignore) {
        }
    }

//---------------------updateUI----------------------------------------

    public final void bindTask(long readTime, ReadTaskBean bean, int minRead, boolean resetProgress) {
        // Texts are written at once, and the snapshot, progress and completion handling run 300 ms
        // later on the UI thread.
        int awardNum = bean.getAwardAmount(ReadTaskBean.AwardType.BONUS.getAwardType());
        tvTaskAwardNum.setText(String.format(Locale.getDefault(), "+%d", awardNum));
        tvTaskAwardNumProgress.setText(String.format(Locale.getDefault(), "+%d", awardNum));
        // needTime is in seconds and integer-divided: 600 gives "Read 10 minutes", and 630 also
        // gives 10.
        tvReadTaskRewardExplain.setText(String.format(Locale.getDefault(), "Read %d minutes a day and get bonus rewards", bean.getNeedTime() / 60));
        // Hidden until a snapshot exists, so the strip never shows an empty bar.
        if (progressBitmap == null) {
            consReadTaskRoot.setVisibility(INVISIBLE);
        } else {
            consReadTaskRoot.setVisibility(VISIBLE);
        }
        // The 300 ms delay gives consProgress time to lay out with the new text before it is drawn
        // into a bitmap.
        ivProgress.postDelayed(() -> {
            try {
                if (progressBitmap == null) {
                    progressBitmap = ConvertUtils.view2Bitmap(consProgress);
                }
            } catch (Exception ignore) {
            }
            // Fraction between minRead and needTime: readTime 300, minRead 0 and needTime 600 give
            // 0.5; with minRead 120 it gives 180 / 480 = 0.375.
            updateProgressView((float) (readTime - minRead) / (bean.getNeedTime() - minRead));
            //            任务完成
            if (bean.getNeedTime() == readTime) {
                // Reached only when readTime equals needTime exactly: the animation plays,
                // showTaskEndAnimation runs after 1 s, and resetTask hides the strip after 4 s.
                ivTaskState.setImageResource(R.drawable.ic_read_task_end);
                mSvgaImage.setVisibility(VISIBLE);
                ivTaskState.setVisibility(GONE);
                mSvgaImage.startAnimation();
                mSvgaImage.postDelayed(this::showTaskEndAnimation, 1000);
                // Blocks updates until resetTask; the snapshot is dropped so the next task gets a
                // fresh one.
                taskActive = false;
                progressBitmap = null;
                ReadTaskManager.getInstance().completeTask();
                ivTaskState.postDelayed(this::resetTask, 4000);
            } else {
                // Any other reading re-enables updates and shows the start icon.
                taskActive = true;
                ivTaskState.setImageResource(R.drawable.ic_read_task_start);
            }
            if (resetProgress) {
                consReadTaskRoot.setVisibility(VISIBLE);
            }
        }, 300);
        // 15 × 60 = 900 seconds; each bind at or past it calls showRatingDialog, which checks the
        // stored flag.
        if (readTime >= 15 * 60) {
            showRatingDialog();
        }
    }

    private void showTaskEndAnimation() {
        // One second after completion, the animation gives way to the static end icon and the
        // explanation frame.
        mSvgaImage.stopAnimation();
        ivTaskState.setVisibility(VISIBLE);
        mSvgaImage.setVisibility(GONE);
        frameReadTaskRewardExplain.setVisibility(VISIBLE);
    }

    /**
     * 完成后重置任务状态，不显示任务信息
     */
    private void resetTask() {
        // Reopens updates and hides the strip; a later bind shows it again once a snapshot exists.
        taskActive = true;
        frameReadTaskRewardExplain.setVisibility(GONE);
        consReadTaskRoot.setVisibility(INVISIBLE);
    }


}
