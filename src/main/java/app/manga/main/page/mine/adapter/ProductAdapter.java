/*
 * Lists coin products through BaseQuickAdapter. convert draws the name, the price, the
 * first-purchase badge and the selected state, all based on the item's position in the list.
 */
package app.manga.main.page.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.bean.ProductData;

import java.util.List;

/**
 * The coin products of the top-up page: name and price, the selected one framed. firstBuy marks
 * the first-purchase offer on the first product.
 */
public class ProductAdapter extends BaseQuickAdapter<ProductData.ItemsBean, BaseViewHolder> {

    public boolean firstBuy;
    /**
     * -1 means no product is selected until setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public ProductAdapter(List<ProductData.ItemsBean> data) {
        super(R.layout.item_product, data);
    }

    /**
     * Does not redraw, so it takes effect only on the next bind; set it before the data shows.
     */
    public void setFirstBuy(boolean firstBuy) {
        this.firstBuy = firstBuy;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, ProductData.ItemsBean item) {
        int position = getItemPosition(item);
        holder.setText(R.id.tv_name, item.getTypeName());
        holder.setText(R.id.tv_price, item.getPrice());
        // The discount label shows only on position 0, and only while firstBuy is true. For
        // example, with firstBuy false it is hidden on every row.
        holder.setGone(R.id.tv_discount, !(firstBuy && position == 0));
        holder.itemView.setSelected(position == selectedPosition);
    }
}
