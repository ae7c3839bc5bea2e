/*
 * Shows a ranked list of books, with the rank number taken from the row position plus one. Each
 * row also has a title, author, cover and read-count text. Binding picks the rank color from the
 * position, fills the views, stores the item on the holder and sets margins. A tap reads the
 * stored item and opens the book detail screen with its id. The ranking is the order of the list
 * passed to setItems, with no sorting here.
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

public class RankBookAdapter extends RecyclerView.Adapter<RankBookAdapter.RankBookViewHolder> {

    public List<DiscoverModel.Items.InnerItems> items = new ArrayList<>(1);
    public LayoutInflater inflater;
    public Context context;

    public RankBookAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RankBookViewHolder holder, int position) {
        DiscoverModel.Items.InnerItems item = items.get(position);
        // The first three positions get their own color resources, and every later position shares
        // rank_no_4_color. Because each branch sets a color, a recycled holder never keeps the
        // color of its previous row.
        if (position == 0) {
            holder.rankText.setTextColor(context.getResources().getColor(R.color.rank_no_1_color));
        } else if (position == 1) {
            holder.rankText.setTextColor(context.getResources().getColor(R.color.rank_no_2_color));
        } else if (position == 2) {
            holder.rankText.setTextColor(context.getResources().getColor(R.color.rank_no_3_color));
        } else {
            holder.rankText.setTextColor(context.getResources().getColor(R.color.rank_no_4_color));
        }

        holder.watermarkText.setText(item.getAuthorName());
        // The rank is 1-based: position 0 shows "1" and position 9 shows "10".
        holder.rankText.setText(String.valueOf(position + 1));
        holder.nameText.setText(item.getBookName());
        holder.readCountText.setText(item.getNowReadCount());
        holder.setItem(item);
        ImageLoader.loadRoundedCover(context, holder.coverImage, item.getCover(), DensityUtils.dpToPx(6));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        // Positions 0 to 2 get a 20dp left margin and the rest get 15dp. The right margin is set
        // to 15dp for every row, not only the last.
        if (position < 3) {
            layoutParams.leftMargin = DensityUtils.dpToPx(20);
        } else {
            layoutParams.leftMargin = DensityUtils.dpToPx(15);
        }
        layoutParams.rightMargin = DensityUtils.dpToPx(15);
    }

    @NonNull
    @Override
    public RankBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankBookViewHolder(inflater.inflate(R.layout.item_type_0_book_item, parent, false));
    }

    /**
     * Clearing and re-adding means that row positions, and so the shown ranks and colors, follow
     * the new list's order.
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

    public static final class RankBookViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout rootLayout;
        public ImageView coverImage;
        public WatermarkTextView watermarkText;
        public TextView rankText;
        public TextView nameText;
        public TextView readCountText;
        public DiscoverModel.Items.InnerItems item;

        public RankBookViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.cons_root);
            watermarkText = itemView.findViewById(R.id.whatermark);
            coverImage = itemView.findViewById(R.id.iv_cover);
            rankText = itemView.findViewById(R.id.tv_ranks);
            nameText = itemView.findViewById(R.id.tv_book_name);
            // The read count is shown in the view with id tv_watch_times.
            readCountText = itemView.findViewById(R.id.tv_watch_times);

            itemView.setOnClickListener(view -> openBookDetail(view));
        }

        /**
         * Launches the book detail screen from the clicked view's context, passing the stored
         * item's book id under "book_id".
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
