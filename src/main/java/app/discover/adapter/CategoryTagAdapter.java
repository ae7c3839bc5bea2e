/*
 * Shows category tags as a list that runs vertically or horizontally with an item layout chosen by
 * the caller. Each tag gets its name, its cover and one of five background colors chosen by
 * position. Extra padding at the start and end of the list keeps the first and last items off the
 * edges. setTags replaces the data and redraws everything, and clicks report the position and tag.
 */
package app.discover.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.CategoryTagBean;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryTagAdapter extends RecyclerView.Adapter<CategoryTagAdapter.CategoryTagViewHolder> {

    public List<CategoryTagBean> tags;
    public int[] colors = new int[]{
            Color.parseColor("#C99C2727"),
            Color.parseColor("#C988279C"),
            Color.parseColor("#C9185E41"),
            Color.parseColor("#C927519C"),
            Color.parseColor("#C9784217")
    };
    public boolean isVertical;
    public int layoutId;
    /**
     * Edge padding in pixels: 20dp for vertical lists and 17.5dp for horizontal ones, fixed at
     * construction.
     */
    public int spacing;
    public OnItemClickListener listener;

    public CategoryTagAdapter(boolean isVertical, int layoutId) {
        this.isVertical = isVertical;
        this.layoutId = layoutId;
        tags = new ArrayList<>();
        // 处理两侧间距
        if (isVertical) {
            spacing = ConvertUtils.dp2px(20);
        } else {
            spacing = ConvertUtils.dp2px(17.5f);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryTagViewHolder holder, int position) {
        CategoryTagBean tag = tags.get(position);
        holder.bind(tag, colors[position % 5]);
        // 处理两侧间距
        if (position <= 1) {
            if (isVertical) {
                holder.itemView.setPadding(0, spacing / 2, 0, 0);
            } else {
                holder.itemView.setPadding(spacing, 0, 0, 0);
            }
        } else if (position >= getItemCount() - 1) {
            if (isVertical) {
                holder.itemView.setPadding(0, 0, 0, spacing);
            } else {
                holder.itemView.setPadding(0, 0, spacing, 0);
            }
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        // The listener is set on every bind so a recycled view reports its new position and tag.
        holder.itemView.setOnClickListener(v -> onItemClick2(position, tag, v));
    }

    @NonNull
    @Override
    public CategoryTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CategoryTagViewHolder(view);
    }

    public void setTags(List<CategoryTagBean> tags) {
        // The adapter keeps its own list and copies into it, so later changes to the passed list
        // do not show until setTags runs again.
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tags != null ? tags.size() : 0;
    }

    private void onItemClick2(int position, CategoryTagBean tag, View v) {
        if (listener != null) {
            listener.onItemClick(position, tag);
        }
    }

    public static class CategoryTagViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView coverView;

        public CategoryTagViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            coverView = view.findViewById(R.id.iv_cover);
        }

        public void bind(CategoryTagBean tag, int color) {
            nameView.setText(tag.getName());
            nameView.setBackgroundColor(color);
            Glide.with(coverView.getContext())
                    .load(tag.getCover())
                    .into(coverView);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position, CategoryTagBean item);

    }
}
