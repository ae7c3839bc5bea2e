/*
 * Base for the app's dialog fragments. It adds a show call that runs synchronously, a dismiss that
 * skips fragments not attached, and a view cache that subclasses clear through clearViews when
 * their view is destroyed.
 */
package com.teltavik.manga.ui.mine.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseDialogFragment extends DialogFragment {

    public Map<Integer, View> viewCache = new LinkedHashMap<Integer,View>();

    // Shows the dialog right away unless it is already resumed.
    public final void showSafely(FragmentManager manager) {
        if (!isResumed()) {
            // The simple class name is the tag, so each subclass is shown under its own tag.
            super.showNow(manager, getClass().getSimpleName());
        }
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            super.dismiss();
        }
    }

    public void clearViews() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
