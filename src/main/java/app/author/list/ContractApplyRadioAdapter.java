/*
 * Binds single-choice contract-application options, each with a name and a select or unselect
 * icon. The chosen row is kept only as selectedPosition, which starts at -1 so no row matches.
 * Each item's position is compared with it at bind time.
 */
package app.author.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.ContractApplyRadio;

public class ContractApplyRadioAdapter extends BaseQuickAdapter<ContractApplyRadio, BaseViewHolder> {
    public int selectedPosition = -1;

    public ContractApplyRadioAdapter() {
        super(R.layout.item_contract_apply_radio);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ContractApplyRadio applyRadio) {
        ImageView ivSelect = baseViewHolder.getView(R.id.iv_select);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        tvName.setText(applyRadio.getName());
        if (getItemPosition(applyRadio) == selectedPosition) {
            ivSelect.setImageResource(R.drawable.ic_base_select);
        } else {
            ivSelect.setImageResource(R.drawable.ic_base_unselect);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Only the previous and the new row are rebound, e.g. moving from 1 to 3 rebinds rows 1
        // and 3, which clears one icon and fills the other.
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }
}
