/*
 * Binds a book-info layout to a BookInfoViewModel and a click listener, keeping the cover, state,
 * name, intro and author-type views in step with five observable string fields. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of the bits and clears them, then re-reads and re-registers just the fields
 * whose bits are set and writes only the affected views. onFieldChange routes each observable's
 * change by its registration slot, 0 to 4, to the matching onChange method, so the slot numbers in
 * executeBindings and onFieldChange must stay aligned.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindingadapter.AuthorBindingKt;
import app.bindingadapter.ImageBindingKt;
import app.book.viewmodel.BookInfoViewModel;

import com.teltavik.manga.R;

public class BookInfoBinding extends ToolbarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is looked up by id: mapBindings places all seven views by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = null;
    }
    /**
     * Bit layout: 0x1 cover, 0x2 state name, 0x4 book name, 0x8 intro and 0x10 type are the
     * observed fields; 0x20 is the view model, 0x40 the click listener and 0x80 a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public BookInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six bound views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BookInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one for each view-model field registered in executeBindings.
        super(bindingComponent, root, 5
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            );
        // Each bound view's tag is cleared after mapBindings has read it.
        this.ivCover.setTag(null);
        this.ivState.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvIntro.setTag(null);
        this.tvBookName.setTag(null);
        this.tvState.setTag(null);
        this.tvAuthorType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Flags every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is included in every mask that executeBindings tests, so one full pass rewrites
            // every view and re-registers every field.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The copy and the clear happen under one lock, so a change that arrives while views
            // are being written sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookInfoViewModel viewModel = this.mViewModel;
        View.OnClickListener clickListener = this.mClickListener;
        String coverGet = null;
        String stateNameGet = null;
        String bookNameGet = null;
        String introGet = null;
        String authorTypeText = null;

        // 0xbf is the union of the five field masks, so all the reads below are skipped when only
        // the click listener changed.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 combines the cover bit 0x1, the view model bit 0x20 and the full bit 0x80; each
            // field mask below is that field's own bit plus 0xa0. Example: setViewModel leaves
            // 0x20, which hits all five masks, so every field is re-read from the new model. A
            // cover change leaves only 0x1, so only this block and the image load run.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField<String> cover = null;
                if (viewModel != null) {
                    cover = viewModel.getCover();
                }
                // Points slot 0 at the current cover field. With a null model the slot gets null
                // and coverGet stays null.
                updateRegistration(0, cover);
                if (cover != null) {
                    coverGet = cover.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField<String> stateName = null;
                if (viewModel != null) {
                    stateName = viewModel.getStateName();
                }
                updateRegistration(1, stateName);
                if (stateName != null) {
                    stateNameGet = stateName.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField<String> bookName = null;
                if (viewModel != null) {
                    bookName = viewModel.getBookName();
                }
                updateRegistration(2, bookName);
                if (bookName != null) {
                    bookNameGet = bookName.get();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField<String> intro = null;
                if (viewModel != null) {
                    intro = viewModel.getIntro();
                }
                updateRegistration(3, intro);
                if (intro != null) {
                    introGet = intro.get();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField<String> type = null;
                if (viewModel != null) {
                    type = viewModel.getType();
                }
                updateRegistration(4, type);
                String typeGet = null;
                if (type != null) {
                    typeGet = type.get();
                }
                // When the field or its value is null, string concatenation appends the text
                // "null" after the author_type prefix.
                authorTypeText = this.tvAuthorType.getResources()
                    .getString(R.string.author_type)
                    + typeGet;
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Runs only under the cover mask, so the image is not reloaded when other fields
            // change. The same default drawable is passed in both drawable positions.
            ImageBindingKt.loadRoundedImage(this.ivCover, coverGet,
                    AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.ic_default_img), 10,
                    AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.ic_default_img));
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            AuthorBindingKt.setAuthorStateVisibility(this.ivState, stateNameGet);
            AuthorBindingKt.setAuthorStateText(this.tvState, stateNameGet);
        }
        // 0xc0 is the click bit 0x40 plus the full bit 0x80, so the listener is reapplied only
        // when it is set or on a full invalidation. A null listener is passed through unchanged.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntro, introGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.tvBookName, bookNameGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            AuthorBindingKt.setAuthorTypeText(this.tvAuthorType, authorTypeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x40 triggers only the 0xc0 block, not any field reads.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.teltavik.manga.BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BookInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all five field masks, so every field is re-read and
            // re-registered against the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.teltavik.manga.BR.viewModel);
        super.requestRebind();
    }
    public final boolean onChangeBookName(ObservableField<String> BookName
, int fieldId) {
        // Only field id 0 counts as a change of the observable's value; any other id returns false
        // and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 selects just the book-name block, so the view model's other fields are
                    // not re-read.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }
    public final boolean onChangeCover(ObservableField<String> Cover
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }
    public final boolean onChangeIntro(ObservableField<String> Intro
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }
    public final boolean onChangeStateName(ObservableField<String> StateName
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }
    public final boolean onChangeType(ObservableField<String> Type
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id, so the caller learns that the variable does not belong
        // to this layout. A value of the wrong type throws ClassCastException at the cast.
        if (com.teltavik.manga.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.teltavik.manga.BR.viewModel == variableId) {
            setViewModel((BookInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object refObj, int fieldId) {
        // index is the slot given to updateRegistration: 0 cover, 1 state name, 2 book name, 3
        // intro, 4 type. Any other slot reports no change.
        switch (index) {
            case 0 :
                return onChangeCover((ObservableField<String>) refObj, fieldId);
            case 1 :
                return onChangeStateName((ObservableField<String>) refObj, fieldId);
            case 2 :
                return onChangeBookName((ObservableField<String>) refObj, fieldId);
            case 3 :
                return onChangeIntro((ObservableField<String>) refObj, fieldId);
            case 4 :
                return onChangeType((ObservableField<String>) refObj, fieldId);
        }
        return false;
    }

}
