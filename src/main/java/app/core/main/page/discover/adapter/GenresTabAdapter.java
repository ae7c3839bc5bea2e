/*
 * Keeps a list of genre tags and one selected index, and draws the selected tab in the highlight
 * colour and background and all others plain. The selection is set by cid through setData or
 * setSelectedCid, or directly by position; every change redraws all tabs. A tap never moves the
 * selection by itself. It only forwards the position and tag, and the listener calls
 * setSelectedPosition or setSelectedCid if the highlight should move.
 */
package app.core.main.page.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.genres.bean.GenresTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The genre tabs down the side of the genres page; one tab is selected. A tap goes to the
 * listener, which decides whether to move the selection.
 */
public class GenresTabAdapter extends RecyclerView.Adapter<GenresTabAdapter.TabHolder> {

    public final List<GenresTagBean> tags = new ArrayList<>();
    /**
     * An index into tags. It is 0 even when the list is empty, in which case no tab matches it.
     */
    public int selectedPosition;
    public OnItemClickListener listener;

    /**
     * Selects the tab whose cid is currentCid, or the first tab when none has it.
     */
    public void setData(int currentCid, List<GenresTagBean> data) {
        tags.clear();
        tags.addAll(data);
        // Must run after the tags are replaced, because indexOfCid searches the new list.
        selectedPosition = indexOfCid(currentCid);
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Not checked against the tag count; a position outside the list leaves no tab highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * A cid that no tab has leaves the first tab selected.
     */
    public void setSelectedCid(int cid) {
        setSelectedPosition(indexOfCid(cid));
    }

    /**
     * A linear search that returns the first match, so with duplicate cids the earlier tab wins;
     * it returns 0 when nothing matches. For example, with cids 3, 7 and 9, cid 7 gives 1 and cid
     * 5 gives 0.
     */
    private int indexOfCid(int cid) {
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getCid() == cid) {
                return i;
            }
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genres, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        GenresTagBean tag = tags.get(position);
        holder.label.setText(tag.getName());
        // Both branches set the colour and the background, so a recycled view never keeps the
        // previous tab's look.
        if (position == selectedPosition) {
            holder.label.setTextColor(ContextCompat.getColor(holder.label.getContext(), R.color.tab_text_select_color));
            holder.label.setBackgroundResource(R.drawable.shape_selector_bg);
        } else {
            holder.label.setTextColor(ContextCompat.getColor(holder.label.getContext(), R.color.tab_title_color));
            holder.label.setBackgroundResource(R.drawable.genres_noselect_bg);
        }
        // The position is captured at bind time and handed to the listener, which decides whether
        // to select it.
        holder.itemView.setOnClickListener(v -> onItemClick(position, tag));
    }

    private void onItemClick(int position, GenresTagBean tag) {
        if (listener != null) {
            listener.onItemClick(position, tag);
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static class TabHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TabHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_genres);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, GenresTagBean data);
    }
}
