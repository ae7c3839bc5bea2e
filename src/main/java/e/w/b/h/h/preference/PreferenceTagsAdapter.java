/*
 * List adapter for preference tags that tracks the chosen tag ids and styles each row as selected
 * or unselected. toggleSelection flips one tag's id in selectedIds and enforces the selection cap.
 * It then passes the updated list to a callback and redraws that row. convert reads the same list
 * when it binds a row.
 */
package e.w.b.h.h.preference;

import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.main.preferences.PreferenceTagsModel;

import com.teltavik.common.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class PreferenceTagsAdapter
        extends BaseQuickAdapter<PreferenceTagsModel, BaseViewHolder> {
    /**
     * Holds tag ids rather than positions, so a row's style follows its tag wherever that tag sits
     * in the data.
     */
    public final List<Integer> selectedIds = new ArrayList<>();

    public PreferenceTagsAdapter() {
        super(R.layout.item_preference, null);
    }

    @Override
    public void convert(BaseViewHolder holder, PreferenceTagsModel item) {
        TextView preference = holder.getView(R.id.tv_preference);
        preference.setText(item.getTagName());
        if (selectedIds.contains(item.getId())) {
            preference.setBackgroundResource(R.drawable.shape_preference_select);
            preference.setTextColor(Utils.getApp().getResources().getColor(R.color.tab_text_main));
        } else {
            preference.setBackgroundResource(R.drawable.shape_preference_unselect);
            preference.setTextColor(Utils.getApp().getResources().getColor(R.color.white_60));
        }
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the same selection.
     */
    public final List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public final void toggleSelection(int layoutPosition, Function1<? super List<Integer>, Unit> selectUnit) {
        int id = getItem(layoutPosition).getId();
        if (getSelectedIds().contains(id)) {
            // The Integer cast makes this call remove(Object), which removes by value; an int
            // would call remove(int) and delete by index.
            getSelectedIds().remove((Integer) id);
        } else {
            // Adding is refused once 8 ids are held: with 8 selected, 8 > 7, so the toast shows
            // and the method returns without calling selectUnit or redrawing. Deselecting is still
            // allowed at the cap.
            if (getSelectedIds().size() > 7) {
                ToastUtils.show("You can choose up to 8");
                return;
            }
            getSelectedIds().add(id);
        }
        // The callback gets the live list after the change, and the row is then rebound so convert
        // shows its new state.
        selectUnit.invoke(getSelectedIds());
        notifyItemChanged(layoutPosition);
    }
}
