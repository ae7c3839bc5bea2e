/*
 * Binds a book item row to a ReadFreeItemViewModel and two click listeners. Setting a variable, or
 * a change in one of the model's five observable fields, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits, re-reads and re-registers only the
 * affected fields, and pushes them into the cover image, the read-free icon and three text views.
 * Fields are registered under local ids 0 to 4, and onFieldChange maps those ids back to dirty
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

import app.book.viewmodel.ReadFreeItemViewModel;
import app.bindingadapter.ImageBindingKt;
import app.bindingadapter.ReadFreeBindingKt;

public class ItemBookCountBinding2 extends ItemActionBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only slot 6 is found through this table; mapBindings fills the other slots of the seven-slot
    // array from the views' own binding tags.
    sViewsWithIds.put(R.id.ivBookCount, 6);
  }

  // views
  public final ConstraintLayout rootLayout;

  // Bits 0x1-0x10: the view model's observable fields 0-4, 0x20: item click listener,
  // 0x40: view model, 0x80: click listener, 0x100: full rebind.
  public long dirtyFlags = -1;

  public ItemBookCountBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }

  public ItemBookCountBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // 5 is the number of observable fields this binding registers, local ids 0 to 4, matching the
    // cases in onFieldChange.
    super(_bindingComponent, _root, 5
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[1]
        , (ImageView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        );
    this.bookCountIcon.setTag(null);
    this.backgroundImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.countText.setTag(null);
    this.setRootTag(_root);
    // invalidateAll sets 0x100, which lies inside every mask in executeBindings, so the first pass
    // reads all fields and sets every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (com.teltavik.manga.BR.itemClickListener == variableId) {
      setItemClickListener((View.OnClickListener) variable);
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
    // Local ids come from the updateRegistration calls in executeBindings: 0 is the getOnLibrary
    // field, 1 getScore, 2 getCover, 3 getIntro and 4 getBookName; each handler sets bit 1 << id,
    // for example id 3 sets 0x8.
    switch (localFieldId) {
      case 0 :
        return onChangeSelected((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeSubtitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeName((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangePrice((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSubtitle(ObservableField<String> ViewModelExtraText, int fieldId) {
    // fieldId 0 is the whole-value change an ObservableField reports when it is set; any other id
    // is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTitle(ObservableField<String> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeName(ObservableField<String> ViewModelBookName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSelected(ObservableField<Boolean> ViewModelSelected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePrice(ObservableField<String> ViewModelExtraText1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setItemClickListener(View.OnClickListener ItemClickListener) {
    this.itemClickListener = ItemClickListener;
    // Setting the bit under the lock before requestRebind lets the scheduled pass see it; 0x20
    // only matches the 0x120 mask, so only the background image's click listener is reapplied.
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.teltavik.manga.BR.itemClickListener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(ReadFreeItemViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x40 lies in 0x15f and in all five field masks, so a new model, or null, makes every field
      // be re-read and re-registered; with null, each field reads as null and the registration for
      // that id is cleared.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.teltavik.manga.BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.moreClickListener = ClickListener;
    synchronized(this) {
      // 0x80 only matches the 0x180 mask, so only the root layout's click listener is reapplied.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.teltavik.manga.BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means changes that arrive during this pass
      // set new bits for the next pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean selectedGet = false;
    java.lang.String subtitleGet = null;
    java.lang.String coverUrlGet = null;
    android.view.View.OnClickListener itemClickListener = this.itemClickListener;
    java.lang.String nameGet = null;
    app.book.viewmodel.ReadFreeItemViewModel viewModel = this.viewModel;
    java.lang.String priceGet = null;
    android.view.View.OnClickListener moreClickListener = this.moreClickListener;

    // 0x15f combines the full-rebind bit, the model bit and the five field bits; a pass caused
    // only by a listener change skips every model read.
    if ((dirtyFlags & 0x15fL) != 0) {
      if ((dirtyFlags & 0x141L) != 0) {
        ObservableField<java.lang.Boolean> selected = null;
        if (viewModel != null) {
          selected = viewModel.getOnLibrary();
        }
        updateRegistration(0, selected);

        // A missing model or field yields null here; the text views are then given null text, and
        // safeUnbox later turns a null Boolean into false.
        selectedGet = (selected) != null ? selected.get() : null;
      }
      if ((dirtyFlags & 0x142L) != 0) {
        ObservableField<java.lang.String> subtitle = null;
        if (viewModel != null) {
          subtitle = viewModel.getScore();
        }
        updateRegistration(1, subtitle);

        subtitleGet = (subtitle) != null ? subtitle.get() : null;
      }
      if ((dirtyFlags & 0x144L) != 0) {
        ObservableField<java.lang.String> coverUrl = null;
        if (viewModel != null) {
          coverUrl = viewModel.getCover();
        }
        updateRegistration(2, coverUrl);

        coverUrlGet = (coverUrl) != null ? coverUrl.get() : null;
      }
      // Example: if only the getIntro field changes, onFieldChange sets 0x8, so this block and the
      // 0x148 setText below run and update subtitleText, while the other views keep their last
      // values.
      if ((dirtyFlags & 0x148L) != 0) {
        ObservableField<java.lang.String> name = null;
        if (viewModel != null) {
          name = viewModel.getIntro();
        }
        updateRegistration(3, name);

        nameGet = (name) != null ? name.get() : null;
      }
      if ((dirtyFlags & 0x150L) != 0) {
        ObservableField<java.lang.String> price = null;
        if (viewModel != null) {
          price = viewModel.getBookName();
        }
        updateRegistration(4, price);

        priceGet = (price) != null ? price.get() : null;
      }
    }
    if ((dirtyFlags & 0x144L) != 0) {
      // Bit 0x4 marks the getCover field, so a new cover URL reloads only this image.
      ImageBindingKt.loadRoundedImage(this.bookCountIcon, coverUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bookCountIcon.getContext(), R.drawable.ic_default_img), 10, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bookCountIcon.getContext(), R.drawable.ic_default_img));
    }
    if ((dirtyFlags & 0x141L) != 0) {
      ReadFreeBindingKt.setReadFreeIcon(this.backgroundImage, ViewDataBinding.safeUnbox(selectedGet));
    }
    if ((dirtyFlags & 0x120L) != 0) {
      this.backgroundImage.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      this.rootLayout.setOnClickListener(moreClickListener);
    }
    if ((dirtyFlags & 0x142L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitleGet);
    }
    if ((dirtyFlags & 0x148L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, nameGet);
    }
    if ((dirtyFlags & 0x150L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, priceGet);
    }
  }
}
