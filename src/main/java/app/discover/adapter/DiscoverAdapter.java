/*
 * Builds the discover feed as one RecyclerView: a stack of header rows followed by one row per
 * book of the last section. The header rows are an optional banner carousel, one row per section
 * except the last, and an optional genre tag row. setData counts those header rows into
 * headerCount and copies the last section's books into items. getItemViewType then picks a row
 * kind by comparing the position with headerCount, and the mapping helpers turn a row position
 * into a section or book index. Each nested view holder renders one row kind and reports book and
 * title taps through the shared SectionClickListener, while some taps also log an analytics event
 * or fire a server request.
 */
package app.discover.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.AlphaPageTransformer;
import com.teltavik.manga.page.discover.bean.CategoryTagBean;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.bean.DiscoverIndexBean;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;
import com.teltavik.manga.page.discover.widget.HRecyclerView;
import com.teltavik.manga.page.discover.widget.ScaleInRecyclerView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.DrawableIndicator;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import analytics.EventLogger;
import app.common.ListJoiner;
import app.schema.SchemeRouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_BOOK = 1;
    private static final int TYPE_HOT_RECOMMEND = 2;
    private static final int TYPE_CLASSIFY = 3;
    private static final int TYPE_CLASSIFY_TAG = 4;
    /**
     * When above zero, the last header row is the special carousel section, checked before the
     * genre tag row.
     */
    public int layoutMode;
    /**
     * 8dp in pixels, used as a negative top margin by getTopMargin.
     */
    public int bannerMargin;
    /**
     * Number of rows before the first book row; rebuilt from zero by each non-null setData call.
     */
    public int headerCount = 0;
    /**
     * Type id of the last section, copied in setData; stays 1 until data with a non-null last
     * section arrives.
     */
    public int sectionType = 1;

    /**
     * Shared by the recommend covers and the book row covers, with the default image for both
     * loading and failure.
     */
    public RequestOptions requestOptions;
    public List<DiscoverBannerBean> banners;
    /**
     * All but the last of these become header rows; the last one supplies the book rows.
     */
    public List<DiscoverIndexBean.ItemsBeanXX.ItemsBeanX> sections;
    public List<CategoryTagBean> tags;
    public List<DiscoverItemBean> items;
    public SectionClickListener listener;

    /**
     * items starts empty, so getItemCount is 0 until setData or appendItems adds rows.
     */
    public DiscoverAdapter(int layoutMode) {
        this.layoutMode = layoutMode;
        this.items = new ArrayList<>();
        this.bannerMargin = ConvertUtils.dp2px(8.0F);
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img);
    }

    /**
     * Adds books after the last section's rows without changing headerCount, so the new rows
     * follow the existing book rows.
     */
    public void appendItems(List<DiscoverItemBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * With headerCount 4, row 6 maps to book 2; rows below headerCount come back unchanged.
     */
    public final int toBookIndex(int position) {
        return position >= headerCount ? position - headerCount : position;
    }

    /**
     * Returns null when CollectionUtils.isNotEmpty(sections) fails or the mapped index is out of range. The section
     * view holders return early on null.
     */
    public final DiscoverIndexBean.ItemsBeanXX.ItemsBeanX getSectionItem(int position) {
        if (CollectionUtils.isNotEmpty(sections)) {
            position = toSectionPosition(position);
            if (position >= 0 && position < sections.size()) {
                return sections.get(position);
            }
        }
        return null;
    }

    /**
     * Removes the banner row from the count. With banners present, row 2 maps to section 1; when
     * CollectionUtils.isEmpty(banners) holds, rows map straight.
     */
    public final int toSectionPosition(int position) {
        if (CollectionUtils.isEmpty(banners)) {
            return position;
        }
        return position - 1;
    }


    public int getSectionType () {
        return sectionType;
    }


    // Pulls the title up when the previous section shows a recommend banner.
    public final int getTopMargin(int position) {
        // Looks at the section in the row above; e.g. binding row 3 checks the section shown at
        // row 2.
        DiscoverIndexBean.ItemsBeanXX.ItemsBeanX sectionItem = getSectionItem(position - 1);
        if (sectionItem != null) {
            List<DiscoverBannerBean> banners = sectionItem.getBanners();
            if (banners != null && banners.size() > 0)
                return -bannerMargin;
        }
        return 0;
    }

    /**
     * True for the row that holds section 0: row 1 when banners exist, row 0 otherwise.
     */
    public boolean isFirstRow(int position) {
        return toSectionPosition(position) == 0;
    }

    @Override
    public int getItemCount() {
        // Header rows plus book rows; e.g. 4 headers and 10 books give 14 rows.
        return items.size() + headerCount;
    }

    /**
     * Worked case: banners, tags and three sections give headerCount 4; row 0 is the banner, rows
     * 1 and 2 are recommend sections 0 and 1, row 3 is the tag row (or the special section when
     * layoutMode is above zero), and rows 4 onward are books.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= headerCount) {
            return TYPE_BOOK;
        } else if (position == 0) {
            // Row 0 is only tested for the banner; without banners it falls through to the
            // recommend type, even when it is also the last header row.
            if (CollectionUtils.isNotEmpty(banners)) {
                return TYPE_BANNER;
            }
        } else if (position == headerCount - 1 ) {
            if (layoutMode > 0) {
                return TYPE_CLASSIFY;
            }
            if (CollectionUtils.isNotEmpty(tags)) {
                return TYPE_CLASSIFY_TAG;
            }
        }
        // Default for every middle header row, and for row 0 or the last header row when their own
        // condition fails.
        return TYPE_HOT_RECOMMEND;
    }

    /**
     * A null data argument leaves all state as it was. The tag row counts only when categoryTags passes
     * CollectionUtils.isNotEmpty.
     */
    public void setData(DiscoverIndexBean.ItemsBeanXX data, List<CategoryTagBean> categoryTags) {
        if (data == null) {
            return;
        }
        // Reset before recounting so repeated setData calls do not stack onto the old count.
        headerCount = 0;
        banners = data.getBanners();
        if (CollectionUtils.isNotEmpty(banners)) {
            headerCount += 1;
        }

        tags = categoryTags;
        if (CollectionUtils.isNotEmpty(tags)) {
            headerCount += 1;
        }

        sections = data.getItems();
        // With no sections, the book rows are emptied but the banner and tag rows stay counted.
        if (CollectionUtils.isEmpty(sections)) {
            items.clear();
            notifyDataSetChanged();
            return;
        }
        // Every section but the last is a header row; the last section's books follow as rows.
        headerCount += (sections.size() - 1);

        // A null last section keeps the previous books and sectionType, while headerCount has
        // already been updated.
        DiscoverIndexBean.ItemsBeanXX.ItemsBeanX section = sections.get(sections.size() - 1);
        if (section != null) {
            items.clear();
            items.addAll(section.getItems());
            sectionType = section.getTypeId();
        }
        notifyDataSetChanged();
    }

    public void setOnSectionClickListener(SectionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position, so each cast below matches the holder
        // onCreateViewHolder built for that same type.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_BANNER) {
            ((BannerViewHolder) holder).setBanners(banners);
        } else if (viewType == TYPE_HOT_RECOMMEND) {
            ((RecommendSectionViewHolder) holder).bind(position, getTopMargin(position), isFirstRow(position),
                    requestOptions, getSectionItem(position), listener);
        } else if (viewType == TYPE_CLASSIFY) {
            ((SpecialSectionViewHolder) holder).bind(position, getSectionItem(position), listener);
        } else if (viewType == TYPE_CLASSIFY_TAG) {
            ((TopGenresViewHolder) holder).bind(tags);
        } else if (viewType == TYPE_BOOK && CollectionUtils.isNotEmpty(sections)) {
            final int bookIndex = toBookIndex(position);
            // Book rows always draw from the last section, the one setData copied into items;
            // headerCount goes out as the listener's first argument, where section rows pass their
            // own row position.
            final DiscoverIndexBean.ItemsBeanXX.ItemsBeanX section = sections.get(sections.size() - 1);
            ((RecentUpdatesViewHolder) holder).bind(headerCount, bookIndex, section, items.get(bookIndex), listener, requestOptions);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_banner, parent, false);
            return new BannerViewHolder(view);
        } else if (viewType == TYPE_HOT_RECOMMEND) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_section_hot, parent, false);
            return new RecommendSectionViewHolder(view);
        } else if (viewType == TYPE_CLASSIFY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_section_special, parent, false);
            return new SpecialSectionViewHolder(view);
        } else if (viewType == TYPE_CLASSIFY_TAG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_classify_tag, parent, false);
            return new TopGenresViewHolder(view);
        }
        // Only TYPE_BOOK reaches here, since every other id getItemViewType can return is handled
        // above.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_index, parent, false);
        return new RecentUpdatesViewHolder(view);
    }

    /**
     * Top carousel of banners; each bind hands it the adapter's current banner list through
     * refreshData.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public final BannerViewPager<DiscoverBannerBean, app.discover.adapter.BannerViewHolder> bannerView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.banner);
            DrawableIndicator indicatorView = itemView.findViewById(R.id.banner_indicator);
            // 4dp gap between indicator drawables, converted to pixels.
            int space = ConvertUtils.dp2px(4.0F);
            indicatorView.setIndicatorDrawable(R.drawable.shape_banner_indicator_normal,
                            R.drawable.shape_banner_indicator_select);
            indicatorView.setIndicatorGap(space);
            // The carousel ties itself to the host's lifecycle, so the view's context must be a
            // ComponentActivity or this cast throws.
            bannerView.setLifecycleRegistry(((ComponentActivity) bannerView.getContext()).getLifecycle());
            bannerView.setIndicatorView(indicatorView);
            bannerView.addPageTransformer(new AlphaPageTransformer());
            bannerView.setAdapter(new BannerAdapter2(8));
            bannerView.setOnPageClickListener((view, position) -> onBannerItemClick(itemView, view, position));
        }

        private void onBannerItemClick(View itemView, View view, int position) {
            // The tapped banner is looked up by page position in the carousel's own data, not in
            // the adapter's banners field.
            DiscoverBannerBean bean = bannerView.getData().get(position);
            // Routes to the banner's command, logs the tap, then reports the banner id to the
            // server.
            SchemeRouter.handleUrl(itemView.getContext(),  bean.getCmd());
            EventLogger.logEventWithFlag("discover_click", "banner");
            // The response is not used; only a failure is shown.
            ApiManager.getInstance().getService().getBannerDetail(String.valueOf(bean.getId()))
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(response -> {
                    }, throwable -> LogUtils.e(throwable.getMessage()));
        }

        public void setBanners(List<DiscoverBannerBean> data) {
            bannerView.refreshData(data);
        }
    }

    /**
     * One book row of the last section; the first book row also carries the section's title bar.
     */
    public static class RecentUpdatesViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;
        public View titleLayout;
        public TextView nameTextView;
        public TextView introTextView;
        public ImageView coverImageView;
        public TextView stateTextView;
        public TextView typesTextView;
        public ImageView iconImageView;
        public TextView countTextView;

        public RecentUpdatesViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.tv_title);
            titleLayout = itemView.findViewById(R.id.layout_title_bar);
            nameTextView = itemView.findViewById(R.id.tv_name);
            introTextView = itemView.findViewById(R.id.tv_intro);
            stateTextView = itemView.findViewById(R.id.tv_state);
            typesTextView = itemView.findViewById(R.id.tv_types);
            countTextView = itemView.findViewById(R.id.tv_count);
            coverImageView = itemView.findViewById(R.id.iv_cover);
            iconImageView = itemView.findViewById(R.id.iv_count);
        }

        public void bind(int dataCount, int position, DiscoverIndexBean.ItemsBeanXX.ItemsBeanX section, DiscoverItemBean book, SectionClickListener listener, RequestOptions requestOptions) {
            // Only book index 0 shows the title bar, so the section heading appears once, above
            // the first book.
            titleLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            titleTextView.setText(section.getTypeName());
            nameTextView.setText(book.getBookName());
            introTextView.setText(book.getIntro());
            stateTextView.setText(book.getStateName());
            // Type names are joined with a middle dot.
            typesTextView.setText(ListJoiner.join(book.getTypes(), '·'));
            iconImageView.setImageResource(R.drawable.ic_star_score);
            countTextView.setText(book.getScore());
            Glide.with(coverImageView.getContext())
                    .load(book.getCover())
                    .apply(requestOptions)
                    .into(coverImageView);

            // Listeners are replaced on every bind, so a recycled holder reports the book it
            // currently shows.
            itemView.setOnClickListener(v -> {
                EventLogger.logEventWithFlag("discover_click", "RecentUpdates");
                if (null != listener) {
                    listener.onBookClick(dataCount, position, book);
                }
            });

            titleLayout.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onSectionTitleClick(dataCount, section);
                }
            });
        }
    }

    /**
     * Genre tag row: a nested list of tags filled from the adapter's tags field, under a fixed
     * title.
     */
    public static class TopGenresViewHolder extends RecyclerView.ViewHolder {
        public View titleLayout;
        public CategoryTagAdapter genreAdapter;

        public TopGenresViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView titleTextView = itemView.findViewById(R.id.tv_title);
            titleTextView.setText(R.string.top_genres);
            titleLayout = itemView.findViewById(R.id.layout_title_bar);
            HRecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
            recyclerView.setupLayout(itemView.getContext(), 2);
            genreAdapter = new CategoryTagAdapter(false, R.layout.item_discover_classify_tag_child);
            recyclerView.setAdapter(genreAdapter);
        }

        public void bind(List<CategoryTagBean> tags) {
            genreAdapter.setTags(tags);
            // A tag tap logs the tag name and then requests that category's books by its cid and
            // type.
            genreAdapter.setOnItemClickListener((position, bean) -> {
                EventLogger.logEventWithFlag("discover_click", "topGenres_" + bean.getName());
                // The response is not used; only a failure is shown.
                ApiManager.getInstance().getService().getCategoryBooks(String.valueOf(bean.getCid()), bean.getType())
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(response -> {
                        }, throwable -> LogUtils.e(throwable.getMessage()));
            });
            // A title tap only logs an event named after the first tag.
            titleLayout.setOnClickListener(v -> {
                EventLogger.logEventWithFlag("discover_click", "topGenres_" + tags.get(0).getName());
            });
        }
    }

    /**
     * Carousel section: covers scroll sideways while the text fields above them show the details
     * of the selected cover.
     */
    public static class SpecialSectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public View titleLayout;
        public TextView nameTextView;
        public TextView introTextView;
        public TextView stateTextView;
        public TextView typesTextView;
        public TextView countTextView;
        public ScaleInRecyclerView recyclerView;
        public SpecialBookAdapter specialAdapter;

        public SpecialSectionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.tv_title);
            titleLayout = itemView.findViewById(R.id.layout_title_bar);
            nameTextView = itemView.findViewById(R.id.tv_name);
            introTextView = itemView.findViewById(R.id.tv_intro);
            stateTextView = itemView.findViewById(R.id.tv_state);
            typesTextView = itemView.findViewById(R.id.tv_types);
            countTextView = itemView.findViewById(R.id.tv_count);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            specialAdapter = new SpecialBookAdapter();
            recyclerView.setAdapter(specialAdapter);
        }

        public void bind(int position, DiscoverIndexBean.ItemsBeanXX.ItemsBeanX section, SectionClickListener listener) {
            if (section == null) return;
            titleTextView.setText(section.getTypeName());

            // The text starts on the first book; the selection listener then rebinds it to
            // whichever index the carousel reports as selected.
            bindItem(section, 0);
            recyclerView.setOnItemSelectedListener((position1) -> bindItem(section, position1));

            specialAdapter.setItems(section.getItems());
            // Passes this row's adapter position as the first argument, with the tapped cover's
            // index and book.
            specialAdapter.setOnItemClickListener(new SpecialBookAdapter.SpecialBookClickListener() {
                @Override
                public void onItemClick(int index, DiscoverItemBean data) {
                    if (null != listener) {
                        listener.onBookClick(position, index, data);
                    }
                }
            });

            recyclerView.smoothScrollBy(1, 1);
            titleLayout.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onSectionTitleClick(position, section);
                }
            });
        }

        /**
         * index is a position in section.getItems() and must be within that list's range.
         */
        public final void bindItem(DiscoverIndexBean.ItemsBeanXX.ItemsBeanX section, int index) {
            DiscoverItemBean book = section.getItems().get(index);
            nameTextView.setText(book.getBookName());
            introTextView.setText(book.getIntro());
            stateTextView.setText(book.getStateName());
            typesTextView.setText(ListJoiner.join(book.getTypes(), '·'));
            countTextView.setText(book.getScore());
        }
    }

    /**
     * Section row with a title bar, a nested book list and an optional recommend cover taken from
     * the section's banners.
     */
    public static class RecommendSectionViewHolder extends RecyclerView.ViewHolder {
        public View lineView;
        public TextView titleTextView;
        public View titleLayout;
        public View recommendLayout;
        public ImageView coverImageView;
        public HotItemAdapter bookAdapter;

        public RecommendSectionViewHolder(@NonNull View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.v_line);
            titleTextView = itemView.findViewById(R.id.tv_title);
            titleLayout = itemView.findViewById(R.id.layout_title_bar);
            recommendLayout = itemView.findViewById(R.id.ll_recommend);
            coverImageView = itemView.findViewById(R.id.iv_recommend_cover);
            HRecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
            recyclerView.setupLayout(itemView.getContext(), 2);
            bookAdapter = new HotItemAdapter();
            recyclerView.setAdapter(bookAdapter);
        }

        public void bind(int position, int topMargin, boolean isFirstRow, RequestOptions requestOptions,
                DiscoverIndexBean.ItemsBeanXX.ItemsBeanX section, SectionClickListener listener) {
            if (section == null) return;
            // The top margin comes from getTopMargin: minus bannerMargin right after a section
            // with a recommend cover, otherwise 0.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = topMargin;
            titleTextView.setText(section.getTypeName());
            List<DiscoverItemBean> data = section.getItems();
            // isFirstRow is true only for the row holding section 0.
            bookAdapter.setData(isFirstRow, data);

            List<DiscoverBannerBean> banners = section.getBanners();
            // A section with at least one banner shows the first banner's cover and hides the
            // divider line; without banners the cover area is hidden and the line shows.
            if (banners != null && banners.size() > 0) {
                recommendLayout.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.GONE);
                Glide.with(coverImageView.getContext())
                        .load(banners.get(0).getCover())
                        .apply(requestOptions)
                        .into(coverImageView);
                recommendLayout.setOnClickListener((v) -> onBannerClick(banners, v));
            } else {
                recommendLayout.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
            }

            // The listener runs first, then the analytics event tagged with the section's type
            // name.
            bookAdapter.setOnItemClickListener((bookIndex, book) -> {
                if (null != listener) {
                    listener.onBookClick(position, bookIndex, book);
                }
                EventLogger.logEventWithFlag("discover_click", section.getTypeName());
            });

            titleLayout.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onSectionTitleClick(position, section);
                }
            });
        }

        /**
         * Always routes the first banner's command, the same banner whose cover bind loaded.
         */
        private void onBannerClick(List<DiscoverBannerBean> banners, View v) {
            SchemeRouter.handleUrl(recommendLayout.getContext(), banners.get(0).getCmd());
        }
    }

    /**
     * The first argument of both methods is a row position for section rows but headerCount for
     * book rows, so it is not a plain section index.
     */
    public interface SectionClickListener {
        void onBookClick(int type, int position, DiscoverItemBean data);
        void onSectionTitleClick(int type, DiscoverIndexBean.ItemsBeanXX.ItemsBeanX section);
    }

}
