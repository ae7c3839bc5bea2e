/*
 * Lets the time picker hand the chosen Date and the pressed view back to its caller.
 */
package com.teltavik.manga.base.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the chosen date when the time picker's submit button is pressed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
