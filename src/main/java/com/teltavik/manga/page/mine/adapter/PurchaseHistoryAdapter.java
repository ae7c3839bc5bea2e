/*
 * Shows purchase records as rows, each with a title, a price, a formatted time and an end marker.
 * setData replaces the rows for a refresh and addData appends the next page. Both record hasMore
 * and redraw the whole list, because the marker belongs to the last row and that row changes.
 */
package com.teltavik.manga.page.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.bean.PurchaseHistoryBean;

import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase history, one row per purchase. hasMore tells whether another page may follow; while
 * it does, the last row shows the end-of-page marker.
 */
public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.HistoryHolder> {

    /**
     * The bind step reads rows from here by position; changes made outside setData and addData are
     * not shown until something notifies the adapter.
     */
    public final List<PurchaseHistoryBean> items = new ArrayList<>();
    public boolean hasMore;

    /**
     * Replaces the rows with a copy of data.
     */
    public void setData(List<PurchaseHistoryBean> data, boolean hasMore) {
        this.hasMore = hasMore;
        items.clear();
        // data must not be null, because ArrayList.addAll throws on null.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<PurchaseHistoryBean> data, boolean hasMore) {
        this.hasMore = hasMore;
        items.addAll(data);
        // A full redraw rather than a range insert, so the previous last row is rebound and loses
        // its marker.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        PurchaseHistoryBean item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.priceView.setText(item.getPrice());
        // createTime is read as epoch milliseconds and shown as year.month.day hour:minute in the
        // default time zone.
        holder.timeView.setText(TimeUtils.millis2String(item.getCreateTime(), "yyyy.MM.dd HH:mm"));
        // With 20 rows and hasMore true, only position 19 shows the marker; with hasMore false, no
        // row does. GONE must be set explicitly because holders are reused.
        holder.endView.setVisibility(position == items.size() - 1 && hasMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public final View endView;
        public final TextView titleView;
        public final TextView priceView;
        public final TextView timeView;

        public HistoryHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            timeView = itemView.findViewById(R.id.tv_time);
            endView = itemView.findViewById(R.id.recycler_end);
        }
    }
}
