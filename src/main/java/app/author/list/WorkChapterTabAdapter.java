/*
 * Binds chapter tabs showing a name and the chapter count in parentheses, and highlights the tab
 * at selectedPosition with white text and a marker. Selection lives only in the adapter.
 * setSelectedPosition rebinds the old and the new tab so the highlight moves.
 */
package app.author.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.WorkChapterTab;

import java.util.Locale;

public class WorkChapterTabAdapter extends BaseQuickAdapter<WorkChapterTab, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab is highlighted before any choice is made.
     */
    public int selectedPosition = 0;

    public WorkChapterTabAdapter() {
        super(R.layout.item_work_chapter_tab);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, WorkChapterTab workChapterTab) {
        TextView tvName = baseViewHolder.getView(R.id.tv_tab_name);
        TextView tvCount = baseViewHolder.getView(R.id.tv_chapter_size);
        ImageView ivSelect = baseViewHolder.getView(R.id.iv_select);
        tvName.setText(workChapterTab.getTabName());
        // A chapter size of 12 shows as "(12)".
        tvCount.setText(String.format(Locale.getDefault(), "(%d)", workChapterTab.getChapterSize()));
        if (selectedPosition == getItemPosition(workChapterTab)) {
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.white));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.white_60));
            ivSelect.setVisibility(View.GONE);
        }
    }

    public void setSelectedPosition(int position) {
        // Rebinds only the two affected tabs, e.g. moving from 0 to 2 rebinds tabs 0 and 2.
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }
}
