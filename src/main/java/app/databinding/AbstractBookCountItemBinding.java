/*
 * Describes the views and variables for a book item that shows a count, and lets one layout
 * binding drive them. It holds a nullable ReadFreeItemViewModel and two nullable click listeners,
 * and fixes five view references once, in the constructor. Subclasses supply the three setters.
 * ItemBookCountBinding, the one in this document, stores the value, sets a dirty bit, notifies
 * observers and requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.book.viewmodel.ReadFreeItemViewModel;

public abstract class AbstractBookCountItemBinding extends ViewDataBinding {

    // variables
    @Nullable
    public ReadFreeItemViewModel viewModel;
    @Nullable
    public View.OnClickListener clickListener;
    @Nullable
    public View.OnClickListener longClickHandler;

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAuthor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public AbstractBookCountItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView ivBookCount
            , androidx.appcompat.widget.AppCompatImageView ivCover
            , android.widget.ImageView ivAvatar
            , androidx.appcompat.widget.AppCompatTextView tvAuthor
            , androidx.appcompat.widget.AppCompatTextView tvCount
            , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        // localFieldCount tells the base class how many observable slots to reserve for
        // updateRegistration. ItemBookCountBinding passes 5, one slot for each view-model field it
        // watches.
        super(bindingComponent, root, localFieldCount);
        this.ivCover = (androidx.appcompat.widget.AppCompatImageView) ivCover;
        this.ivAvatar = (android.widget.ImageView) ivAvatar;
        this.tvAuthor = (androidx.appcompat.widget.AppCompatTextView) tvAuthor;
        this.tvCount = (androidx.appcompat.widget.AppCompatTextView) tvCount;
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) tvTitle;
    }

    /**
     * Each setter must store its value and arrange a rebind so the views pick it up. The abstract
     * class leaves all of that to the subclass.
     */
    public abstract void setLongClickHandler(@Nullable View.OnClickListener longClickListener);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable ReadFreeItemViewModel viewModel);

}
