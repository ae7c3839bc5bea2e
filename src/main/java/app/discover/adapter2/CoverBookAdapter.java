/*
 * Shows book covers only, bound from a list of InnerItems, and hands taps back to the caller
 * instead of navigating itself. The caller registers an ItemClickListener on the adapter. Each
 * bind copies both the current item and that listener onto the holder, and a tap on the cover
 * image passes the holder's item to the listener. Margins follow the same first, middle and last
 * position rule as the other book strips.
 */
package app.discover.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

import app.image.ImageLoader;
import app.lib.utils.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CoverBookAdapter extends RecyclerView.Adapter<CoverBookAdapter.CoverBookViewHolder> {

    public List<DiscoverModel.Items.InnerItems> items = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    /**
     * This is read at bind time only. A listener set after rows are bound reaches those rows when
     * they are next rebound, for example after setItems.
     */
    public ItemClickListener itemClickListener;

    public CoverBookAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CoverBookViewHolder holder, int position) {
        ImageLoader.loadRoundedCover(context, holder.coverImage, items.get(position).getCover(), DensityUtils.dpToPx(8));
        holder.setItem(items.get(position));
        // Copied onto each holder on every bind so that recycled holders pick up the adapter's
        // current listener.
        holder.setListener(itemClickListener);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.frameRoot.getLayoutParams();
        if (position == 0) {
            layoutParams.leftMargin = DensityUtils.dpToPx(20);
        } else {
            // Only reached when position is not 0, so a one-item list gets just the 20dp left
            // margin.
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
    public CoverBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoverBookViewHolder(inflater.inflate(R.layout.item_type_4_book_item, parent, false));
    }

    public void setItems(List<DiscoverModel.Items.InnerItems> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CoverBookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FrameLayout frameRoot;
        public ImageView coverImage;

        public DiscoverModel.Items.InnerItems item;

        public ItemClickListener listener;

        public CoverBookViewHolder(@NonNull View itemView) {
            super(itemView);
            frameRoot = itemView.findViewById(R.id.frame_root);
            coverImage = itemView.findViewById(R.id.iv_cover);
            // Only the cover image gets the listener, so taps elsewhere in the row are not routed
            // to the ItemClickListener.
            coverImage.setOnClickListener(this);
        }

        public void setItem(DiscoverModel.Items.InnerItems item) {
            this.item = item;
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // When no listener is registered, a tap is ignored.
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }

    /**
     * The caller implements this to decide what a cover tap does; it receives the item bound to
     * the tapped cover.
     */
    public interface ItemClickListener {
        void onItemClick(DiscoverModel.Items.InnerItems item);
    }

}
