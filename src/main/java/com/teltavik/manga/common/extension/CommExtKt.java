package com.teltavik.manga.common.extension;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * The shared helpers of CommExt: colours from resources.
 */
public class CommExtKt {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }
}
