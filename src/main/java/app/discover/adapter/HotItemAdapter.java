/*
 * Shows a horizontal strip of hot books, each with cover, title and one count that is either the
 * current read count or the score. setData sets which count to show and replaces the items in one
 * step, then redraws everything. The first two and last two positions get side padding so the
 * strip has margins at both ends, and clicks report the position and item.
 */
package app.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class HotItemAdapter extends RecyclerView.Adapter<HotItemAdapter.HotItemViewHolder> {

    public List<DiscoverItemBean> items = new ArrayList<>();
    public OnItemClickListener listener;
    public boolean showReadCount;
    /**
     * Side margin in pixels for the edge items, converted from 13.5dp when the adapter is created.
     */
    public int padding = ConvertUtils.dp2px(13.5f);
    public RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_default_img)
            .error(R.drawable.ic_default_img);

    @NonNull
    @Override
    public HotItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discover_section_hot_child, parent, false);
        return new HotItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotItemViewHolder holder, int position) {
        DiscoverItemBean item = items.get(position);
        holder.bind(item, showReadCount, options);
        // 处理两侧间距
        if (position <= 1) {
            holder.itemView.setPadding(padding, 0, 0, 0);
        } else if (position >= getItemCount() - 2) {
            holder.itemView.setPadding(0, 0, padding, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        holder.itemView.setOnClickListener(v -> onItemClick(position, item, v));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The flag is set before the refresh so every row binds with the same count mode.
     */
    public void setData(boolean showReadCount, List<DiscoverItemBean> items) {
        this.showReadCount = showReadCount;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    private void onItemClick(int position, DiscoverItemBean item, View v) {
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class HotItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView coverView;
        public TextView countView;
        public ImageView countIconView;

        public HotItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_name);
            countView = view.findViewById(R.id.tv_count);
            coverView = view.findViewById(R.id.iv_cover);
            countIconView = view.findViewById(R.id.iv_count);
        }

        public void bind(DiscoverItemBean item, boolean showReadCount, RequestOptions options) {
            Glide.with(coverView.getContext())
                    .load(item.getCover())
                    .apply(options)
                    .into(coverView);
            titleView.setText(item.getBookName());

            // Read-count mode shows an eye icon with the current read count; otherwise a star icon
            // with the score. Both icon and text are set on every bind, so a recycled row never
            // keeps the other mode's icon.
            if (showReadCount) {
                countIconView.setImageResource(R.drawable.ic_eye_see_num);
                countView.setText(item.getNowReadCount());
            } else {
                countIconView.setImageResource(R.drawable.ic_star_score);
                countView.setText(item.getScore());
            }
        }

    }

    public interface OnItemClickListener {

        void onItemClick(int position, DiscoverItemBean item);

    }
}
