/*
 * Data binding mapper for this module that forwards to two dependency mappers and has no layouts
 * of its own. collectDependencies lists the other mappers the data binding runtime also consults.
 * getDataBinder checks the tag requirement table and then returns null, getLayoutId looks a tag up
 * in LayoutIdHolder, and convertBrIdToString looks a BR id up in InnerBrLookup.
 */
package com.teltavik.lib_basic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Both tables start empty, so the tag check does not fire and getLayoutId returns 0 until entries are
     * added. Both getDataBinder overloads return null on every path.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {}

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown layoutId skips the tag
        // check.
        int localizedLayoutId = tagRequiredIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null without reading views[0].
        if (views != null && views.length != 0) {
            int localizedLayoutId = tagRequiredIds.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        int result = 0;
        // A null tag returns 0, the same result as a tag that has no entry.
        if (tag == null) {
            return result;
        } else {
            Integer tmpVal = DataBinderMapperImpl.LayoutIdHolder.layoutIds.get(tag);
            result = tmpVal != null ? tmpVal : 0;
            return result;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry; only id 0 has one, mapping to
        // "_all".
        String tmpVal = DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        /**
         * An initial capacity of 1 matches the single entry added in the static block.
         */
        public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
