/*
 * The two states that ExpandableTextView flips between on each tap and maps to a line limit.
 */
package com.teltavik.lib_basic.widget.expandable;

/**
 * State of an ExpandableTextView: showing all of its text, or folded to its first lines.
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
