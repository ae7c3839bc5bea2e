/*
 * Shows books with a cover, title, author and score text, from a list of InnerItems supplied
 * through setItems. Binding fills a holder's views, stores the item on it and sets margins by
 * position. A tap on the row reads the stored item and opens the book detail screen with its id.
 */
package app.discover.adapter2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.novel.widget.WatermarkTextView;

import app.image.ImageLoader;
import app.common.Navigator;
import app.lib.utils.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ScoreBookAdapter extends RecyclerView.Adapter<ScoreBookAdapter.ScoreBookViewHolder> {

    /**
     * The initial capacity of 1 only sizes the backing array; setItems grows it to any size.
     */
    public List<DiscoverModel.Items.InnerItems> items = new ArrayList<>(1);
    public LayoutInflater inflater;
    public Context context;

    public ScoreBookAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreBookViewHolder holder, int position) {
        DiscoverModel.Items.InnerItems item = items.get(position);

        holder.nameText.setText(item.getBookName());
        // The score goes into the view with id tv_watch_times, which the holder keeps as
        // scoreText.
        holder.scoreText.setText(item.getScore());
        ImageLoader.loadRoundedCover(context, holder.coverImage, item.getCover(), DensityUtils.dpToPx(8));
        // Stored because the row's click listener, set once in the constructor, reads the current
        // item from this field.
        holder.setItem(item);
        holder.watermarkText.setText(item.getAuthorName());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        // For five items: position 0 gets 20dp left, positions 1 to 3 get 12dp left, and position
        // 4 gets 12dp left with 20dp right. A one-item list stops at this first branch and gets
        // only the 20dp left margin.
        if (position == 0) {
            layoutParams.leftMargin = DensityUtils.dpToPx(20);
        } else {
            if (items.size() - 1 == position) {
                layoutParams.leftMargin = DensityUtils.dpToPx(12);
                layoutParams.rightMargin = DensityUtils.dpToPx(20);
            } else {
                layoutParams.leftMargin = DensityUtils.dpToPx(12);
            }
        }
    }

    @NonNull
    @Override
    public ScoreBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScoreBookViewHolder(inflater.inflate(R.layout.item_type_2_book_item, parent, false));
    }

    /**
     * Copies the elements rather than keeping the caller's list, then redraws every row.
     */
    public void setItems(List<DiscoverModel.Items.InnerItems> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ScoreBookViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout rootLayout;
        public TextView scoreText;
        public WatermarkTextView watermarkText;
        public ImageView coverImage;
        public TextView nameText;
        public DiscoverModel.Items.InnerItems item;

        public ScoreBookViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.cons_root);
            watermarkText = itemView.findViewById(R.id.whatermark);
            coverImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_book_name);
            // Looked up by the tv_watch_times id inside the item_type_2_book_item layout.
            scoreText = itemView.findViewById(R.id.tv_watch_times);

            itemView.setOnClickListener(view -> openBookDetail(view));
        }

        /**
         * Bundles the stored item's book id as "book_id" and launches the book detail screen from
         * the clicked view's context.
         */
        private void openBookDetail(View view) {
            Bundle bundle = new Bundle();
            bundle.putInt("book_id", item.getBookId());
            Navigator.launch(view.getContext(), BookDetailActivity.class, bundle);
        }

        public void setItem(DiscoverModel.Items.InnerItems item) {
            this.item = item;
        }
    }
}
