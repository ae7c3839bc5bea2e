/*
 * Concrete binding for the contract-application layout. A static table maps 43 view ids to array
 * slots, and mapBindings fills a 44-slot array from the inflated tree, with the root in slot 0.
 * The constructor casts each slot and passes it up in the base constructor's parameter order. The
 * layout has no variables or expressions, so the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.ui.widget.ContractApplyOtherPlatformsLinkView;
import com.teltavik.manga.page.newauthor.ui.widget.ContractApplyRadioView;

public class ContractApplyBinding extends ContractApplyBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll overwrites it with the single bit
     * 0x1, so after construction it holds 0x1.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout, which mapBindings puts in slot 0. This subclass keeps it as a
     * field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slot numbers must stay unique and below the array size 44 given to mapBindings. The
        // constructor reads each slot by these same numbers, so renumbering one entry here also
        // requires changing the matching bindings[...] index below.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cons_procedure, 4);
        sViewsWithIds.put(R.id.guideline_apply_contract_2, 5);
        sViewsWithIds.put(R.id.tv_informing, 6);
        sViewsWithIds.put(R.id.linear_book_name, 7);
        sViewsWithIds.put(R.id.tv_book_name, 8);
        sViewsWithIds.put(R.id.linear_pen_name, 9);
        sViewsWithIds.put(R.id.tv_pen_name, 10);
        sViewsWithIds.put(R.id.linear_name, 11);
        sViewsWithIds.put(R.id.edit_name, 12);
        sViewsWithIds.put(R.id.tv_edit_name_error, 13);
        sViewsWithIds.put(R.id.linear_contact_email, 14);
        sViewsWithIds.put(R.id.edit_contact_email, 15);
        sViewsWithIds.put(R.id.tv_contact_email_error, 16);
        sViewsWithIds.put(R.id.linear_id_type, 17);
        sViewsWithIds.put(R.id.linear_id_type_title, 18);
        sViewsWithIds.put(R.id.iv_id_type_tips, 19);
        sViewsWithIds.put(R.id.iv_id_card_front, 20);
        sViewsWithIds.put(R.id.iv_delete_id_card_front, 21);
        sViewsWithIds.put(R.id.iv_id_card_back, 22);
        sViewsWithIds.put(R.id.iv_delete_id_card_back, 23);
        sViewsWithIds.put(R.id.linear_country_where_you_live, 24);
        sViewsWithIds.put(R.id.frame_select_country, 25);
        sViewsWithIds.put(R.id.tv_select_country, 26);
        sViewsWithIds.put(R.id.tv_select_country_error, 27);
        sViewsWithIds.put(R.id.linear_detailed_address, 28);
        sViewsWithIds.put(R.id.edit_detailed_address, 29);
        sViewsWithIds.put(R.id.tv_detailed_address_error, 30);
        sViewsWithIds.put(R.id.linear_age, 31);
        sViewsWithIds.put(R.id.radio_age, 32);
        sViewsWithIds.put(R.id.tv_age_error, 33);
        sViewsWithIds.put(R.id.linear_contract_type, 34);
        sViewsWithIds.put(R.id.radio_contract_type, 35);
        sViewsWithIds.put(R.id.tv_contract_type_error, 36);
        sViewsWithIds.put(R.id.linear_planned_words, 37);
        sViewsWithIds.put(R.id.radio_planned_words, 38);
        sViewsWithIds.put(R.id.tv_planned_words_error, 39);
        sViewsWithIds.put(R.id.linear_other_novel_platforms, 40);
        sViewsWithIds.put(R.id.radio_other_novel_platforms, 41);
        sViewsWithIds.put(R.id.other_platforms_link, 42);
        // Slot 43 is the highest index, which is why 44 is passed as the array size below.
        sViewsWithIds.put(R.id.btn_submit, 43);
    }

    public ContractApplyBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public ContractApplyBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Arguments line up with the base constructor's parameters by position only. Many
        // neighbours are LinearLayout or TextView, so a misplaced index would compile and bind the
        // wrong view. For example, bindings[3] is R.id.iv_back and becomes the base's closeButton,
        // and bindings[43] is R.id.btn_submit and becomes btnSubmit.
        super(bindingComponent, root, 0
            , (Button) bindings[43]
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[15]
            , (EditText) bindings[29]
            , (EditText) bindings[12]
            , (FrameLayout) bindings[25]
            , (Guideline) bindings[5]
            , (ImageView) bindings[3]
            , (RoundedImageView) bindings[23]
            , (RoundedImageView) bindings[21]
            , (RoundedImageView) bindings[22]
            , (RoundedImageView) bindings[20]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[37]
            , (ContractApplyOtherPlatformsLinkView) bindings[42]
            , (ContractApplyRadioView) bindings[32]
            , (ContractApplyRadioView) bindings[35]
            , (ContractApplyRadioView) bindings[41]
            , (ContractApplyRadioView) bindings[38]
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[33]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[36]
            , (TextView) bindings[30]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[39]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            );
        // Clears the layout tag that mapBindings matched on the root. setRootTag then stores this
        // binding on the root so the runtime can find it again from the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a fully built
        // object.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so a
     * concurrent write is seen. Returns true from invalidateAll until the next executeBindings.
     */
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
