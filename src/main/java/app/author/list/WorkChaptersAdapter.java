/*
 * Binds chapter rows with title, word count and last update time, using one of two layouts. The
 * no-argument constructor uses the common layout, sets mode 0 and registers the disapproved-tips
 * icon for child clicks. The mode constructor uses another layout and registers no clicks. Only
 * mode 0 binds the review-state badge.
 */
package app.author.list;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.WorkChapter;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Locale;

public class WorkChaptersAdapter extends BaseQuickAdapter<WorkChapter.Item, BaseViewHolder> {
    /**
     * Mode 0 binds the state badge; any other value skips it.
     */
    public int mode;

    public WorkChaptersAdapter() {
        super(R.layout.item_work_chapters_common);
        mode = 0;
        addChildClickViewIds(R.id.iv_disapproved_tips);
    }

    public WorkChaptersAdapter(int mode) {
        // A non-zero mode skips bindState; passing 0 here still runs bindState on this layout.
        super(R.layout.item_work_chapters);
        this.mode = mode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, WorkChapter.Item item) {
        TextView tvChapterName = baseViewHolder.getView(R.id.tv_chapter_name);
        TextView tvWordCount = baseViewHolder.getView(R.id.tv_work_size);
        TextView tvLastUpdate = baseViewHolder.getView(R.id.tv_last_update);

        tvChapterName.setText(item.getTitle());
        // A count of 1500 shows as "1500 Words".
        tvWordCount.setText(String.format(Locale.getDefault(), "%d Words", item.getNum()));
        tvLastUpdate.setText(String.format("Last updated: %s", TimeUtils.millis2String(item.getUpdateAt(), "yyyy.MM.dd HH:mm")));
        if (mode == 0) {
            bindState(baseViewHolder, item);
        }
    }

    public final void bindState(@NonNull BaseViewHolder baseViewHolder, WorkChapter.Item item) {
        TextView tvState = baseViewHolder.getView(R.id.tv_state);
        ImageView ivDisapprovedTips = baseViewHolder.getView(R.id.iv_disapproved_tips);

        // The tips icon is hidden first, so only disapproved chapters show it, even on a reused
        // holder.
        ivDisapprovedTips.setVisibility(View.GONE);
        // 章节状态(0：审核通过；1：待审核；2：审核不过)
        switch (item.getState()) {
            // States 1 and 2 use fixed hex text colors, while 0 and 3 use a color resource; any
            // other state leaves the badge as it was last bound.
            case 1:
                tvState.setText(R.string.author_under_review);
                tvState.setBackgroundResource(R.drawable.shape_work_chapter_under_review_bg);
                tvState.setTextColor(Color.parseColor("#FF9008"));
                return;
            case 2:
                tvState.setText(R.string.author_chapter_disapproved);
                tvState.setBackgroundResource(R.drawable.shape_work_chapter_disapproved_bg);
                tvState.setTextColor(Color.parseColor("#FF4747"));
                // This is the icon registered for child clicks in the no-argument constructor.
                ivDisapprovedTips.setVisibility(View.VISIBLE);
                return;
            case 0:
            case 3:
                tvState.setText(R.string.author_approved);
                tvState.setBackgroundResource(R.drawable.shape_work_chapter_approved_bg);
                tvState.setTextColor(ContextCompat.getColor(tvState.getContext(), R.color.white_40));
        }
    }
}
