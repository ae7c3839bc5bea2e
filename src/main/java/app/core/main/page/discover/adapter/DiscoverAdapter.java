/*
 * Shows a paged list of books for one genre. setData fills the list first and addData extends it;
 * both store the hasMore flag and then redraw every row. Because BookViewHolder is an inner class,
 * it reads the adapter's items, hasMore, tagName and requestOptions directly while binding. Each
 * bind captures that row's position and book for the tap, and the tap is passed on only when a
 * listener is set.
 */
package app.core.main.page.discover.adapter;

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

import java.util.ArrayList;
import java.util.List;

/**
 * The books of one genre: cover, name, intro, state, the genre's name and the read count. A tap
 * goes to the listener with the row's position and book.
 */
public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.BookViewHolder> {

    /**
     * The genre shown on every row, as "# name · ".
     */
    public final String tagName;
    /**
     * Owned by the adapter. setData and addData copy the elements in, so later changes to the
     * caller's list do not appear here.
     */
    public final List<DiscoverItemBean> items = new ArrayList<>();
    /**
     * Read only to decide the last row's end marker, so it must be set before the redraw; both
     * setters assign it first.
     */
    public boolean hasMore;
    /**
     * Shared by every cover load: the default image shows while a cover loads and also when the
     * load fails.
     */
    public RequestOptions requestOptions;
    public OnItemClickListener listener;

    public DiscoverAdapter(String tagName) {
        this.tagName = tagName;
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img);
    }

    /**
     * Replaces all rows; an empty list leaves the adapter empty. A null list throws from addAll
     * after the old rows have already been cleared.
     */
    public void setData(List<DiscoverItemBean> data, boolean hasMore) {
        this.hasMore = hasMore;
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and then rebinds every row, not just the new ones. That full rebind is what
     * makes the former last row hide its end marker once it is no longer last.
     */
    public void addData(List<DiscoverItemBean> data, boolean hasMore) {
        this.hasMore = hasMore;
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_list, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        DiscoverItemBean item = items.get(position);
        holder.bind(position, item);
        // The listener is set on each bind, so a recycled view reports the row and book it
        // currently shows.
        holder.itemView.setOnClickListener(v -> onItemClick(position, item));
    }

    private void onItemClick(int position, DiscoverItemBean item) {
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Deliberately not static, so bind can read the adapter's tagName, items, hasMore and
     * requestOptions.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView nameView;
        public TextView introView;
        public TextView stateView;
        public TextView typesView;
        public ImageView countIconView;
        public TextView countView;
        public View endView;
        public ImageView rankIconView;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            introView = itemView.findViewById(R.id.tv_intro);
            stateView = itemView.findViewById(R.id.tv_state);
            typesView = itemView.findViewById(R.id.tv_types);
            countIconView = itemView.findViewById(R.id.iv_count);
            countView = itemView.findViewById(R.id.tv_count);
            endView = itemView.findViewById(R.id.recycler_end);
            rankIconView = itemView.findViewById(R.id.iv_rank);
        }

        /**
         * Example: with 20 items and hasMore true, only position 19 shows the end marker; with
         * hasMore false, no row shows it.
         */
        public void bind(int position, DiscoverItemBean item) {
            Glide.with(itemView.getContext())
                    .load(item.getCover())
                    .apply(requestOptions)
                    .into(coverView);
            nameView.setText(item.getBookName());
            // A null intro shows as empty text, and surrounding whitespace is trimmed.
            introView.setText(item.getIntro() == null ? "" : item.getIntro().trim());
            stateView.setText(item.getStateName());
            // For example, a tagName of "Romance" shows as "# Romance · ".
            typesView.setText(String.format("# %s · ", tagName));
            countIconView.setImageResource(R.drawable.eye_watched);
            countView.setText(item.getNowReadCount());
            // This list has no rank badge, so the icon is hidden on every bind, including on
            // recycled views.
            rankIconView.setVisibility(View.GONE);
            // The end marker shows under the last row while more pages may follow.
            endView.setVisibility(position == items.size() - 1 && hasMore ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, DiscoverItemBean data);
    }
}
