/*
 * Lets the option picker hand the chosen positions and the pressed view back to its caller.
 */
package com.teltavik.manga.base.picker.listener;

import android.view.View;

/**
 * Told the indices of the option wheels when the option picker's submit button is pressed.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
