/*
 * Binds a ReadFreeItemViewModel and two click listeners to a book item: a cover image, a status
 * icon, three texts and two click targets. dirtyFlags uses one bit per source: 0x1 to 0x10 for the
 * five observable fields in slots 0 to 4, 0x20 for longClickHandler, 0x40 for viewModel, 0x80 for
 * clickListener and 0x100 for invalidateAll. Setters and the onChange methods OR in their bit
 * under the object's lock. executeBindings takes a snapshot of the bits, clears them, re-reads and
 * re-registers only the affected fields, then writes only the views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teltavik.manga.R;

import app.book.viewmodel.ReadFreeItemViewModel;
import app.bindingadapter.ImageBindingKt;
import app.bindingadapter.ReadFreeBindingKt;

public class ItemBookCountBinding extends AbstractBookCountItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ivBookCount is found by id, in slot 6. Slots 0 to 5 are views that mapBindings locates
     * through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBookCount, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All bits are set, so hasPendingBindings reports true even before the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ItemBookCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are needed: the root in slot 0, five tagged views and ivBookCount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemBookCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves observable slots 0 to 4, which executeBindings uses in updateRegistration.
        // The arguments come from slots 6, 1, 3, 4, 5 and 2, in the parent's parameter order.
        super(bindingComponent, root, 5, (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.ImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // Clears the binding tags mapBindings used to find each view, once the views are stored in
        // fields.
        this.ivCover.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100. Every mask tested in executeBindings includes 0x100, so this one bit
            // refreshes all views. Assigning instead of OR-ing loses nothing, because 0x100
            // already covers every other bit.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each branch casts the value, so a wrong type throws ClassCastException. Unknown ids fall
        // through and return false.
        if (com.teltavik.manga.BR.longClickHandler == variableId) {
            setLongClickHandler((View.OnClickListener) variable);
        }
        else if (com.teltavik.manga.BR.viewModel == variableId) {
            setViewModel((ReadFreeItemViewModel) variable);
        }
        else if (com.teltavik.manga.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is onLibrary, 1 is score, 2 is
        // cover, 3 is intro and 4 is bookName. Each case forwards to the handler that sets that
        // slot's bit.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleField((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeCountField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeAuthorField((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeNameField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVisibleField(@NonNull ObservableField<Boolean> viewModelVisibleField, int fieldId) {
        // ObservableField.set notifies with fieldId 0. Any other id returns false, which tells the
        // base class no rebind is needed.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x1 re-reads onLibrary and refreshes the ivAvatar status icon.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeTitleField(@NonNull ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x2 re-reads the score field, whose value is written to tvTitle.
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeCountField(@NonNull ObservableField<String> viewModelAuthorField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x4 re-reads the cover field and reloads ivCover.
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeAuthorField(@NonNull ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x8 re-reads the intro field, whose value is written to tvAuthor.
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeNameField(@NonNull ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x10 re-reads bookName, whose value is written to tvCount.
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLongClickHandler(@Nullable View.OnClickListener LongClickHandler) {
        this.longClickHandler = LongClickHandler;
        synchronized (this) {
            // 0x20 matches only the 0x120 mask, so a new long-click handler rewires ivAvatar and
            // leaves every text and image alone.
            dirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding, then schedules executeBindings to apply the new
        // listener.
        notifyPropertyChanged(com.teltavik.manga.BR.longClickHandler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReadFreeItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 is inside all five field masks (0x141 to 0x150), so a new view model re-reads
            // and re-registers every field. Passing null drops the old registrations and shows
            // null texts and a false status.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.teltavik.manga.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized (this) {
            // 0x80 matches only the 0x180 mask, which sets the root's click listener.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.teltavik.manga.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener longClickHandler = this.longClickHandler;
        java.lang.String viewModelScoreField = null;
        ReadFreeItemViewModel viewModel = this.viewModel;
        boolean viewModelVisibleFieldGet = false;
        java.lang.String viewModelCoverFieldGet = null;
        java.lang.String viewModelAuthorFieldGet = null;
        View.OnClickListener clickHandler = this.clickListener;
        java.lang.String viewModelBookNameFieldGet = null;

        // 0x15f is 0x100, 0x40 and the five field bits combined. If only listeners changed, no
        // view-model getter runs at all. Example: after setViewModel, the flags are 0x40, all five
        // inner blocks run, and 0x40 & 0x120 and 0x40 & 0x180 are both 0, so neither listener is
        // reassigned.
        if ((dirtyFlags & 0x15fL) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {
                ObservableField<java.lang.Boolean> viewModelVisibleField = (viewModel != null) ? viewModel.getOnLibrary() : null;
                // Registers slot 0 with the current observable, replacing any earlier one. A null
                // observable just drops the old registration, so a discarded view model no longer
                // triggers rebinds.
                updateRegistration(0, viewModelVisibleField);
                // safeUnbox turns a null Boolean into false. A missing view model, field or value
                // therefore shows the false status icon.
                viewModelVisibleFieldGet = ViewDataBinding.safeUnbox((viewModelVisibleField != null) ? viewModelVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x142L) != 0) {
                // Example: calling set on the score field triggers onFieldChange(1, ...), which
                // sets 0x2. Only the 0x142 blocks then run: this read and the tvTitle update.
                ObservableField<java.lang.String> viewModelTitleField = (viewModel != null) ? viewModel.getScore() : null;
                updateRegistration(1, viewModelTitleField);
                viewModelScoreField = (viewModelTitleField != null) ? viewModelTitleField.get() : null;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                ObservableField<java.lang.String> viewModelCoverField = (viewModel != null) ? viewModel.getCover() : null;
                updateRegistration(2, viewModelCoverField);
                viewModelCoverFieldGet = (viewModelCoverField != null) ? viewModelCoverField.get() : null;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                ObservableField<java.lang.String> viewModelAuthorField = (viewModel != null) ? viewModel.getIntro() : null;
                updateRegistration(3, viewModelAuthorField);
                viewModelAuthorFieldGet = (viewModelAuthorField != null) ? viewModelAuthorField.get() : null;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                ObservableField<java.lang.String> viewModelBookNameField = (viewModel != null) ? viewModel.getBookName() : null;
                updateRegistration(4, viewModelBookNameField);
                viewModelBookNameFieldGet = (viewModelBookNameField != null) ? viewModelBookNameField.get() : null;
            }
        }

        if ((dirtyFlags & 0x144L) != 0) {
            // Runs for cover changes, view-model changes or invalidateAll. It fetches the default
            // drawable for both drawable arguments on each run and forwards them with the value 8.
            ImageBindingKt.loadRoundedImage(this.ivCover, viewModelCoverFieldGet, AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.ic_default_img), 8, AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.ic_default_img));
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The status icon is chosen from the unboxed onLibrary flag, which is false when
            // nothing is available.
            ReadFreeBindingKt.setReadFreeStatusIcon(this.ivAvatar, viewModelVisibleFieldGet);
        }

        if ((dirtyFlags & 0x120L) != 0) {
            // longClickHandler is installed as the ordinary click listener of ivAvatar. Null
            // clears it.
            this.ivAvatar.setOnClickListener(longClickHandler);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The whole row's click goes to clickListener. Null clears the listener.
            this.rootLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // tvTitle shows the score field. TextViewBindingAdapter.setText skips the write when
            // the text is unchanged, which avoids needless relayouts.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelScoreField);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // tvAuthor shows the intro field.
            TextViewBindingAdapter.setText(this.tvAuthor, viewModelAuthorFieldGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // tvCount shows the bookName field.
            TextViewBindingAdapter.setText(this.tvCount, viewModelBookNameFieldGet);
        }
    }

}
