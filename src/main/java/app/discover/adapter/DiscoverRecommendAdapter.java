/*
 * Shows recommended books in a RecyclerView, each row with cover, tag, name, intro, read count,
 * score and a library button. The adapter keeps the rows in its public items list, which setItems
 * and updateLibraryState change, each followed by a full refresh. Every holder reports taps
 * through the adapter's one OnItemActionListener, read at tap time, so setListener may come before
 * or after binding. Row 0 also shows a header and the last row a discover-more link.
 */
package app.discover.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class DiscoverRecommendAdapter extends RecyclerView.Adapter<DiscoverRecommendAdapter.RecommendViewHolder> {

    /**
     * setItems clears and refills this same list, so later changes to the caller's list don't show
     * here until setItems runs again.
     */
    public List<DiscoverItemBean> items = new ArrayList<>();
    public OnItemActionListener listener;

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false);
        return new RecommendViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<DiscoverItemBean> beans) {
        // Clearing comes first, so a null beans list leaves the adapter empty and then throws
        // NullPointerException from addAll.
        items.clear();
        items.addAll(beans);
        // A full refresh is needed because bind compares each index with getItemCount to place the
        // discover-more link: going from 3 to 5 items, row 2 must lose it and row 4 gain it.
        notifyDataSetChanged();
    }

    public void updateLibraryState(int position, boolean isOnLibrary) {
        // position must index into items or get throws IndexOutOfBoundsException; the refresh then
        // rebinds the button text and enabled state from the new flag.
        items.get(position).setOnLibrary(isOnLibrary);
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {

        void onCoverClick(DiscoverItemBean bean, int index);

        void onStartReadClick(DiscoverItemBean bean, int index);

        void onAddLibraryClick(DiscoverItemBean bean, int index);

        void onHeaderClick();

        void onDiscoverMoreClick();
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {

        public Drawable watchedIcon;
        public Drawable starIcon;

        public View headerLayout;
        public ImageView coverView;
        public TextView typeView;
        public TextView nameView;
        public TextView introView;
        public TextView scanCountView;
        public TextView scoreCountView;
        public TextView addLibraryButton;
        public TextView discoverMoreView;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            watchedIcon = androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.watched);
            starIcon = androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.star);
            // Drawable.setTint exists only from API 21, so on older devices both icons keep their
            // own colors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                watchedIcon.setTint(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.white_60));
                starIcon.setTint(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.white_60));
            }

            headerLayout = itemView.findViewById(R.id.ll_header);
            coverView = itemView.findViewById(R.id.iv_cover);
            typeView = itemView.findViewById(R.id.tv_type);
            nameView = itemView.findViewById(R.id.tv_name);
            introView = itemView.findViewById(R.id.tv_intro);
            scanCountView = itemView.findViewById(R.id.tv_scan_count);
            scoreCountView = itemView.findViewById(R.id.tv_score_count);
            scanCountView.setCompoundDrawablesWithIntrinsicBounds(watchedIcon, null, null, null);
            scoreCountView.setCompoundDrawablesWithIntrinsicBounds(starIcon, null, null, null);
            TextView tv_start_read = itemView.findViewById(R.id.tv_start_read);
            addLibraryButton = itemView.findViewById(R.id.tv_add_library);
            discoverMoreView = itemView.findViewById(R.id.tv_discover_more);


            // Header and discover-more taps need no row data, so they are wired once per holder,
            // while the item listeners are set in bind because they capture the bound item and
            // index.
            itemView.findViewById(R.id.ll_header).setOnClickListener((v) -> onHeaderClick(v));
            discoverMoreView.setOnClickListener((v) -> onDiscoverMoreClick(v));
        }

        /**
         * Like the other click helpers, this forwards only when the adapter's listener is set;
         * taps before setListener are dropped.
         */
        private void onCoverClick(DiscoverItemBean bean,
                                  int index,
                                  View v) {
            if (listener != null) {
                listener.onCoverClick(bean, index);
            }
        }

        private void onStartReadClick(DiscoverItemBean bean,
                                      int index,
                                      View v) {
            if (listener != null) {
                listener.onStartReadClick(bean, index);
            }
        }

        private void onAddLibraryClick(DiscoverItemBean bean,
                                       int index,
                                       View v) {
            if (listener != null) {
                listener.onAddLibraryClick(bean, index);
            }
        }

        private void onHeaderClick(View v) {
            if (listener != null) {
                listener.onHeaderClick();
            }
        }

        private void onDiscoverMoreClick(View v) {
            if (listener != null) {
                listener.onDiscoverMoreClick();
            }
        }

        public void bind(DiscoverItemBean item,
                  int index) {
            // Example: with 5 items only index 0 shows the header and only index 4 the link; with
            // 1 item the same row shows both.
            headerLayout.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            discoverMoreView.setVisibility(index == getItemCount() - 1 ? View.VISIBLE : View.GONE);

            typeView.setText("# " + item.getTagName());
            nameView.setText(item.getBookName());
            introView.setText(item.getIntro());
            scanCountView.setText(item.getNowReadCount());
            scoreCountView.setText(item.getScore());
            // A disabled view takes no taps, so the add-library listener below only reaches
            // onAddLibraryClick for books not yet in the library.
            if (item.isOnLibrary()) {
                addLibraryButton.setEnabled(false);
                addLibraryButton.setText(R.string.in_library);
            } else {
                addLibraryButton.setEnabled(true);
                addLibraryButton.setText(R.string.add_to_library);
            }
            // ic_default_img shows while loading and bg_banner_default replaces it if the load
            // fails.
            Glide.with(itemView.getContext()).load(item.getCover()).placeholder(R.drawable.ic_default_img).error(R.drawable.bg_banner_default).into(coverView);

            itemView.findViewById(R.id.ll_info).setOnClickListener((v) -> {
            });
            // Listeners are replaced on every bind because a recycled holder would otherwise
            // report the item and index of its earlier row.
            itemView.findViewById(R.id.iv_cover).setOnClickListener((v) -> onCoverClick(item, index, v));
            itemView.findViewById(R.id.tv_start_read).setOnClickListener((v) -> onStartReadClick(item, index, v));
            itemView.findViewById(R.id.tv_add_library).setOnClickListener((v) -> {
                onAddLibraryClick(item, index, v);
            });
        }
    }
}
