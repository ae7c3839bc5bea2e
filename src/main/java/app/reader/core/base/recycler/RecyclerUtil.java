/*
 * A generic adapter that inflates one layout for every row and binds by the item's runtime type.
 * Chapters get a name, bold state and lock icon, ranges get a "start-end" label, and any other
 * type is left as inflated. setDataList and refreshDataList replace the internal list, and getData
 * exposes it live. Taps go to the listener together with the row's RecyclerView, found by walking
 * up from the tapped view.
 */
package app.reader.core.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.CatalogueStatusVOSBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;

import java.util.ArrayList;
import java.util.List;

import app.common.SpUtils;

/**
 * A one-layout list adapter for the book catalogue: chapter rows (CataloguesBean, name and lock
 * state) and chapter-range rows (CatalogueStatusVOSBean, "start-end"). Also finds the
 * RecyclerView that holds a row's view.
 */
public class RecyclerUtil<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int layoutRes;
    public final LayoutInflater inflater;
    /**
     * Owned by the adapter: setDataList copies the given items in, and null leaves it empty.
     */
    public final List<T> data = new ArrayList<>();
    public OnItemClickListener<T> listener;

    public RecyclerUtil(@LayoutRes int layoutRes, Context context) {
        this.layoutRes = layoutRes;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The RecyclerView that view is shown in, or null when it is in none.
     */
    public static RecyclerView findRecyclerView(View view) {
        ViewParent parent = view.getParent();
        // Climbs ViewParents until it reaches a RecyclerView or runs out of parents; a view with
        // no parent gives null at once.
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        return (RecyclerView) parent;
    }

    /**
     * Replaces the rows without notifying; the caller notifies the adapter that is shown.
     */
    public void setDataList(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    /**
     * Replaces the rows and redraws them.
     */
    public void refreshDataList(List<T> list) {
        setDataList(list);
        notifyDataSetChanged();
    }

    /**
     * The live list: changing it (e.g. reversing it) changes the rows once notified.
     */
    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous holder is enough, since all binding works on itemView directly.
        return new RecyclerView.ViewHolder(inflater.inflate(layoutRes, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = data.get(position);
        bind(holder.itemView, item);
        // The position is read at tap time, so it follows moves made since binding, while item is
        // the one bound. A row that is being removed may report RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getAdapterPosition(), item));
    }

    private void onItemClick(View view, int position, T item) {
        if (listener != null) {
            listener.onItemClick(view, findRecyclerView(view), position, item);
        }
    }

    public void bind(View itemView, T item) {
        if (item instanceof CataloguesBean) {
            bindChapter(itemView, (CataloguesBean) item);
        } else if (item instanceof CatalogueStatusVOSBean) {
            CatalogueStatusVOSBean range = (CatalogueStatusVOSBean) item;
            // A range of 1 to 50 shows "1-50".
            ((TextView) itemView).setText(range.getStartIndex() + "-" + range.getEndIndex());
        }
    }

    /**
     * Same rules as the catalogue drawer: the lock icon is hidden for free chapters and when locks
     * are hidden; the current chapter is bold.
     */
    private void bindChapter(View itemView, CataloguesBean item) {
        TextView nameView = itemView.findViewById(R.id.tv_category);
        ImageView lockView = itemView.findViewById(R.id.iv_is_free);
        nameView.setText(item.getName());
        // Set both ways on every bind because rows are recycled, and a reused row would otherwise
        // keep the previous chapter's bold.
        nameView.getPaint().setFakeBoldText(item.isChecked());
        // Both branches set visibility for the same reason: a recycled row must not keep the last
        // chapter's icon.
        if (SpUtils.isChapterLockHidden() || item.isFreeChapter()) {
            lockView.setVisibility(View.GONE);
        } else {
            lockView.setVisibility(View.VISIBLE);
            // A chapter that is not free shows icon_unlock when isFree is true and icon_lock
            // otherwise.
            lockView.setBackgroundResource(item.isFree() ? R.drawable.icon_unlock : R.drawable.icon_lock);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener<T> {
        /**
         * parent is the RecyclerView holding view, or null.
         */
        void onItemClick(View view, RecyclerView parent, int position, T bean);
    }
}
