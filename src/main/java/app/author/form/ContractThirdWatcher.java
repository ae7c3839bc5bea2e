/*
 * Passes each completed edit to the activity's onAddressChanged, and hands beforeTextChanged and
 * onTextChanged to TextWatcherDefaults along with this watcher.
 */
package app.author.form;

import android.text.Editable;

import com.teltavik.manga.page.newauthor.ui.activity.ContractApplyActivity;

import android.text.TextWatcher;
import app.author.text.TextWatcherDefaults;

public final class ContractThirdWatcher implements TextWatcher {

    /**
     * Held strongly, so the activity stays reachable while a field keeps this watcher attached.
     */
    public final ContractApplyActivity activity;

    public ContractThirdWatcher(ContractApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Receives the field's live editable text rather than a snapshot, once per change.
        activity.onAddressChanged(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherDefaults.beforeTextChanged(this,
                s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherDefaults.onTextChanged(this,
                s, start, before, count);
    }
}
