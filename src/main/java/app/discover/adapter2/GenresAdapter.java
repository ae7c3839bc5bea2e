/*
 * Shows genre labels in a RecyclerView. replaceItems swaps the whole list. onBindViewHolder sets
 * each label's text and its edge margins. Tapping a row opens GenresActivity with the cid of the
 * genre last bound to that row.
 */
package app.discover.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.genres.GenresActivity;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.GenresHolder> {
    public Context context;
    /**
     * Backing list owned by the adapter; replaceItems copies into it rather than keeping the
     * caller's list.
     */
    public List<DiscoverModel.Items.GenresList> items = new ArrayList<>(10);
    public LayoutInflater inflater;

    public GenresAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        float ss = (42f / 3f);
        ConvertUtils.sp2px(ss);
    }

    /**
     * Clears, refills and then redraws every row, so an empty newItems leaves the list empty;
     * newItems must not be null, since addAll would throw.
     */
    public void replaceItems(List<DiscoverModel.Items.GenresList> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GenresHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GenresHolder(inflater.inflate(R.layout.item_type_7_book_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GenresHolder holder, int position) {
        DiscoverModel.Items.GenresList article = items.get(position);
        holder.nameView.setText(article.getName());
        // Stores the genre on the holder so the click listener set up in GenresHolder reads this
        // row's cid even after the view is recycled.
        holder.bind(article);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.root.getLayoutParams();
        // The last-item check comes first. With five items, position 4 gets 10dp left and 20dp
        // right, positions 0 and 1 get 20dp left, and positions 2 and 3 get 10dp left; a single
        // item counts as last.
        if (position == items.size() - 1) {
            layoutParams.leftMargin = ConvertUtils.dp2px(10);
            layoutParams.rightMargin = ConvertUtils.dp2px(20);
        } else if (position < 2) {
            layoutParams.leftMargin = ConvertUtils.dp2px(20);
        } else {
            layoutParams.leftMargin = ConvertUtils.dp2px(10);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the label and root views once per inflated view and keeps the genre last bound to
     * it.
     */
    public static final class GenresHolder extends RecyclerView.ViewHolder {
        public DiscoverModel.Items.GenresList item;
        public TextView nameView;
        public FrameLayout root;

        public GenresHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.frame_root);
            nameView = itemView.findViewById(R.id.tv_types);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads item at click time, so it opens whatever genre bind most recently
                    // attached to this holder.
                    GenresActivity.start(v.getContext(), item.getCid());
                }
            });
        }

        public void bind(@Nullable DiscoverModel.Items.GenresList item) {
            this.item = item;
        }
    }
}
