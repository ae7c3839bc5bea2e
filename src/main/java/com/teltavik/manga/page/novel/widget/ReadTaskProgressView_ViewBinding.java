/*
 * ButterKnife binder for ReadTaskProgressView, created by ButterKnife.bind(this, inflate) in the
 * view. The constructor finds each view by id in the inflated source, checks its type and stores
 * it in the target's public field. unbind nulls the same fields so the view tree can be released.
 * The quoted strings name the field in the error raised when a required view is absent. unbind may
 * run only once.
 */
package com.teltavik.manga.page.novel.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.opensource.svgaplayer.SVGAImageView;

public class ReadTaskProgressView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    public ReadTaskProgressView target;

    public ReadTaskProgressView_ViewBinding(ReadTaskProgressView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so the
        // layout must contain all fifteen ids.
        target.consReadTaskRoot = Utils.findRequiredViewAsType(source, R.id.cons_read_task_root, "field 'consReadTaskRoot'", ConstraintLayout.class);
        target.consReadTask = Utils.findRequiredViewAsType(source, R.id.cons_read_task, "field 'consReadTask'", ConstraintLayout.class);
        target.consReadTaskDoneRoot = Utils.findRequiredViewAsType(source, R.id.cons_read_task_done_root, "field 'consReadTaskDoneRoot'", ConstraintLayout.class);
        target.tvTaskAwardNum = Utils.findRequiredViewAsType(source, R.id.tv_task_award_num, "field 'tvTaskAwardNum'", TextView.class);
        target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
        target.ivTaskState = Utils.findRequiredViewAsType(source, R.id.iv_task_state, "field 'ivTaskState'", ImageView.class);
        target.mSvgaImage = Utils.findRequiredViewAsType(source, R.id.svga_image, "field 'mSvgaImage'", SVGAImageView.class);
        target.consProgress = Utils.findRequiredViewAsType(source, R.id.cons_progress, "field 'consProgress'", ConstraintLayout.class);
        target.tvTaskAwardNumProgress = Utils.findRequiredViewAsType(source, R.id.tv_task_award_num_progress, "field 'tvTaskAwardNumProgress'", TextView.class);
        target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
        target.frameReadTaskRewardExplain = Utils.findRequiredViewAsType(source, R.id.frame_read_task_reward_explain, "field 'frameReadTaskRewardExplain'", FrameLayout.class);
        target.tvReadTaskRewardExplain = Utils.findRequiredViewAsType(source, R.id.tv_read_task_reward_explain, "field 'tvReadTaskRewardExplain'", TextView.class);
        target.tvMoreRewards = Utils.findRequiredViewAsType(source, R.id.tv_more_rewards, "field 'tvMoreRewards'", TextView.class);
        target.ivMoreRewards = Utils.findRequiredViewAsType(source, R.id.iv_more_rewards, "field 'ivMoreRewards'", ImageView.class);
        // viewClick is typed View, so only its presence is checked, not its class.
        target.viewClick = Utils.findRequiredView(source, R.id.view_click, "field 'viewClick'");
    }

    @Override
    public void unbind() {
        ReadTaskProgressView target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view references held by the target.
        target.consReadTaskRoot = null;
        target.consReadTask = null;
        target.consReadTaskDoneRoot = null;
        target.tvTaskAwardNum = null;
        target.tvBonus = null;
        target.ivTaskState = null;
        target.mSvgaImage = null;
        target.consProgress = null;
        target.tvTaskAwardNumProgress = null;
        target.ivProgress = null;
        target.frameReadTaskRewardExplain = null;
        target.tvReadTaskRewardExplain = null;
        target.tvMoreRewards = null;
        target.ivMoreRewards = null;
        target.viewClick = null;
    }
}
