/*
 * Lists payment channels through BaseQuickAdapter and marks one row selected by position; the
 * row's selected state is what the layout draws as the frame.
 */
package app.manga.main.page.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.bean.BikiniBottomBean;

import java.util.List;

/**
 * The payment channels offered on the top-up page, the selected one framed. The first channel
 * starts selected.
 */
public class PaymentAdapter extends BaseQuickAdapter<BikiniBottomBean.Third, BaseViewHolder> {

    public int selectedPosition;

    public PaymentAdapter() {
        super(R.layout.item_payment);
    }

    /**
     * New channels start with the first one selected.
     */
    @Override
    public void setNewInstance(List<BikiniBottomBean.Third> list) {
        // Reset before the base call redraws, so the new list is drawn with its first row
        // selected.
        selectedPosition = 0;
        super.setNewInstance(list);
    }

    /**
     * Redraws every row, so the old selection clears at the same time the new one shows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, BikiniBottomBean.Third item) {
        holder.setText(R.id.tv_name, item.getPayName());
        // The position comes from looking the item up in the list, not from the holder.
        holder.itemView.setSelected(getItemPosition(item) == selectedPosition);
    }
}
