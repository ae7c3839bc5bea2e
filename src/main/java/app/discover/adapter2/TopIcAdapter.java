/*
 * Shows TopIcList entries as cards with a cover and name, and opens the special list screen when a
 * card is tapped. Each holder sizes its cover once, at creation, from the screen width, so every
 * card's cover has the same size whatever image is loaded. Binding fills the name and cover,
 * stores the entry on the holder and sets margins by position. The holder's click listener reads
 * the stored entry's id and cover.
 */
package app.discover.adapter2;

import android.content.Context;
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
import com.teltavik.manga.page.discover.readinglist.SpecialInfoListActivity;

import app.image.ImageLoader;
import com.blankj.utilcode.util.ScreenUtils;
import app.lib.utils.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class TopIcAdapter extends RecyclerView.Adapter<TopIcAdapter.TopIcViewHolder> {

    public List<DiscoverModel.Items.TopIcList> items = new ArrayList<>(10);
    public LayoutInflater inflater;
    public Context context;

    public TopIcAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull TopIcViewHolder holder, int position) {
        DiscoverModel.Items.TopIcList item = items.get(position);
        holder.nameText.setText(item.getName());
        ImageLoader.loadRoundedCover(context, holder.coverImage, item.getCover(), DensityUtils.dpToPx(8));
        holder.setItem(item);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        // Every branch sets both margins, so a recycled holder never keeps the right margin of a
        // previous last cell. Example with three entries: position 0 gets 20dp left and 0 right,
        // position 1 gets 11dp and 0, and position 2 gets 11dp and 20dp.
        if (position == 0) {
            layoutParams.leftMargin = DensityUtils.dpToPx(20);
            layoutParams.rightMargin = DensityUtils.dpToPx(0);
        } else {
            if (items.size() - 1 == position) {
                layoutParams.leftMargin = DensityUtils.dpToPx(11);
                layoutParams.rightMargin = DensityUtils.dpToPx(20);
            } else {
                layoutParams.leftMargin = DensityUtils.dpToPx(11);
                layoutParams.rightMargin = DensityUtils.dpToPx(0);
            }
        }
    }

    @NonNull
    @Override
    public TopIcViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopIcViewHolder(inflater.inflate(R.layout.item_type_5_book_item, parent, false));
    }

    public void setItems(List<DiscoverModel.Items.TopIcList> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TopIcViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout rootLayout;
        public ImageView coverImage;
        public TextView nameText;
        public DiscoverModel.Items.TopIcList item;

        /**
         * Computed once per holder in the constructor, so a later change in screen width is only
         * reflected in holders created afterwards.
         */
        public int itemWidth;
        public int itemHeight;

        public TopIcViewHolder(@NonNull View itemView) {
            super(itemView);
            // Two covers per row; the height follows the cover's fixed aspect ratio.
            itemWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56)) / 2;
            // Example: on a 1080px screen where 56dp equals 168px, the width is (1080 - 168) / 2 =
            // 456px. The height is 456 × 0.4475…, truncated to 204px.
            itemHeight = (int) (itemWidth * 0.44753086419753085);


            rootLayout = itemView.findViewById(R.id.cons_root);
            coverImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_book_name);
            // The sizes are written into the cover's existing layout params, which come from the
            // inflated layout.
            coverImage.getLayoutParams().width = itemWidth;
            coverImage.getLayoutParams().height = itemHeight;
            itemView.setOnClickListener(view -> openSpecialList(view));
        }

        private void openSpecialList(View view) {
            // Passes the stored entry's id and cover to SpecialInfoListActivity.start, using the
            // clicked view's context.
            SpecialInfoListActivity.start(view.getContext(), item.getId(), item.getCover());
        }

        public void setItem(DiscoverModel.Items.TopIcList item) {
            this.item = item;
        }
    }
}
