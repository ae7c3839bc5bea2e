/*
 * Shows a vertical list of book rows for a column, each with cover, name, completion state,
 * category, intro and author watermark, plus either a read count or a score. Callers fill it with
 * setItems to replace the rows or appendItems to page in more, each time passing whether the last
 * page has arrived. Binding reads that flag and the showRank switch back to place an end marker
 * under the last row and rank badges on the first ten rows. Row clicks go to the one registered
 * ColumnItemClickListener.
 */
package app.discover.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.ColumnBookInfo;
import com.teltavik.manga.page.novel.widget.WatermarkTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class ColumnBookAdapter extends RecyclerView.Adapter<ColumnBookAdapter.ColumnBookViewHolder> {
    /**
     * Set once in the constructor: true shows the eye icon with the current read count, false
     * shows the star icon with the score.
     */
    public boolean showReadCount;
    public boolean showRank;
    /**
     * Overwritten by every setItems or appendItems call; while false, the last row shows the end
     * marker.
     */
    public boolean endReached;
    public RequestOptions requestOptions;
    public List<ColumnBookInfo.ColumnBookItem> items;
    public ColumnItemClickListener listener;

    /**
     * Ten badges indexed by row position, so with showRank on only rows 0 to 9 get one and row 10
     * onward hides it.
     */
    public int[] rankIcons = {R.drawable.ic_genres_order_1, R.drawable.ic_genres_order_2, R.drawable.ic_genres_order_3,
            R.drawable.ic_genres_order_4, R.drawable.ic_genres_order_5, R.drawable.ic_genres_order_6,
            R.drawable.ic_genres_order_7, R.drawable.ic_genres_order_8, R.drawable.ic_genres_order_9,
            R.drawable.ic_genres_order_10};

    public ColumnBookAdapter(boolean showReadCount) {
        this.showReadCount = showReadCount;
        this.items = new ArrayList<>();
        // Uses the same default image as placeholder and as error image, so a cover that is still
        // loading or fails to load looks the same.
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img);
    }


    /**
     * Adds after the current rows and redraws the whole list, so the former last row rebinds and
     * drops its end marker.
     */
    public void appendItems(List<ColumnBookInfo.ColumnBookItem> items, boolean endReached) {
        this.endReached = endReached;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ColumnBookViewHolder holder, int position) {
        ColumnBookInfo.ColumnBookItem item = items.get(position);
        holder.bind(position, item);
        // The lambda keeps the position this row was bound at; every data change here calls
        // notifyDataSetChanged, so rows rebind before that position can go stale.
        holder.itemView.setOnClickListener(v -> onItemClick(position, item, v));
    }

    private void onItemClick(int position, ColumnBookInfo.ColumnBookItem item, View v) {
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }

    @NonNull
    @Override
    public ColumnBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_list, parent, false);
        return new ColumnBookViewHolder(view);
    }

    /**
     * Clears and refills the same list object instead of swapping the reference, then redraws
     * every row.
     */
    public void setItems(List<ColumnBookInfo.ColumnBookItem> list, boolean endReached) {
        this.endReached = endReached;
        items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ColumnItemClickListener listener) {
        this.listener = listener;
    }

    public class ColumnBookViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;
        public TextView introView;
        public ImageView coverView;
        public TextView stateView;
        public TextView typesView;
        public ImageView countIconView;
        public View endView;
        public ImageView rankIconView;
        public WatermarkTextView watermarkView;

        public ColumnBookViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_count);
            countIconView = itemView.findViewById(R.id.iv_count);
            stateView = itemView.findViewById(R.id.tv_state);
            typesView = itemView.findViewById(R.id.tv_types);
            introView = itemView.findViewById(R.id.tv_intro);
            endView = itemView.findViewById(R.id.recycler_end);
            rankIconView = itemView.findViewById(R.id.iv_rank);
            watermarkView = itemView.findViewById(R.id.watermark);
        }

        public void bind(int position, ColumnBookInfo.ColumnBookItem item) {
            Glide.with(itemView.getContext())
                    .load(item.getCover())
                    .apply(requestOptions)
                    .into(coverView);
            nameView.setText(item.getBookName());
            // State 0 reads as completed; every other value reads as ongoing.
            stateView.setText(item.getState() == 0 ? "Completed" : "On going");
            // A category of "Action" shows as "# Action · ".
            typesView.setText(String.format("# %s · ", item.getCategory()));

            if (showReadCount) {
                countIconView.setImageResource(R.drawable.eye_watched);
                countView.setText(item.getNowReadCount());
            } else {
                countIconView.setImageResource(R.drawable.ic_star_score);
                countView.setText(item.getScore());
            }

            // Trims leading and trailing whitespace from the intro before showing it.
            introView.setText(item.getIntro().trim());

            // The end marker shows under the last row while more pages may follow.
            if (position == getItems().size() - 1) {
                endView.setVisibility(isEndReached() ? View.GONE : View.VISIBLE);
            } else {
                endView.setVisibility(View.GONE);
            }

            // Both checks are needed, the rank switch and the ten-entry table; e.g. position 3
            // with showRank on shows the fourth badge, position 12 shows none.
            if (isShowRank() && position < getRankIcons().length) {
                rankIconView.setVisibility(View.VISIBLE);
                rankIconView.setImageResource(getRankIcons()[position]);
            } else {
                rankIconView.setVisibility(View.GONE);
            }

            watermarkView.setText(item.getAuthorName());
        }
    }

    private List getItems() {
        return this.items;
    }

    private boolean isEndReached() {
        return endReached;
    }

    private boolean isShowRank() {
        return showRank;
    }

    private int[] getRankIcons() {
        return this.rankIcons;
    }

    /**
     * Only stores the flag, which takes effect the next time rows bind.
     */
    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    public interface ColumnItemClickListener {
        void onItemClick(int position, ColumnBookInfo.ColumnBookItem item);
    }
}
