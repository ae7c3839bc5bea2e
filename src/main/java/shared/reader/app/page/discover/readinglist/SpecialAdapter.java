package shared.reader.app.page.discover.readinglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.readinglist.model.ReadListItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading lists, one row each. While more pages may follow, the last row shows the end
 * marker.
 */
public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.SpecialHolder> {

    public final LayoutInflater inflater;
    public final List<ReadListItemModel> items = new ArrayList<>();
    public boolean noMoreData;

    public SpecialAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<ReadListItemModel> data, boolean noMoreData) {
        this.noMoreData = noMoreData;
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void appendData(List<ReadListItemModel> data, boolean noMoreData) {
        this.noMoreData = noMoreData;
        items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpecialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpecialHolder(inflater.inflate(R.layout.item_special, parent, false));
    }

    /**
     * ReadListItemModel carries no field that the app reads yet, so only the end marker is bound.
     */
    @Override
    public void onBindViewHolder(@NonNull SpecialHolder holder, int position) {
        holder.endView.setVisibility(position == items.size() - 1 && !noMoreData ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SpecialHolder extends RecyclerView.ViewHolder {
        public final View endView;

        public SpecialHolder(@NonNull View itemView) {
            super(itemView);
            endView = itemView.findViewById(R.id.recycler_end);
        }
    }
}
