/*
 * Shows five fixed error-type labels as selectable tags and reports a tap to a listener. Selection
 * lives in selectedPosition: a tap stores it, rebinds all rows so only that row looks selected,
 * then calls the listener. The labels come from app string resources in constructor order, so
 * positions 0 to 4 always refer to the same label.
 */
package app.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> types;
    public final boolean checkable;
    /**
     * -1 means nothing is selected; it changes only when a row is tapped and is never cleared back
     * to -1 here.
     */
    public int selectedPosition = -1;
    public TagAdapter.OnTypeSelectedListener listener;

    public int colorSelected;
    public int colorNormal;

    /**
     * The context is used only to resolve the two text colors. The labels come from Utils.getApp().
     */
    public TagAdapter(Context context, boolean checkable) {
        this.checkable = checkable;
        types = new ArrayList<>();
        types.add(Utils.getApp().getString(R.string.wrong_spelling));
        types.add(Utils.getApp().getString(R.string.missing_content));
        types.add(Utils.getApp().getString(R.string.disordered_chapters));
        types.add(Utils.getApp().getString(R.string.bad_typesetting));
        types.add(Utils.getApp().getString(R.string.others));

        colorSelected = androidx.core.content.ContextCompat.getColor(context, R.color.tab_text_select_color);
        colorNormal = androidx.core.content.ContextCompat.getColor(context, R.color.white_60);
    }

    /**
     * Example: with 1 selected, tapping row 3 sets 3, the full rebind turns row 1 back to normal
     * color and row 3 to the selected color, then the listener receives (3, that label). Tapping
     * the selected row again keeps it selected.
     */
    private void selectItem(int position, String item, View view) {
        selectedPosition = position;
        notifyDataSetChanged();
        if (listener != null) {
            // The listener is optional; a null listener still updates the selection.
            listener.onSelected(position, item);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setListener(TagAdapter.OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The click lambda keeps the position from this bind; the list never changes size, so that
        // position stays valid.
        final String item = types.get(position);
        ((TagAdapter.TypeViewHolder) holder).bind(checkable, item, selectedPosition == position);
        holder.itemView.setOnClickListener(v -> selectItem(position, item, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_error_type, parent, false);
        return new TagAdapter.TypeViewHolder(view);
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public final TextView typeView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_type);
        }

        public void bind(boolean isCheckable, String item, boolean isSelected) {
            // The background is set on every bind; the selected state set below is what changes
            // between rows.
            typeView.setBackgroundResource(R.drawable.bg_book_error_type_selector_night);

            // Text color and selected state are always set together, so a reused row never mixes
            // the two states.
            if (isSelected) {
                typeView.setTextColor(colorSelected);
                typeView.setSelected(true);
            } else {
                typeView.setTextColor(colorNormal);
                typeView.setSelected(false);
            }

            typeView.setText(item);
        }
    }

    public interface OnTypeSelectedListener {
        void onSelected(int position, String item);
    }
}
