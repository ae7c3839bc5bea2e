/*
 * Binds a form layout for ActivityCreateNovelBinding. It locates forty-four views by id, passes
 * them to the parent constructor and keeps the root FrameLayout as contentLayout. The binding
 * registers no observed fields, so its lifecycle only tracks one pending bit, which
 * executeBindings clears without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.ui.widget.CoverTempNewView;
import com.teltavik.manga.page.newauthor.ui.widget.CoverTempView;
import com.teltavik.manga.page.newauthor.ui.widget.RequiredTextView;

public class NewAuthorFormBinding extends ActivityCreateNovelBinding {

  /**
   * No included layouts.
   */
  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 44 are located by id and slot 0 is the root, so mapBindings needs 45 slots.
   */
  @Nullable public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {

    sViewsWithIds.put(R.id.uploadCoverTempView, 1);

    // The view with id rootView is slot 2, which the parent constructor receives as a
    // LinearLayout; it is not the binding root in slot 0.
    sViewsWithIds.put(R.id.rootView, 2);

    sViewsWithIds.put(R.id.status_bar_view, 3);

    sViewsWithIds.put(R.id.title_layout, 4);

    sViewsWithIds.put(R.id.iv_back, 5);

    sViewsWithIds.put(R.id.scScrollView, 6);

    sViewsWithIds.put(R.id.formContent, 7);

    sViewsWithIds.put(R.id.coverLayout, 8);

    sViewsWithIds.put(R.id.coverTempView, 9);

    sViewsWithIds.put(R.id.cover, 10);

    sViewsWithIds.put(R.id.bookName, 11);

    sViewsWithIds.put(R.id.bookNameTips, 12);

    sViewsWithIds.put(R.id.tvFemale, 13);

    sViewsWithIds.put(R.id.tvMale, 14);

    sViewsWithIds.put(R.id.genderTips, 15);

    sViewsWithIds.put(R.id.genresTv, 16);

    sViewsWithIds.put(R.id.genres, 17);

    sViewsWithIds.put(R.id.right_arrow1, 18);

    sViewsWithIds.put(R.id.genresLine, 19);

    sViewsWithIds.put(R.id.genresTips, 20);

    sViewsWithIds.put(R.id.tagLayout, 21);

    sViewsWithIds.put(R.id.tagsTv, 22);

    sViewsWithIds.put(R.id.tagContent, 23);

    sViewsWithIds.put(R.id.tagRecyclerView, 24);

    sViewsWithIds.put(R.id.tags, 25);

    sViewsWithIds.put(R.id.right_arrow2, 26);

    sViewsWithIds.put(R.id.tagsLine, 27);

    sViewsWithIds.put(R.id.tagsTips, 28);

    sViewsWithIds.put(R.id.email, 29);

    sViewsWithIds.put(R.id.emailTips, 30);

    sViewsWithIds.put(R.id.blurbHintLayout, 31);

    sViewsWithIds.put(R.id.blurb, 32);

    sViewsWithIds.put(R.id.tvNum, 33);

    sViewsWithIds.put(R.id.blurbTips, 34);

    sViewsWithIds.put(R.id.writingContestsLayout, 35);

    sViewsWithIds.put(R.id.writingContestsTv, 36);

    sViewsWithIds.put(R.id.writingContestsContent, 37);

    sViewsWithIds.put(R.id.writingContests, 38);

    sViewsWithIds.put(R.id.writingContestsDesc, 39);

    sViewsWithIds.put(R.id.right_arrow3, 40);

    sViewsWithIds.put(R.id.writingContestsLine, 41);

    sViewsWithIds.put(R.id.writingContestsTips, 42);

    sViewsWithIds.put(R.id.submitLayout, 43);

    sViewsWithIds.put(R.id.tvSubmit, 44);
  }

  // bit mask of bindings that still have to be evaluated
  public long mDirtyFlags = -1L;

  @NonNull public final FrameLayout contentLayout;

  /**
   * Scans the root once into a 45-entry array.
   */
  public NewAuthorFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
  }

  public NewAuthorFormBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // The parent's parameters follow their own order, not slot order: the first is the EditText in
    // slot 32 and the last is the TextView in slot 36. A changed slot number in sViewsWithIds must
    // be matched here, or a view lands in the wrong field or fails its cast.
    super(
        bindingComponent,
        root,
        0,
        ((EditText) bindings[32]),
        ((ShapeConstraintLayout) bindings[31]),
        ((TextView) bindings[34]),
        ((EditText) bindings[11]),
        ((TextView) bindings[12]),
        ((RoundedImageView) bindings[10]),
        ((FrameLayout) bindings[8]),
        ((CoverTempNewView) bindings[9]),
        ((EditText) bindings[29]),
        ((TextView) bindings[30]),
        ((LinearLayout) bindings[7]),
        ((TextView) bindings[15]),
        ((TextView) bindings[17]),
        ((View) bindings[19]),
        ((TextView) bindings[20]),
        ((RequiredTextView) bindings[16]),
        ((ImageView) bindings[5]),
        ((ImageView) bindings[18]),
        ((ImageView) bindings[26]),
        ((ImageView) bindings[40]),
        ((LinearLayout) bindings[2]),
        ((ScrollView) bindings[6]),
        ((View) bindings[3]),
        ((FrameLayout) bindings[43]),
        ((FrameLayout) bindings[23]),
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[21]),
        ((androidx.recyclerview.widget.RecyclerView) bindings[24]),
        ((TextView) bindings[25]),
        ((View) bindings[27]),
        ((TextView) bindings[28]),
        ((RequiredTextView) bindings[22]),
        ((FrameLayout) bindings[4]),
        ((TextView) bindings[13]),
        ((TextView) bindings[14]),
        ((androidx.appcompat.widget.AppCompatTextView) bindings[33]),
        ((androidx.appcompat.widget.AppCompatTextView) bindings[44]),
        ((CoverTempView) bindings[1]),
        ((TextView) bindings[38]),
        ((LinearLayout) bindings[37]),
        ((TextView) bindings[39]),
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[35]),
        ((View) bindings[41]),
        ((TextView) bindings[42]),
        ((TextView) bindings[36]));
    // Slot 0 is the layout root; its tag is cleared after mapping.
    this.contentLayout = ((FrameLayout) bindings[0]);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x1 has no view updates behind it; it only makes hasPendingBindings report true until
   * executeBindings runs.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No ObservableField is ever registered, so no change reaches this method to act on.
   */
  @Override
  public boolean onFieldChange(
      final int localFieldId,
      final Object object,
      final int fieldId
      ) {
    return false;
  }

  /**
   * Clears the pending bit under the lock; nothing is written to views.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
