/*
 * Binds the work-detail screen to its WorkDetailsBinding parent, which takes 32 views, including a
 * header and a floating title bar. sViewsWithIds gives each id a slot from 1 to 32, and
 * mapBindings collects the views into a 33-slot array. The three-argument constructor casts and
 * forwards those views, then stores the root and schedules the first bind. mDirtyFlags, guarded by
 * this, is the only shared state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class BookDetailBinding extends WorkDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Several views come in pairs, one in the header and one floating. For example, recycler_tabs
     * sits at 22 and recycler_tabs_float at 30, and iv_sort at 23 with iv_sort_float at 31; each
     * view needs its own slot.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.iv_background, 2);
        sViewsWithIds.put(R.id.srlRefresh, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.cons_hear_content, 5);
        sViewsWithIds.put(R.id.app_bar_head_layout, 6);
        sViewsWithIds.put(R.id.iv_book_cover, 7);
        sViewsWithIds.put(R.id.tv_book_name, 8);
        sViewsWithIds.put(R.id.linear_collect, 9);
        sViewsWithIds.put(R.id.tv_collect_count, 10);
        sViewsWithIds.put(R.id.linear_read, 11);
        sViewsWithIds.put(R.id.tv_read_count, 12);
        sViewsWithIds.put(R.id.linear_book_end_state, 13);
        sViewsWithIds.put(R.id.tv_book_state, 14);
        sViewsWithIds.put(R.id.state_question, 15);
        sViewsWithIds.put(R.id.tv_signing_state, 16);
        sViewsWithIds.put(R.id.tv_work_id, 17);
        sViewsWithIds.put(R.id.linear_words, 18);
        sViewsWithIds.put(R.id.tv_word_count, 19);
        sViewsWithIds.put(R.id.linear_chapters, 20);
        sViewsWithIds.put(R.id.tv_chapters_count, 21);
        sViewsWithIds.put(R.id.recycler_tabs, 22);
        sViewsWithIds.put(R.id.iv_sort, 23);
        sViewsWithIds.put(R.id.view_pager, 24);
        sViewsWithIds.put(R.id.title_layout, 25);
        sViewsWithIds.put(R.id.iv_back, 26);
        sViewsWithIds.put(R.id.tv_book_name_float, 27);
        sViewsWithIds.put(R.id.iv_more, 28);
        sViewsWithIds.put(R.id.cons_tabs_float, 29);
        sViewsWithIds.put(R.id.recycler_tabs_float, 30);
        sViewsWithIds.put(R.id.iv_sort_float, 31);
        sViewsWithIds.put(R.id.btn_add_new_chapter, 32);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BookDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 33 slots are the root at 0 and the 32 mapped ids. A view that is missing from the
        // inflated tree leaves its slot null, and that null is what gets passed up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public BookDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view in its slot and the parent's parameter order. For
        // example, slot 8, tv_book_name, is an ExpandableTextView, while slots 6 and 25 are both
        // TitleLayout: app_bar_head_layout and title_layout.
        super(bindingComponent, root, 0
            , (com.teltavik.manga.base.widgets.TitleLayout) bindings[6]
            , (android.widget.Button) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[1]
            , (com.teltavik.manga.base.widgets.TitleLayout) bindings[25]
            , (com.teltavik.manga.page.newauthor.ui.widget.ExpandableTextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (com.teltavik.manga.page.newauthor.ui.widget.ViewPagerForScrollView) bindings[24]
            );
        // rootLayout comes from slot 0, the tagged root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Field initializers run right after super returns, so mDirtyFlags is already -1 here.
        // This call sets it to 1 and requests a rebind.
        invalidateAll();
    }
    /**
     * Starts at -1, meaning every bit is dirty, until invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // Synchronized with invalidateAll and executeBindings, so a flag written on one thread is
        // seen on another.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // no bound variables: binding only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * Returns true for any id, though no value is stored or bound.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so this never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Runs outside the lock. requestRebind defers executeBindings to a later frame.
        requestRebind();
    }
    }
