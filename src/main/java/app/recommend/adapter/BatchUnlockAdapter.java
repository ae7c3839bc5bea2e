/*
 * Shows the available unlock options as rows of type, cost and discount, and tracks one selected
 * row by its index. A row click runs onItemClicked, which stores the new index, rebinds every row
 * so only the selected one shows its selector, and then calls onSelectionChanged for subclasses.
 * getSelectedConsume maps the index back to an UnlockConsume. setConsumes replaces the list, but
 * selectedPosition is left as it was.
 */
package app.recommend.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.UnlockConsume;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BatchUnlockAdapter extends RecyclerView.Adapter<BatchUnlockAdapter.UnlockViewHolder> {

    public Context context;

    /**
     * This starts at 0 and setConsumes does not reset it, so it can point past a shorter new list.
     */
    public int selectedPosition = 0;

    public List<UnlockConsume> consumes;

    public BatchUnlockAdapter(Context context) {
        this.context = context;
        consumes = new ArrayList<>();
    }

    @NonNull
    @Override
    public UnlockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UnlockViewHolder(View.inflate(context, R.layout.batch_unlock_item, null));
    }

    private void onItemClicked(int position, View v) {
        // Clicking the row that is already selected does nothing, and onSelectionChanged is not
        // called.
        if (selectedPosition != position) {
            selectedPosition = position;
            // Every row is rebound so the old row loses its selector, not only the new one.
            notifyDataSetChanged();
            onSelectionChanged();
        }
    }

    /**
     * Meant to be overridden to react to a new selection; the base version throws.
     */
    public void onSelectionChanged() {
        throw null;
    }

    public UnlockConsume getSelectedConsume() {
        // This returns null when the index is out of range. For example, with selectedPosition 3
        // and a list of 2 items, the result is null.
        return (consumes.size() > selectedPosition) ? consumes.get(selectedPosition) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull UnlockViewHolder holder, int position) {
        UnlockConsume consume = consumes.get(position);

        holder.typeText.setText(consume.getUnlockTypeDes());

        // coinConsume and chapterNum go to the string resource in that order as its format
        // arguments.
        holder.costText.setText(context.getString(R.string.unlock_chapters_cosy,
                consume.coinConsume, consume.chapterNum));

        // For example, a discount of 20 shows "20% OFF", and a discount of 0 or less hides the
        // badge.
        holder.discountText.setText(String.format(Locale.getDefault(), "%d%% OFF", consume.discount));
        holder.discountText.setVisibility(consume.discount > 0 ? View.VISIBLE : View.GONE);


        holder.selectorIcon.setSelected(position == selectedPosition);

        ViewGroup.LayoutParams layoutParams = holder.contentLayout.getLayoutParams();
        // Rows whose unlockChapterNum is -1 get a taller content area, 79 instead of 67, passed
        // through ConvertUtils.dp2px.
        layoutParams.height = ConvertUtils.dp2px(consume.unlockChapterNum == -1 ? 79.0F : 67.0F);
        holder.contentLayout.setLayoutParams(layoutParams);

        // The listener keeps the position from bind time. Each list change rebinds all rows
        // through notifyDataSetChanged, which keeps that position current.
        holder.contentLayout.setOnClickListener(v -> onItemClicked(position, v));
    }

    public void setConsumes(List<UnlockConsume> consumes) {
        // A null list is ignored and the old rows stay. Otherwise the given list is kept by
        // reference, not copied.
        if (consumes != null) {
            this.consumes = consumes;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return consumes.size();
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    public static class UnlockViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout contentLayout;
        public ImageView selectorIcon;
        public TextView discountText;
        public TextView typeText;
        public TextView costText;

        public UnlockViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.rl_content);
            discountText = itemView.findViewById(R.id.tv_discount);
            typeText = itemView.findViewById(R.id.tv_unlock_type);
            costText = itemView.findViewById(R.id.tv_cost);
            selectorIcon = itemView.findViewById(R.id.tv_selector);
        }
    }
}
