/*
 * RecyclerView adapter over its own list of ReadHistoryBean records. setData replaces the records,
 * addData appends, and remove and clear drop them; each ends with a full notifyDataSetChanged.
 * Rows show the name, a 4 dp rounded cover and the read percent. A tap reaches the listener set by
 * setOnItemClickListener.
 */
package app.novel.module.page.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;

import app.image.ImageLoader;
import app.lib.utils.display.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The reading history, one row per book with how far it has been read. A tap goes to the listener
 * with the row's position and record.
 */
public class ReadHistoryAdapter extends RecyclerView.Adapter<ReadHistoryAdapter.HistoryHolder> {

    /**
     * Owned by the adapter: setData and addData copy the given records in, so later changes to the
     * caller's list don't show.
     */
    public final List<ReadHistoryBean> records = new ArrayList<>();
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ReadHistoryBean> data) {
        records.clear();
        // data must not be null, since addAll throws on null.
        records.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<ReadHistoryBean> data) {
        records.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Null for a position outside the list.
     */
    public ReadHistoryBean getItem(int position) {
        return position >= 0 && position < records.size() ? records.get(position) : null;
    }

    public void clear() {
        records.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the record with this id; an unknown id changes nothing.
     */
    public void remove(int id) {
        Iterator<ReadHistoryBean> iterator = records.iterator();
        while (iterator.hasNext()) {
            // Every record with a matching id goes, and the list is redrawn even when none
            // matched.
            if (iterator.next().getId() == id) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        ReadHistoryBean record = records.get(position);
        holder.nameView.setText(record.getBookName());
        ImageLoader.loadRoundedCover(holder.itemView.getContext(), holder.coverView, record.getCover(), DensityUtils.dpToPx(4));
        // A percent of 42.5 shows "Read 42%".
        holder.progressView.setText(String.format(Locale.getDefault(), "Read %d%%", (int) record.getPercent()));
        // position and record are those of this bind. With no listener set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> onItemClick(position, record));
    }

    private void onItemClick(int position, ReadHistoryBean record) {
        if (listener != null) {
            listener.onItemClick(position, record);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Looks up the row's three views once, when the row is inflated.
     */
    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public final TextView progressView;
        public final TextView nameView;
        public final ImageView coverView;

        public HistoryHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_book_name);
            coverView = itemView.findViewById(R.id.iv_cover);
            progressView = itemView.findViewById(R.id.tv_progress);
        }
    }

    /**
     * Gets the bound position and record of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ReadHistoryBean record);
    }
}
