/*
 * Drives the library shelf RecyclerView in two layouts. Outside edit mode it shows a head row, the
 * books with the first in its own row type, then an add row (or an empty row when there are no
 * books) and a pager row, so adapter positions run one ahead of item indexes. In edit mode only
 * book rows remain, and positions equal indexes. Selection lives in each item's isSelect flag and
 * is mirrored by selectedCount and selectedIds; taps, long presses, selectAll and removeSelected
 * report the count to ShelfListener and redraw the whole list, and mode changes post a ToggleState
 * on EventBus.
 */
package app.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.library.LibraryFragment;
import com.teltavik.manga.page.library.bean.LibraryData;
import com.teltavik.manga.page.library.bean.LibraryItem;
import com.teltavik.manga.page.library.widget.ShelfAddItemView;
import com.teltavik.manga.page.library.widget.ShelfItemFirstView;
import com.teltavik.manga.page.library.widget.ShelfItemView;

import analytics.EventLogger;
import app.reader.core.base.recycler.RecyclerUtil;
import e.w.b.h.f.banner.BannerHolder;
import e.w.b.h.f.state.ToggleState;
import e.w.b.h.h.flag.CountHolder;

import com.blankj.utilcode.util.ConvertUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LibraryAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;

    /**
     * Callbacks for a tapped book row, a long-pressed book and each reported change of the
     * selected count.
     */
    public interface ShelfListener {
        public abstract void onItemClick(View view, int position, LibraryItem item);

        public abstract void onItemLongClick(int position, LibraryItem item);

        public abstract void onSelectCountChanged(int selectCount);
    }

    public ShelfListener listener;

    /**
     * The adapter's own list; setItems refills it instead of keeping the caller's list.
     */
    public List<LibraryItem> items = new ArrayList();

    public boolean editMode = false;

    public int selectedCount = 0;

    /**
     * Holds libraryId values, so two selected items with the same libraryId appear once here but
     * count twice in selectedCount.
     */
    public HashSet<Integer> selectedIds = new HashSet<>();

    /**
     * 20 dp in pixels, applied to each book row when its view is created.
     */
    public int itemMargin;

    public Fragment fragment;

    public LibraryAdapter(LibraryFragment context) {
        inflater = LayoutInflater.from(context.getContext());
        itemMargin = ConvertUtils.dp2px(20.0F);
        this.fragment = context;
    }

    @Override
    public int getItemCount() {
        // Outside edit mode three extra rows are added for the head, the add or empty row, and the
        // pager; for example, 4 books give 7 rows, but only 4 in edit mode.
        return editMode ? items.size() : (items.size() + 3);
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order so an empty shelf works: with 0 books, position 1 equals
        // size + 1 and becomes the empty row before it could be taken as the first book. With 3
        // books the layout is 0 head, 1 first, 2 and 3 items, 4 add and 5 pager.
        if (!editMode) {
            if (position == 0) {
                return VIEW_TYPE_HEAD;
            } else if (position == items.size() + 1) {
                return items.size() == 0 ? VIEW_TYPE_EMPTY : VIEW_TYPE_ADD;
            } else if (position == items.size() + 2) {
                return VIEW_TYPE_VIEW_PAGER;
            } else if (position == 1) {
                return VIEW_TYPE_FIRST;
            }
        }
        // In edit mode every position is a plain book row.
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        // Outside edit mode the head row sits at position 0, so position 2 binds items.get(1).
        if (!editMode) {
            position -= 1;
        }
        // Only book rows bind here; the empty row binds itself when created, and the head binds
        // through bindHead.
        if (viewType == VIEW_TYPE_ITEM) {
            // 绑定书架
            ((ShelfItemView) (viewHolder.itemView)).bindData(items.get(position));
        } else if (viewType == VIEW_TYPE_FIRST) {
            // 绑定第一本书
            ((ShelfItemFirstView) (viewHolder.itemView)).bindData(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            ShelfItemView itemView = (ShelfItemView) inflater.inflate(R.layout.item_book_shelf, parent, false);
            itemView.setOnClickListener(clickListener);
            itemView.setOnLongClickListener(longClickListener);
            // The mode is applied only when the view is created; setEditMode marks later changes
            // on the items themselves.
            itemView.setIsEditMode(editMode);
            itemView.setMargin(itemMargin);
            return new ShelfItemHolder(itemView);
        } else if (viewType == VIEW_TYPE_FIRST) {
            ShelfItemFirstView firstView = (ShelfItemFirstView) inflater.inflate(R.layout.item_book_shelf_first, parent, false);
            // The first-book row gets taps but no long press, so it cannot start a selection.
            firstView.setOnClickListener(clickListener);
            return new FirstItemHolder(firstView);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyHolder(inflater.inflate(R.layout.item_library_empty, parent, false));
        } else if (viewType == VIEW_TYPE_VIEW_PAGER) {
            // Kept so that getRecyclerView can reach the pager's list; only the most recently
            // created holder is kept.
            viewPagerHolder = new GuessLikeHolder(inflater.inflate(R.layout.fragment_vp_holder, parent, false), fragment);
            return viewPagerHolder;
        } else if (viewType == VIEW_TYPE_HEAD) {
            headHolder = new BannerHolder(inflater.inflate(R.layout.item_view_library_head, parent, false));
            return headHolder;
        } else {
            // 添加书
            ShelfAddItemView addItemView = (ShelfAddItemView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_book_shelf_add, parent, false);
            addItemView.setOnClickListener(clickListener);
            return new AddItemHolder(addItemView);
        }
    }

    public static class ShelfItemHolder extends RecyclerView.ViewHolder {
        public ShelfItemHolder(ShelfItemView view) {
            super(view);
        }
    }

    public static class AddItemHolder extends RecyclerView.ViewHolder {

        public AddItemHolder(View view) {
            super(view);
        }
    }

    public static class FirstItemHolder extends RecyclerView.ViewHolder {
        public FirstItemHolder(ShelfItemFirstView view) {
            super(view);
        }
    }


    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            RecyclerView rv = RecyclerUtil.findRecyclerView(v);
            int position = findViewHolder(rv, v).getAdapterPosition();
            // NO_POSITION (-1) means the row has no current adapter position, so the press is
            // consumed with no change.
            if (position == -1) {
                return true;
            }

            if (editMode) {
                return true;
            }

            // Long presses come only from book rows outside edit mode, where position is one ahead
            // of the item index; the size check keeps later rows out.
            int index = position - 1;
            if (index < items.size()) {
                items.get(index).isSelect = true;
                selectedCount++;
                selectedIds.add(items.get(index).libraryId);
                if (listener != null) {
                    listener.onItemLongClick(position, items.get(index));
                    listener.onSelectCountChanged(selectedCount);
                }
                notifyDataSetChanged();
            }

            // Returning true consumes the press, so no click follows it.
            return true;
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerView rv = RecyclerUtil.findRecyclerView(v);
            RecyclerView.ViewHolder viewHolder = findViewHolder(rv, v);
            int position = viewHolder.getAdapterPosition();
            if (position == -1) {
                return;
            }
            // Views are told apart by their ids: the add row, the check mark and the book row.
            switch (v.getId()) {
                case R.id.cl_add_shelf:
                    EventLogger.logLibraryTabClick("Add");
                    // Same action as the empty row's add button.
                    EventBus.getDefault().post(new CountHolder(1));
                    break;
                case R.id.iv_check:
                    toggleSelection(position);
                    break;
                case R.id.cl_shelf_book:
                    if (editMode) {
                        // In edit mode there is no head row, so the adapter position is already
                        // the item index.
                        toggleSelection(position);
                    } else {
                        if (listener != null) {
                            // Outside edit mode the head row shifts positions by one; for example,
                            // position 1 opens items.get(0).
                            listener.onItemClick(viewHolder.itemView, position, items.get(position - 1));
                        }
                    }
                default:
                    break;
            }
        }
    };

    /**
     * Takes an index into items, not an adapter position with the head offset. It flips the flag,
     * keeps selectedCount and selectedIds in step, reports the count and redraws.
     */
    public final void toggleSelection(int position) {
        LibraryItem item = items.get(position);
        item.isSelect = !item.isSelect;
        if (item.isSelect) {
            selectedCount++;
            selectedIds.add(item.libraryId);
        } else {
            selectedCount--;
            selectedIds.remove(item.libraryId);
        }
        if (listener != null) {
            listener.onSelectCountChanged(selectedCount);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null when the view has no RecyclerView parent.
     */
    public RecyclerView.ViewHolder findViewHolder(RecyclerView recyclerView, View view) {
        if (recyclerView == null) {
            return null;
        }
        return recyclerView.findContainingViewHolder(view);
    }

    /**
     * Sets every item and the count at once instead of toggling one by one; for example, 5 books
     * give a count of 5 or 0.
     */
    public void selectAll(boolean selectAll) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            items.get(i).isSelect = selectAll;
            if (!selectAll) {
                selectedIds.remove(items.get(i).libraryId);
            } else {
                selectedIds.add(items.get(i).libraryId);
            }
        }
        selectedCount = selectAll ? items.size() : 0;
        if (listener != null) {
            listener.onSelectCountChanged(selectAll ? items.size() : 0);
        }
        notifyDataSetChanged();
    }

    public void bindHead(LibraryData libraryData) {
        // Needs the head row to have been created, since headHolder is assigned only in
        // onCreateViewHolder.
        headHolder.bind(libraryData);
    }

    /**
     * Marks every item, redraws, then passes a ToggleState with the new mode to EventBus.getDefault().post.
     */
    public void setEditMode(boolean edit) {
        editMode = edit;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Each item carries the mode, so rows bound after the switch receive it with their
            // data.
            items.get(i).isEditMode = edit;
        }
        notifyDataSetChanged();
        EventBus.getDefault().post(new ToggleState(editMode));

    }

    // 退出编辑模式并移除选中的书
    public void removeSelected() {
        editMode = false;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            items.get(i).isEditMode = false;
            if (items.get(i).isSelect) {
                selectedIds.remove(items.get(i).libraryId);
                // After a removal the next item shifts into index i, so i and size step back to
                // check it again. For example, with A and B selected and C not, A is removed, then
                // B from index 0, and C is kept.
                items.remove(i);
                i--;
                size--;
                selectedCount--;
            }
        }
        if (listener != null) {
            listener.onSelectCountChanged(selectedCount);
        }
        notifyDataSetChanged();
        // Announces leaving edit mode the same way setEditMode(false) does.
        EventBus.getDefault().post(new ToggleState(false));
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isAllSelected() {
        // An empty shelf with nothing selected counts as all selected, since 0 equals 0.
        return selectedCount == items.size();
    }

    public BannerHolder headHolder;
    public GuessLikeHolder viewPagerHolder;

    public void setListener(ShelfListener listener) {
        this.listener = listener;
    }

    public void setItems(List<LibraryItem> items) {
        // Copies the given list, so later changes to it do not reach the adapter, then rebuilds
        // the count and ids from the items' isSelect flags.
        this.items.clear();
        this.items.addAll(items);
        selectedCount = 0;
        selectedIds.clear();
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (items.get(i).isSelect) {
                    selectedCount++;
                    selectedIds.add(items.get(i).libraryId);
                }
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public HashSet<Integer> getSelectedIds() {
        // Returns the live set, so changes made by the caller also change the adapter's selection.
        return selectedIds;
    }


    public RecyclerView getRecyclerView() {
        // Null until the pager row has been created, or while it shows no list.
        if (viewPagerHolder != null && viewPagerHolder.currentRecyclerView() != null) {
            return viewPagerHolder.currentRecyclerView();
        }
        return null;
    }

    public int getDataSize() {
        // Counts books only, without the head, add or pager rows.
        return items.size();
    }

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_ADD = 1;
    private static final int VIEW_TYPE_VIEW_PAGER = 3;
    private static final int VIEW_TYPE_EMPTY = 4;
    private static final int VIEW_TYPE_FIRST = 2;
    private static final int VIEW_TYPE_HEAD = 5;

}
