/*
 * Shows a paged list of books, each with name, intro, state, score and cover, plus an end marker
 * on the last row. replaceItems loads a first page and appendItems adds later pages. Both record
 * whether the data has reached its end, which decides whether the last row shows the marker. The
 * view holder is an inner class so it can read the current list size and the end flag at bind
 * time.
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

import java.util.ArrayList;
import java.util.List;

public class DiscoverItemAdapter extends RecyclerView.Adapter<DiscoverItemAdapter.DiscoverItemViewHolder> {

    public final List<DiscoverItemBean> items = new ArrayList<>();
    /**
     * Shared by every bind, so the placeholder and error drawables are set up once.
     */
    public final RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.drawable.ic_default_img)
            .error(R.drawable.ic_default_img);
    public OnItemClickListener listener;
    /**
     * Set by both replaceItems and appendItems; while false, the last row shows the end view.
     */
    public boolean isEnd;

    @NonNull
    @Override
    public DiscoverItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_classify_detail, parent, false);
        return new DiscoverItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverItemViewHolder holder, int position) {
        DiscoverItemBean item = items.get(position);
        holder.bind(position, item, imageOptions);
        holder.itemView.setOnClickListener(v -> onItemClick(position, item, v));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void replaceItems(List<DiscoverItemBean> items, boolean isEnd) {
        this.isEnd = isEnd;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<DiscoverItemBean> items, boolean isEnd) {
        this.isEnd = isEnd;
        this.items.addAll(items);
        // A full refresh rather than a range insert, because the previous last row must also
        // rebind to hide its end view now that it is no longer last.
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

    public class DiscoverItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView introView;
        public TextView stateView;
        public TextView countView;
        public ImageView coverView;
        public ImageView countIconView;
        public View endView;

        public DiscoverItemViewHolder(View view) {
            super(view);
            nameView = itemView.findViewById(R.id.tv_name);
            introView = itemView.findViewById(R.id.tv_intro);
            stateView = itemView.findViewById(R.id.tv_state);
            countView = itemView.findViewById(R.id.tv_count);
            coverView = itemView.findViewById(R.id.iv_cover);
            countIconView = itemView.findViewById(R.id.iv_count);
            endView = itemView.findViewById(R.id.recycler_end);
        }

        public void bind(int position, DiscoverItemBean item, RequestOptions imageOptions) {
            nameView.setText(item.getBookName());
            introView.setText(item.getIntro());
            stateView.setText(item.getStateName());
            // The count slot in this list always shows a star icon next to the score.
            countIconView.setImageResource(R.drawable.ic_star_score);
            countView.setText(item.getScore());
            Glide.with(coverView.getContext())
                    .load(item.getCover())
                    .apply(imageOptions)
                    .into(coverView);
            // Only the final row can show the end view, and only while more data is expected. With
            // ten items and isEnd false, row 9 shows it and rows 0 to 8 hide it; once isEnd is
            // true it is hidden on every row.
            if (position == items.size() - 1) {
                endView.setVisibility(isEnd ? View.GONE : View.VISIBLE);
            } else {
                endView.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position, DiscoverItemBean item);

    }

}
