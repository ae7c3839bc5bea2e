package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.bean.AutoUnlockConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The books with automatic chapter unlock switched on. Every row's switch starts on; turning it
 * off is reported to the listener, which asks the server to stop unlocking that book.
 */
public class AutoUnlockAdapter extends RecyclerView.Adapter<AutoUnlockAdapter.AutoUnlockHolder> {

    public final List<AutoUnlockConfigBean> items = new ArrayList<>();
    public boolean hasMore;
    public OnItemClickListener listener;

    public void setItems(List<AutoUnlockConfigBean> data, boolean hasMore) {
        this.hasMore = hasMore;
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void appendItems(List<AutoUnlockConfigBean> data, boolean hasMore) {
        this.hasMore = hasMore;
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AutoUnlockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AutoUnlockHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_unlock, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AutoUnlockHolder holder, int position) {
        AutoUnlockConfigBean bean = items.get(position);
        holder.nameView.setText(bean.getBookName());
        // The listener is removed while the state is reset, so a rebind does not report a change.
        holder.switchView.setOnCheckedChangeListener(null);
        holder.switchView.setChecked(true);
        holder.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(position, bean, isChecked));
        holder.endView.setVisibility(position == items.size() - 1 && hasMore ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> onItemClick(position, bean));
    }

    private void onSwitchChanged(int position, AutoUnlockConfigBean bean, boolean isChecked) {
        if (listener != null) {
            listener.onSwitchChanged(position, bean, isChecked);
        }
    }

    private void onItemClick(int position, AutoUnlockConfigBean bean) {
        if (listener != null) {
            listener.onItemClick(position, bean);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AutoUnlockHolder extends RecyclerView.ViewHolder {
        public final CompoundButton switchView;
        public final View endView;
        public final TextView nameView;

        public AutoUnlockHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_book_name);
            switchView = itemView.findViewById(R.id.switch_auto_unlock);
            endView = itemView.findViewById(R.id.recycler_end);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, AutoUnlockConfigBean bean);

        void onSwitchChanged(int position, AutoUnlockConfigBean bean, boolean isChecked);
    }
}
