/*
 * Shows a list of genre tags whose look comes from each item's choose flag. Taps go to an
 * OnTagSelectListener with the index, the previously selected item and the tapped item. Colors and
 * backgrounds are loaded once in the constructor and reused for every row. selectedPosition tracks
 * the last reported tap, starting at 0. The adapter never changes the items' choose flags itself,
 * so the highlight moves only after the listener or caller updates them and refreshes the list.
 */
package app.discover.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.GenresTagsModel;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {
    public List<GenresTagsModel.ItemsBean> tags;
    public LayoutInflater inflater;
    /**
     * Index of the item passed as oldItem on the next reported tap; starts at the first tag.
     */
    public int selectedPosition = 0;
    public int selectedTextColor, normalTextColor;
    public Drawable selectedBackground, normalBackground;
    public OnTagSelectListener listener;

    public TagAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        tags = new ArrayList<>();
        initResources(context);
    }

    public final void initResources(Context context) {
        selectedTextColor = ContextCompat.getColor(context, R.color.tab_text_select_color);
        normalTextColor = ContextCompat.getColor(context, R.color.tab_title_color);
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.shape_selector_bg);
        normalBackground = ContextCompat.getDrawable(context, R.drawable.genres_noselect_bg);
    }

    public interface OnTagSelectListener {
        void onTagChanged(int index, GenresTagsModel.ItemsBean oldItem, GenresTagsModel.ItemsBean newItem);
    }

    public void setListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    public void update(List<GenresTagsModel.ItemsBean> newTags) {
        // A null list is treated as empty, which clears all tags.
        if (newTags == null) {
            newTags = new ArrayList<>();
        }
        tags.clear();
        tags.addAll(newTags);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(inflater.inflate(R.layout.item_genres, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        holder.getLabel().setText(tags.get(position).getName());
        // The highlight follows isChoose, not selectedPosition.
        if (tags.get(position).isChoose()) {
            holder.getLabel().setTextColor(selectedTextColor);
            holder.getLabel().setBackground(selectedBackground);
        } else {
            holder.getLabel().setTextColor(normalTextColor);
            holder.getLabel().setBackground(normalBackground);
        }

        // The lambda captures the position at bind time; it is set again whenever the row is
        // rebound.
        holder.itemView.setOnClickListener(v -> onTagClicked(position, v));
    }

    private void onTagClicked(int position, View v) {
        // Taps with no listener, or on the already selected position, do nothing and leave
        // selectedPosition unchanged. Example: with selectedPosition 0, a tap at 3 reports (3,
        // tags[0], tags[3]) and sets selectedPosition to 3; a second tap at 3 is ignored.
        if (listener != null && selectedPosition != position) {
            listener.onTagChanged(position,
                    tags.get(selectedPosition),
                    tags.get(position));
            selectedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static final class TagHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TagHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_genres);
        }

        public TextView getLabel() {
            return label;
        }
    }
}
