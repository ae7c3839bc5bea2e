/*
 * Holds a copy of the membership products and the index of the selected one; setData replaces the
 * list and resets the selection, and a tap moves it. Each bind marks the row at selectedPosition
 * as selected, and every change calls notifyDataSetChanged so all rows follow the index.
 * getSelectedProduct and getYearProduct read the same list for the screen's buy buttons.
 */
package lib.core.main.page.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.bean.VIPInfoListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The membership products in a grid: name, price and the coins granted at purchase. A tap selects
 * the product that the buy button then purchases; the first product starts selected.
 */
public class MembershipGoodsAdapter extends RecyclerView.Adapter<MembershipGoodsAdapter.GoodsHolder> {

    /**
     * Filled only through setData, which copies the given list, so later changes to the caller's
     * list do not reach the adapter.
     */
    public final List<VIPInfoListModel> products = new ArrayList<>();
    /**
     * Index into products; reset to 0 by setData and moved by a tap.
     */
    public int selectedPosition;

    public void setData(List<VIPInfoListModel> data) {
        products.clear();
        // A null list leaves the adapter empty instead of failing.
        if (data != null) {
            products.addAll(data);
        }
        // Reset so an old selection cannot point past a shorter new list; with an empty list 0 is
        // out of range and getSelectedProduct returns null.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Null while the list is empty.
     */
    public VIPInfoListModel getSelectedProduct() {
        // Example: with 3 products and selectedPosition 1, the second product is returned; with
        // none, 0 < 0 is false and null is returned.
        return selectedPosition < products.size() ? products.get(selectedPosition) : null;
    }

    /**
     * The product whose name or id mentions a year; the last (longest) product when none does.
     * Null while the list is empty.
     */
    public VIPInfoListModel getYearProduct() {
        for (VIPInfoListModel product : products) {
            // Name and id are joined and lower-cased so "Yearly" in the name or "year" in the id
            // both match; the first match in list order wins.
            String name = (product.getTypeName() + " " + product.getProductId()).toLowerCase(Locale.ROOT);
            if (name.contains("year")) {
                return product;
            }
        }
        return products.isEmpty() ? null : products.get(products.size() - 1);
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membership_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
        VIPInfoListModel product = products.get(position);
        holder.nameView.setText(product.getTypeName());
        holder.priceView.setText(product.getPrice());
        holder.coinsView.setText(product.getOnceCoinValue());
        // Both selected and unselected rows are set, so a recycled row never keeps the previous
        // row's selected state.
        holder.itemView.setSelected(position == selectedPosition);
        // The bound position is captured; every change rebinds all rows, so it stays equal to the
        // row's index.
        holder.itemView.setOnClickListener(v -> select(position));
    }

    private void select(int position) {
        selectedPosition = position;
        // A full rebind is needed because two rows change: the old one loses its selected state
        // and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class GoodsHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView priceView;
        public final TextView coinsView;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.tv_price);
            coinsView = itemView.findViewById(R.id.tv_coins);
        }
    }
}
