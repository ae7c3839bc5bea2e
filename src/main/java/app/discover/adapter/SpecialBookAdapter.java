/*
 * Feeds the horizontal cover strip inside a special section, where each row is a single cover
 * image loaded with a default placeholder. The enclosing section holder passes the books through
 * setItems and registers a click listener that receives the tapped index and book. Margins are set
 * per position at bind time, so the outer edges of the strip get more space than the gaps between
 * covers.
 */
package app.discover.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class SpecialBookAdapter extends RecyclerView.Adapter<SpecialBookAdapter.SpecialBookViewHolder> {
    public List<DiscoverItemBean> items;
    public RequestOptions requestOptions;
    /**
     * 15dp in pixels, applied to the outer side of the first and last covers.
     */
    public final int edgeMargin;
    /**
     * 5dp in pixels, applied between neighbouring covers.
     */
    public final int itemMargin;
    public SpecialBookClickListener listener;

    public SpecialBookAdapter() {
        this.items = new ArrayList<>();
        edgeMargin = ConvertUtils.dp2px(15.0F);
        itemMargin = ConvertUtils.dp2px(5.0F);
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialBookViewHolder holder, int position) {
        DiscoverItemBean bean = items.get(position);
        holder.bind(bean, requestOptions);
        // Wider margin on the outer side of the first and last cover.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // A one-item list takes only this branch: start 15dp, end 5dp. With three items: first
        // 15/5, middle 5/5, last 5/15.
        if (position == 0) {
            layoutParams.setMarginStart(edgeMargin);
            layoutParams.setMarginEnd(itemMargin);
        } else if (position == getItemCount() - 1) {
            layoutParams.setMarginStart(itemMargin);
            layoutParams.setMarginEnd(edgeMargin);
        } else {
            layoutParams.setMarginStart(itemMargin);
            layoutParams.setMarginEnd(itemMargin);
        }
        // Reports the position bound here; setItems redraws every row, so rows rebind after each
        // data change.
        holder.itemView.setOnClickListener(v -> onItemClick(position, bean, v));
    }

    private void onItemClick(int position, DiscoverItemBean bean, View v) {
        if (listener != null) {
            listener.onItemClick(position, bean);
        }
    }

    @NonNull
    @Override
    public SpecialBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discover_section_special_child, parent, false);
        return new SpecialBookViewHolder(view);
    }

    /**
     * Replaces the contents of the existing list object, then redraws all rows.
     */
    public void setItems(List<DiscoverItemBean> data) {
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SpecialBookClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class SpecialBookViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;

        public SpecialBookViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
        }

        public void bind(DiscoverItemBean bean, RequestOptions requestOptions) {
            Glide.with(coverView.getContext())
                    .load(bean.getCover())
                    .apply(requestOptions)
                    .into(coverView);
        }
    }

    public interface SpecialBookClickListener {
        void onItemClick(int position, DiscoverItemBean bean);
    }
}
