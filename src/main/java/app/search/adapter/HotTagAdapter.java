/*
 * Shows hot books as a list of name tags and styles the first two as highlighted, with a hot icon,
 * the selected color and a bold font. setTags replaces the list and rebinds every row. Each row
 * click goes through onTagClicked to the optional OnTagClickListener, with the position and item
 * from bind time. Colors and fonts are resolved once, when each view holder is created.
 */
package app.search.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

import java.util.ArrayList;
import java.util.List;

public class HotTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setTags copies elements into it rather than keeping the caller's
     * list.
     */
    public List<DiscoverModel.Items.InnerItems> tags = new ArrayList<>();

    public OnTagClickListener listener;

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Clearing before copying means the old tags are never shown next to the new ones. A null
     * argument makes addAll throw.
     */
    public void setTags(List<DiscoverModel.Items.InnerItems> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_hot_tag, parent, false);
        return new HotTagViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiscoverModel.Items.InnerItems tag = tags.get(position);
        HotTagViewHolder hotTagHolder = (HotTagViewHolder) holder;
        hotTagHolder.bind(position, tag);
        // The click handler keeps the position and tag from this bind. Every setTags call rebinds
        // all rows, which keeps them current.
        hotTagHolder.itemView.setOnClickListener(v -> onTagClicked(position, tag, v));
    }

    /**
     * Without a listener, a click on a tag is ignored.
     */
    private void onTagClicked(int position, DiscoverModel.Items.InnerItems tag, View v) {
        if (listener != null) {
            listener.onTagClicked(position, tag);
        }
    }

    public static class HotTagViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView hotIcon;

        /**
         * Resolved once here so that each bind only switches between stored values.
         */
        public int selectedColor;
        public int normalColor;

        public Typeface regularTypeface;
        public Typeface boldTypeface;

        public HotTagViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
            hotIcon = itemView.findViewById(R.id.iv_hot);
            selectedColor = androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.tab_text_select_color);
            normalColor = androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.tab_title_color);

            // The fonts are loaded through the application context from Utils.getApp(), not the
            // item view's context.
            regularTypeface = androidx.core.content.res.ResourcesCompat.getFont(Utils.getApp(), R.font.poppins);
            boldTypeface = androidx.core.content.res.ResourcesCompat.getFont(Utils.getApp(), R.font.poppins_bold);
        }

        public void bind(int position, DiscoverModel.Items.InnerItems tag) {
            // Positions 0 and 1 get the hot style, and position 2 and later get the normal style.
            // Both branches set the icon, color and font, so a recycled holder never keeps the
            // other style.
            if (position <= 1) {
                hotIcon.setVisibility(View.VISIBLE);
                nameView.setTextColor(selectedColor);
                nameView.setTypeface(boldTypeface);
            } else {
                hotIcon.setVisibility(View.GONE);
                nameView.setTextColor(normalColor);
                nameView.setTypeface(regularTypeface);
            }
            nameView.setText(tag.getBookName());
        }
    }

    public interface OnTagClickListener {

        void onTagClicked(int position, DiscoverModel.Items.InnerItems tag);
    }
}
