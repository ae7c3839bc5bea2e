/*
 * Holds ReadListItemModel rows in its own list, which setData replaces for a first page and
 * appendData extends for later ones, both also setting noMoreData. Each bind fills the name and an
 * 8dp-rounded cover and wires a tap that starts SpecialInfoListActivity with the list's id and
 * cover. Every change rebinds all rows, so the end marker follows the new last row.
 */
package shared.reader.app.page.discover.readinglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.readinglist.SpecialInfoListActivity;
import com.teltavik.manga.page.discover.readinglist.model.ReadListItemModel;

import app.image.ImageLoader;
import app.lib.utils.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading lists, one row each with the list's cover and name; a tap opens the list's books.
 * While more pages may follow, the last row shows the end marker.
 */
public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.SpecialHolder> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    public final LayoutInflater inflater;
    public final List<ReadListItemModel> items = new ArrayList<>();
    public boolean noMoreData;

    public SpecialAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<ReadListItemModel> data, boolean noMoreData) {
        this.noMoreData = noMoreData;
        items.clear();
        // data must not be null, since ArrayList.addAll throws on a null collection.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void appendData(List<ReadListItemModel> data, boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Also rebinds the previous last row, so its end marker hides.
        items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpecialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpecialHolder(inflater.inflate(R.layout.item_special, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialHolder holder, int position) {
        ReadListItemModel item = items.get(position);
        holder.nameView.setText(item.getName());
        // Corner radius of 8dp, converted to pixels.
        ImageLoader.loadRoundedCover(holder.itemView.getContext(), holder.coverView, item.getCover(), DensityUtils.dpToPx(8));
        // item is captured at bind; a recycled row gets a new listener on rebind, so a tap opens
        // the list it now shows.
        holder.itemView.setOnClickListener(v -> SpecialInfoListActivity.start(v.getContext(), item.getId(), item.getCover()));
        // Example: with 20 items and noMoreData false, only position 19 shows the marker; once
        // noMoreData is true no row does.
        holder.endView.setVisibility(position == items.size() - 1 && !noMoreData ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SpecialHolder extends RecyclerView.ViewHolder {
        public final View endView;
        public final TextView nameView;
        public final ImageView coverView;

        public SpecialHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            coverView = itemView.findViewById(R.id.iv_cover);
            endView = itemView.findViewById(R.id.recycler_end);
        }
    }
}
