/*
 * Shows paged book search results and tracks whether more pages exist. setResults replaces the
 * list for a new search, and appendResults adds the next page. Each row is styled by the stored
 * keyword. An empty keyword gives plain rows. A keyword starting with "#" is a tag search, where
 * the matching genre or tag is shown in orange-red. Any other keyword highlights the name and
 * genres. Only the last row uses hasMore, showing a divider while more pages exist and an end
 * marker otherwise.
 */
package app.search.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.search.bean.SearchBookBean;

import app.common.HighlightUtils;
import app.common.ListJoiner;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SearchBookBean> results = new ArrayList<>();

    public OnResultClickListener listener;

    public String keyword;
    /**
     * Read only for the last row, to choose between the divider and the end marker.
     */
    public boolean hasMore;

    /**
     * Everything is replaced only when CollectionUtils.isNotEmpty returns true for results. Otherwise keyword, hasMore
     * and the old rows all stay. currentPage is never read.
     */
    public void setResults(String keyword, int currentPage, List<SearchBookBean> results,
                           boolean hasMore) {
        if (CollectionUtils.isNotEmpty(results)) {
            this.hasMore = hasMore;
            this.keyword = keyword;
            this.results.clear();
            this.results.addAll(results);
            notifyDataSetChanged();
        }
    }

    public void appendResults(List<SearchBookBean> results,
                              boolean hasMore) {
        // An empty or null page changes nothing, so hasMore keeps its old value and the keyword is
        // never changed here.
        if (CollectionUtils.isNotEmpty(results)) {
            this.hasMore = hasMore;
            this.results.addAll(results);
            // Every row is rebound because the old last row has to switch back to a plain divider.
            notifyDataSetChanged();
        }
    }

    public void setListener(OnResultClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        // hasMore is left unchanged here. It only matters again once new results arrive.
        this.keyword = "";
        this.results.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_result, parent, false);
        return new SearchResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchBookBean book = results.get(position);
        SearchResultViewHolder resultHolder = (SearchResultViewHolder) holder;
        // isLast is true only for the final index. For example, with 10 results only position 9
        // gets the footer logic.
        resultHolder.bind(position, book, keyword, position == results.size() - 1, hasMore,
                listener);
    }

    public static class SearchResultViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView introView;
        public TextView stateView;
        public TextView typesView;
        public TextView countView;
        public ImageView coverView;

        public View dividerView;
        public View endMarkerView;

        public SearchResultViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
            introView = itemView.findViewById(R.id.tv_intro);
            stateView = itemView.findViewById(R.id.tv_state);
            typesView = itemView.findViewById(R.id.tv_types);
            countView = itemView.findViewById(R.id.tv_count);
            ImageView countIconView = itemView.findViewById(R.id.iv_count);
            coverView = itemView.findViewById(R.id.iv_cover);


            dividerView = itemView.findViewById(com.hjq.shape.R.id.line);
            endMarkerView = itemView.findViewById(R.id.recycler_end);
        }

        public void bind(int position, SearchBookBean book, String keyword, boolean isLast,
                         boolean hasMore, OnResultClickListener listener) {
            // This joined genre text is used in all three keyword modes, and it is the fallback
            // tag in tag mode.
            String types = ListJoiner.join(book.getTypes(), '·');

            if (TextUtils.isEmpty(keyword)) {
                nameView.setText(book.getBookName());

                // With no keyword, the genres show in gray and are hidden when the joined text is
                // empty.
                typesView.setText("# " + types + " · ");
                typesView.setTextColor(Color.parseColor("#818181"));
                typesView.setVisibility(TextUtils.isEmpty(types) ? View.GONE : View.VISIBLE);
            } else if (keyword.startsWith("#")) {
                nameView.setText(book.getBookName());

                // The "#" is dropped before matching, so "#Love" searches for "Love".
                String tagText = findMatchingTag(book, keyword.substring(1), types);

                typesView.setText("# " + tagText + " · ");
                // In tag mode the genre line always shows, colored orange-red, even when the
                // fallback text is empty.
                typesView.setTextColor(Color.parseColor("#FE582D"));
                typesView.setVisibility(View.VISIBLE);
            } else {
                nameView.setText(HighlightUtils.highlight(book.getBookName(), keyword,
                        Color.parseColor("#FE582D")));

                typesView.setText("# " + HighlightUtils.highlight(types, keyword,
                        Color.parseColor("#FE582D")) + " · ");
                typesView.setTextColor(Color.parseColor("#818181"));
                typesView.setVisibility(TextUtils.isEmpty(types) ? View.GONE : View.VISIBLE);
            }

            introView.setText(book.getIntro());
            stateView.setText(book.getStateName());
            countView.setText(book.getNowReadCount());
            Glide.with(coverView.getContext())
                    .load(book.getCover())
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .into(coverView);

            // Only the last row can hide its divider. It shows the end marker once hasMore is
            // false.
            if (isLast) {
                dividerView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
                endMarkerView.setVisibility(hasMore ? View.GONE : View.VISIBLE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
                endMarkerView.setVisibility(View.GONE);
            }

            // The click listener gets the position and book from this bind.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onResultClicked(position, book);
                }
            });
        }

        /**
         * Matching is case-sensitive and substring-based. Genres are checked before named tags,
         * and the joined genre text is the fallback. For example, genres ["Romance", "Drama"] with
         * the keyword "Dra" return "Drama", while "xyz" returns the joined text.
         */
        public final String findMatchingTag(SearchBookBean book, String keyword, String types) {
            for (String cat : book.getTypes()) {
                if (cat.contains(keyword)) {
                    return cat;
                }
            }

            for (SearchBookBean.Tag tag : book.getTags()) {
                String name = tag.getTagName();
                // Tags with empty or null names are skipped, so contains is never called on null.
                if (!TextUtils.isEmpty(name) && name.contains(keyword)) {
                    return name;
                }
            }

            return types;
        }
    }

    public interface OnResultClickListener {

        void onResultClicked(int position, SearchBookBean book);
    }
}
