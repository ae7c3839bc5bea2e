/*
 * Lists search suggestions and highlights the current keyword inside each one. setHints drops one
 * leading "#" from the keyword before storing it, so tag searches highlight the plain word. Each
 * row's bind uses that stored keyword, and clicks go to the optional OnHintClickListener. clear
 * empties both the keyword and the list.
 */
package app.search.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.search.bean.SearchHintBean;

import app.common.HighlightUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SearchHintBean> hints = new ArrayList<>();

    public OnHintClickListener listener;

    public String keyword;

    public void setHints(String keyword, List<SearchHintBean> hints) {
        // For example, "#love" is stored as "love", while "love", "" and null are stored
        // unchanged.
        if (TextUtils.isEmpty(keyword) || !keyword.startsWith("#")) {
            this.keyword = keyword;
        } else {
            this.keyword = keyword.substring(1);
        }
        this.hints.clear();
        // The hints are copied into the adapter's own list. A null list makes addAll throw.
        this.hints.addAll(hints);
        notifyDataSetChanged();
    }

    public void clear() {
        // An empty keyword makes bind show hints as plain text.
        this.keyword = "";
        this.hints.clear();
        notifyDataSetChanged();
    }

    public void setOnHintClickListener(OnHintClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return hints.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_hint, parent, false);
        return new HintViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchHintBean hint = hints.get(position);
        HintViewHolder hintHolder = (HintViewHolder) holder;
        hintHolder.bind(position, hint, keyword);
        // The click handler keeps the position and hint from bind time. Every list change rebinds
        // all rows.
        hintHolder.itemView.setOnClickListener(v -> onHintClicked(position, hint, v));
    }

    private void onHintClicked(int position, SearchHintBean hint, View v) {
        if (listener != null) {
            listener.onHintClicked(position, hint);
        }
    }

    public interface OnHintClickListener {

        void onHintClicked(int position, SearchHintBean hint);
    }

    public static class HintViewHolder extends RecyclerView.ViewHolder {

        public TextView hintText;

        public HintViewHolder(View itemView) {
            super(itemView);

            hintText = itemView.findViewById(R.id.tv_hint);
        }

        public void bind(int position, SearchHintBean hint, String keyword) {
            // A null or empty keyword shows the hint as plain text, with no highlight.
            if (TextUtils.isEmpty(keyword)) {
                hintText.setText(hint.getKeyWord());
            } else {
                // Matches of the keyword inside the hint text are colored orange-red by
                // HighlightUtils.highlight.
                hintText.setText(HighlightUtils.highlight(hint.getKeyWord(), keyword, Color.parseColor("#FE582D")));
            }
        }
    }
}
