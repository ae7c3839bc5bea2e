/*
 * Binds TopicModel rows through BaseQuickAdapter into the item_recommend layout, hiding that
 * layout's header and "discover more" parts. The library button passes the book id and the row's
 * position to an OnItemToggleListener; the cover and the read button put the id under book_id in a
 * bundle and start BookDetailActivity through Navigator. Rows without a book id ignore these taps.
 */
package shared.reader.app.page.discover.readinglist.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.readinglist.model.TopicModel;
import com.teltavik.manga.page.novel.BookDetailActivity;

import java.util.List;

import app.common.Navigator;

/**
 * The books of one reading list: cover, name, intro, watch count and score, with a button that
 * adds the book to the library or removes it. The cover and the read button open the book's
 * detail page.
 */
public class TopicAdapter extends BaseQuickAdapter<TopicModel, BaseViewHolder> {

    /**
     * Used both to load covers with Glide and to start the detail page.
     */
    public final Context context;
    public OnItemToggleListener onItemToggleListener;
    /**
     * Set once the last page has arrived; the caller adds the end footer itself.
     */
    public boolean loadEnded;

    public TopicAdapter(Context context, List<TopicModel> data) {
        // One layout for every row; data is the list handed to BaseQuickAdapter.
        super(R.layout.item_recommend, data);
        this.context = context;
    }

    public void setOnItemToggleListener(OnItemToggleListener listener) {
        this.onItemToggleListener = listener;
    }

    public void loadMoreEnd() {
        loadEnded = true;
    }

    @Override
    public void convert(BaseViewHolder holder, TopicModel item) {
        // This list shows no section header or "more" link, so both are hidden on every row.
        holder.setGone(R.id.ll_header, true);
        holder.setGone(R.id.tv_discover_more, true);
        holder.setText(R.id.tv_name, item.getBookName());
        holder.setText(R.id.tv_intro, item.getIntro());
        holder.setText(R.id.tv_scan_count, item.getWatchCount());
        holder.setText(R.id.tv_score_count, item.getScore());
        ImageView coverView = holder.getView(R.id.iv_cover);
        // The default image shows while loading and when the cover cannot be loaded.
        Glide.with(context).load(item.getCover()).placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img).into(coverView);
        TextView libraryButton = holder.getView(R.id.tv_add_library);
        // isOnLibrary may return null; Boolean.TRUE.equals counts null as not in the library.
        boolean onLibrary = Boolean.TRUE.equals(item.isOnLibrary());
        libraryButton.setText(onLibrary ? R.string.in_library : R.string.add_to_library);
        // The position handed on counts the header, as the list's own positions do.
        libraryButton.setOnClickListener(v -> onToggle(item, holder.getAdapterPosition()));
        coverView.setOnClickListener(v -> openBook(item));
        holder.getView(R.id.tv_start_read).setOnClickListener(v -> openBook(item));
    }

    private void onToggle(TopicModel item, int position) {
        // A missing listener or book id drops the tap; the boxed id is unboxed when passed on.
        if (onItemToggleListener != null && item.getBookId() != null) {
            onItemToggleListener.onItemToggle(item.getBookId(), position);
        }
    }

    private void openBook(TopicModel item) {
        // The null check guards the unboxing in putInt below.
        if (item.getBookId() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("book_id", item.getBookId());
        Navigator.launch(context, BookDetailActivity.class, bundle);
    }

    /**
     * Called only for rows that have a book id.
     */
    public interface OnItemToggleListener {
        void onItemToggle(int bookId, int position);
    }
}
