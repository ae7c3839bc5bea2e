/*
 * Adds an optional end-of-list footer after another adapter's rows. Positions below the inner
 * count go straight to the inner adapter, and the one position equal to that count is the footer
 * when wrapEnabled is set. An observer on the inner adapter repeats its change notices on this
 * adapter, so views stay in step whichever adapter the caller notifies.
 */
package app.shared.core.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

/**
 * Shows an inner adapter's rows and, while wrapping is enabled, one end-of-list footer after them.
 * Changes of the inner adapter are passed on, so either adapter may be notified.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Integer.MIN_VALUE serves as the footer's view type, which stays apart from the inner
    // adapter's types as long as none of them uses that value.
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    public final RecyclerView.Adapter inner;
    public boolean wrapEnabled;

    public WrapperAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        // Changed ranges are passed on at the same positions, which match because the footer comes
        // after all inner rows; inserts, removes and moves become a full refresh, which also moves
        // the footer.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setWrapEnabled(boolean wrapEnabled) {
        this.wrapEnabled = wrapEnabled;
        // A full refresh, since the row count changes by one.
        notifyDataSetChanged();
    }

    private boolean isFooter(int position) {
        // Example: five inner rows with wrapping on give six rows, and position 5 is the footer.
        return wrapEnabled && position == inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer layout is inflated without attaching it to the parent, as RecyclerView
            // requires; the anonymous holder adds nothing.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_common_recycler_end, parent, false)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has no data, so binding it does nothing.
        if (!isFooter(position)) {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (wrapEnabled ? 1 : 0);
    }
}
