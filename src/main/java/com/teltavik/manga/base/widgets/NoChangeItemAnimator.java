/*
 * Item animator that keeps adds, removes and moves animated but rebinds a changed item in its same
 * view holder instead of cross-fading two.
 */
package com.teltavik.manga.base.widgets;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The default item animator without the change animation, so a row that is updated in place
 * does not flash.
 */
public class NoChangeItemAnimator extends DefaultItemAnimator {

    public NoChangeItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
