/*
 * Holds the bank account form's views and passes them to its AddBankAccountBinding parent. The
 * static sViewsWithIds table gives each view id a slot, the short constructor has mapBindings fill
 * a 32-slot array from the root view, and the long constructor casts each slot and passes it up.
 * There are no layout variables or observable fields, so binding state reduces to mDirtyFlags. The
 * constructor marks it dirty through invalidateAll, hasPendingBindings reports it and
 * executeBindings clears it, all under a lock on this.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class BankFormBinding extends AddBankAccountBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the 31
     * entries use 1 to 31; for example, R.id.account_number goes to 11 and R.id.tvSubmit to 31.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(net.aihelp.R.id.title, 4);
        sViewsWithIds.put(net.aihelp.R.id.scrollView, 5);
        sViewsWithIds.put(R.id.formContent, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.nameTips, 8);
        sViewsWithIds.put(R.id.bank_name, 9);
        sViewsWithIds.put(R.id.bankNameTips, 10);
        sViewsWithIds.put(R.id.account_number, 11);
        sViewsWithIds.put(R.id.accountNumberTips, 12);
        sViewsWithIds.put(R.id.swiftCode, 13);
        sViewsWithIds.put(R.id.swiftCodeTips, 14);
        sViewsWithIds.put(R.id.postalCode, 15);
        sViewsWithIds.put(R.id.postalCodeTips, 16);
        sViewsWithIds.put(R.id.branchCode, 17);
        sViewsWithIds.put(R.id.branchCodeTips, 18);
        sViewsWithIds.put(R.id.firstName, 19);
        sViewsWithIds.put(R.id.firstNameTips, 20);
        sViewsWithIds.put(R.id.lastName, 21);
        sViewsWithIds.put(R.id.lastNameTips, 22);
        sViewsWithIds.put(R.id.bankCity, 23);
        sViewsWithIds.put(R.id.bankCityTips, 24);
        sViewsWithIds.put(R.id.bankProvince, 25);
        sViewsWithIds.put(R.id.bankProvinceTips, 26);
        sViewsWithIds.put(R.id.bankCountry, 27);
        sViewsWithIds.put(R.id.bankCountryTips, 28);
        sViewsWithIds.put(R.id.bankAddress, 29);
        sViewsWithIds.put(R.id.bankAddressTips, 30);
        sViewsWithIds.put(R.id.tvSubmit, 31);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BankFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 32 slots are one for the root plus the 31 ids above. mapBindings walks the view tree
        // and places each view it finds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public BankFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the view behind its slot. For example, account_number sits at 11 and goes
        // first as an EditText, and its tip text at 12 goes next as a TextView.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            );
        // Slot 0 holds the root view, which mapBindings finds through its binding tag rather than
        // through an id.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings read, now that the view is held in a field.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Field initializers run right after the super call, so mDirtyFlags is already -1 here.
        // This call sets it to 1 and schedules a rebind.
        invalidateAll();
    }
    /**
     * Starts at -1, meaning every bit is dirty, until invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // Locks on this so the check sees the latest write made by invalidateAll or
        // executeBindings on another thread.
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
     * Reports every variable id as accepted, while storing nothing because no variables are held
     * here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returning false means no observed field change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Runs outside the lock. requestRebind schedules executeBindings for a later frame instead
        // of running it now.
        requestRebind();
    }
    }
