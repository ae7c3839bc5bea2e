/*
 * Shows a list of chapters, each row styled by its review state, and keeps its own copy of the
 * chapters in display order. setData and setEditMode keep one rule: the copy runs opposite to the
 * caller's order exactly when editMode is true. Click handlers are set at bind time with the row's
 * display position. Every change calls notifyDataSetChanged, so all rows are rebound and those
 * positions stay current.
 */
package com.teltavik.manga.page.author.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.author.model.bean.ChapterBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One tab of the author's chapter list (published, draft or recycle bin). Each row shows the
 * chapter's review state; a tap goes to the listener with the row's position and chapter.
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterHolder> {

    public final LayoutInflater inflater;
    public final List<ChapterBean> chapters = new ArrayList<>();
    /**
     * Set by the book center's sort button: the rows are shown in reverse order.
     */
    public boolean editMode;
    public OnItemClickListener listener;

    public ChapterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The chapters are copied, so later changes to the caller's list are not seen.
     */
    public void setData(ArrayList<ChapterBean> data) {
        chapters.clear();
        // data must not be null, because addAll throws on null.
        chapters.addAll(data);
        if (editMode) {
            // A new list in edit mode is reversed at once, so [A, B, C] shows as C, B, A.
            Collections.reverse(chapters);
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        // Reversing only on a real change keeps the rule: with [A, B, C] shown as C, B, A,
        // setEditMode(false) restores A, B, C, and a second call with false changes nothing.
        if (this.editMode != editMode) {
            Collections.reverse(chapters);
        }
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChapterHolder(inflater.inflate(R.layout.item_work_chapters_common, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterHolder holder, int position) {
        ChapterBean bean = chapters.get(position);
        holder.bind(bean);
        // The position is the displayed one: in edit mode, position 0 is the last chapter of the
        // list given to setData.
        holder.itemView.setOnClickListener(v -> onItemClick(position, bean));
    }

    private void onItemClick(int position, ChapterBean bean) {
        if (listener != null) {
            listener.onItemClick(position, bean);
        }
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public static class ChapterHolder extends RecyclerView.ViewHolder {
        public final TextView stateView;
        public final View disapprovedTipsView;

        public ChapterHolder(@NonNull View itemView) {
            super(itemView);
            stateView = itemView.findViewById(R.id.tv_state);
            disapprovedTipsView = itemView.findViewById(R.id.iv_disapproved_tips);
        }

        /**
         * States 1 and 3 are under review and 2 is disapproved; anything else reads as approved.
         */
        public void bind(ChapterBean bean) {
            // Holders are reused across rows, so the icon, text, background and colour are all set
            // on every bind; otherwise a row would keep the look of the chapter it showed before.
            disapprovedTipsView.setVisibility(bean.state == 2 ? View.VISIBLE : View.GONE);
            if (bean.state == 1 || bean.state == 3) {
                stateView.setText(R.string.author_under_review);
                stateView.setBackgroundResource(R.drawable.shape_work_chapter_under_review_bg);
                stateView.setTextColor(Color.parseColor("#FF9008"));
            } else if (bean.state == 2) {
                stateView.setText(R.string.author_chapter_disapproved);
                stateView.setBackgroundResource(R.drawable.shape_work_chapter_disapproved_bg);
                stateView.setTextColor(Color.parseColor("#FF4747"));
            } else {
                stateView.setText(R.string.author_approved);
                stateView.setBackgroundResource(R.drawable.shape_work_chapter_approved_bg);
                stateView.setTextColor(ContextCompat.getColor(stateView.getContext(), R.color.white_40));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ChapterBean bean);
    }
}
