/*
 * Lays out the discover screen as one header row followed by one row for each recommended book.
 * Row 0 shows the hot-tag grid, or the report view while loading is true. setLoading switches that
 * header by rebinding only row 0. setItems refreshes both lists and ends loading. Each view holder
 * gets the shared DiscoverActionListener when it is bound, and it calls that listener on a click.
 */
package app.search.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Decides only what row 0 shows: the report view when true, the hot list when false.
     */
    public boolean loading = false;

    /**
     * The adapter owns these lists. setItems copies elements into them rather than keeping the
     * lists it is given.
     */
    public List<DiscoverModel.Items.InnerItems> hotItems = new ArrayList<>();
    public List<DiscoverModel.Items.InnerItems> recommendItems = new ArrayList<>();

    public DiscoverActionListener listener;

    /**
     * Each list is replaced only when CollectionUtils.isNotEmpty returns true for it. Otherwise its previous contents
     * stay. Loading always ends here, and every row is rebound.
     */
    public void setItems(List<DiscoverModel.Items.InnerItems> hotItems,
                         List<DiscoverModel.Items.InnerItems> recommendItems) {
        if (CollectionUtils.isNotEmpty(hotItems)) {
            this.hotItems.clear();
            this.hotItems.addAll(hotItems);
        }

        if (CollectionUtils.isNotEmpty(recommendItems)) {
            this.recommendItems.clear();
            this.recommendItems.addAll(recommendItems);
        }
        this.loading = false;

        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Only row 0 depends on loading. Its view type changes with the flag, so RecyclerView
        // binds a holder of the new type there.
        notifyItemChanged(0);
    }

    public void setListener(DiscoverActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The header row is always counted, so two empty lists still give 1 row, and 5
        // recommendations give 6 rows.
        return recommendItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // Only position 0 can be HOT or REPORT. Every later position is RECOMMEND.
            return loading ? DiscoverViewType.REPORT : DiscoverViewType.HOT;
        } else {
            return DiscoverViewType.RECOMMEND;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DiscoverViewType.HOT) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_hot, parent, false);
            return new HotListViewHolder(itemView);
        } else if (viewType == DiscoverViewType.REPORT) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_empty, parent, false);
            return new ReportViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_recommend, parent, false);
            return new RecommendViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again with the same mapping onCreateViewHolder used, which is
        // what makes each cast below match its holder.
        int viewType = getItemViewType(position);
        if (viewType == DiscoverViewType.HOT) {
            HotListViewHolder hotListViewHolder = (HotListViewHolder) holder;
            hotListViewHolder.bind(hotItems, listener);
        } else if (viewType == DiscoverViewType.REPORT) {
            ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
            reportViewHolder.bind(listener);
        } else {
            // The header takes position 0, so position 1 maps to recommendItems index 0.
            DiscoverModel.Items.InnerItems book = recommendItems.get(position - 1);
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
            recommendViewHolder.bind(position, book, listener);
        }
    }

    /**
     * View-type codes returned by getItemViewType and tested again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static class DiscoverViewType {

        static final int HOT = 0;
        static final int REPORT = 1;
        static final int RECOMMEND = 2;
    }

    /**
     * Callbacks for the three clickable things: a hot tag, the report view and a recommended book.
     */
    public interface DiscoverActionListener {

        void onHotBookClicked(DiscoverModel.Items.InnerItems book);

        void onReportClicked();

        void onRecommendClicked(int position, DiscoverModel.Items.InnerItems book);
    }

    public static class HotListViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        /**
         * This is created on the first bind and then reused, so later binds only replace its tags.
         */
        public HotTagAdapter hotAdapter;

        public HotListViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.hot_recycler_view);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(itemView.getContext(),
                    FlexDirection.ROW, FlexWrap.WRAP);
            recyclerView.setLayoutManager(layoutManager);
        }

        public void bind(List<DiscoverModel.Items.InnerItems> items, DiscoverActionListener listener) {
            if (hotAdapter == null) {
                hotAdapter = new HotTagAdapter();
                recyclerView.setAdapter(hotAdapter);
                // The tag click listener is set up only on the first bind, so it keeps the
                // listener from that bind even if a later bind passes another one.
                hotAdapter.setOnTagClickListener((position, tag) -> {
                    if (listener != null) {
                        listener.onHotBookClicked(tag);
                    }
                });
            }
            // The tags are replaced on every bind, including with an empty list.
            hotAdapter.setTags(items);
        }
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public View reportView;

        public ReportViewHolder(View itemView) {
            super(itemView);

            reportView = itemView.findViewById(R.id.ll_report);
        }

        public void bind(DiscoverActionListener listener) {
            // The click listener is set again on each bind, so it always uses the listener passed
            // in most recently.
            reportView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReportClicked();
                }
            });
        }
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView nameView;
        public TextView introView;
        public TextView stateView;
        public TextView typesView;
        public TextView countView;
        public ImageView coverView;

        public RecommendViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            nameView = itemView.findViewById(R.id.tv_name);
            introView = itemView.findViewById(R.id.tv_intro);
            stateView = itemView.findViewById(R.id.tv_state);
            typesView = itemView.findViewById(R.id.tv_types);
            countView = itemView.findViewById(R.id.tv_count);
            ImageView countIconView = itemView.findViewById(R.id.iv_count);
            coverView = itemView.findViewById(R.id.iv_cover);
        }

        public void bind(int position, DiscoverModel.Items.InnerItems book, DiscoverActionListener listener) {
            nameView.setText(book.getBookName());
            introView.setText(book.getIntro());
            // A state of 0 shows "Completed", and any other value shows "On going".
            stateView.setText(String.format("%s", book.getState() == 0 ? "Completed" : "On going"));
            // An empty category leaves typesView with the text from the book this recycled holder
            // showed before.
            if (!TextUtils.isEmpty(book.getCategory())) {
                typesView.setText(String.format("# %s · ", book.getCategory()));
            }
            countView.setText(book.getNowReadCount());
            Glide.with(coverView.getContext())
                    .load(book.getCover())
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .into(coverView);

            // The cast assumes the cover's parent supplies MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) coverView.getLayoutParams();
            // Positions here start at 1, so only the first recommendation shows the section title
            // with no top margin. Later ones get a margin of 15 passed through ConvertUtils.dp2px.
            if (position <= 1) {
                layoutParams.topMargin = 0;
                titleView.setVisibility(View.VISIBLE);
            } else {
                layoutParams.topMargin = ConvertUtils.dp2px(15.0F);
                titleView.setVisibility(View.GONE);
            }

            // The click listener captures the adapter position, which starts at 1 for
            // recommendations, and passes it on unchanged.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRecommendClicked(position, book);
                }
            });
        }
    }
}
