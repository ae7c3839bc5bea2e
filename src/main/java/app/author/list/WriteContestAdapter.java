/*
 * Binds writing contests, each with a name, a reward line and a check icon. Each item's selected
 * flag drives its icon, and binding a selected item records its position in selectedPosition. A
 * partial bind with the payload "select" redraws only the icon, and any other payload triggers a
 * full rebind.
 */
package app.author.list;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.WriteContestInfo;

import java.util.List;

public class WriteContestAdapter extends BaseQuickAdapter<WriteContestInfo, BaseViewHolder> {
    /**
     * Starts at -1 and changes only when a selected item is bound, so it keeps the last selected
     * row bound.
     */
    public int selectedPosition = -1;

    public WriteContestAdapter() {
        super(R.layout.item_write_contest);
    }

    @Override
    public void convert(BaseViewHolder holder, WriteContestInfo item) {
        holder.setText(net.aihelp.R.id.title, item.getActivityName());
        holder.setText(R.id.desc, "Rewards up to $" + item.getAward());
        // The reward line is hidden only for a negative award; an award of 0 still shows "Rewards
        // up to $0".
        holder.setGone(R.id.desc, item.getAward() < 0);
        ImageView icon = (ImageView) holder.getView(net.aihelp.R.id.icon);
        if (item.isSelected()) {
            // Binding has the side effect of updating selectedPosition.
            selectedPosition = getItemPosition(item);
            icon.setImageResource(R.drawable.checked_icon);
        } else {
            icon.setImageResource(R.drawable.unchecked_icon);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, WriteContestInfo item, List<?> payloads) {
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            // Only the first payload is checked; "select" leaves the title and reward text
            // untouched.
            if (payloads.get(0).equals("select")) {
                ImageView icon = (ImageView) holder.getView(net.aihelp.R.id.icon);
                if (item.isSelected()) {
                    selectedPosition = getItemPosition(item);
                    icon.setImageResource(R.drawable.checked_icon);
                } else {
                    icon.setImageResource(R.drawable.unchecked_icon);
                }
            } else {
                convert(holder, item);
            }
        }
    }
}
