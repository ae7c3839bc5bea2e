/*
 * Names the three pass-card history tabs, whose ordinals 0, 1 and 2 are the history types.
 */
package com.teltavik.manga.ui.mine.model;

/**
 * The pass-card history tabs. The ordinal is sent to the server as the history type, so keep this
 * order.
 */
public enum PassCardHistoryType {

    RECEIVED,
    CONSUMPTION,
    EXPIRE
}
