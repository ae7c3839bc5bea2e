/*
 * Makes an outer vertical RecyclerView and an inner one pass touch drags and flings between each
 * other. Touches reach onInterceptTouchEvent first. The inner list's nested scroll callbacks then
 * route distances through onNestedPreScroll and onNestedScroll. fling() and onScrolled relay a
 * fling once the outer list hits its end. flingVelocityY is the state these steps share: each new
 * touch clears it, and so does each hand-off. The inner list is looked up through the helper every
 * time, so whichever list it returns at that moment is the one used.
 */
package com.teltavik.manga.page.library.widget.nestrecycler;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The shelf's outer list, whose last row holds a pager of inner lists. The two scroll as one:
 * scrolling down, this list scrolls until its end and the inner list then takes over; scrolling
 * up, the inner list goes back to its top first and this list follows. A fling that reaches this
 * list's end carries on in the inner list. The inner list in view is asked for through the
 * ChildRecyclerViewHelper. Without a layout manager of its own the list is vertical.
 */
public class NestedRecyclerView extends RecyclerView {

    /**
     * May stay null, in which case every lookup yields no inner list and the rules that need one
     * are skipped.
     */
    public ChildRecyclerViewHelper childRecyclerViewHelper;
    /**
     * Vertical speed of this list's own fling, handed to the inner list when this list reaches
     * its end mid-fling.
     */
    public int flingVelocityY;

    /**
     * Supplies the inner list that should receive hand-offs; it may return null, and every caller
     * checks for that.
     */
    public interface ChildRecyclerViewHelper {
        RecyclerView getChildRecyclerView();
    }

    public NestedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChildRecyclerViewHelper(ChildRecyclerViewHelper helper) {
        this.childRecyclerViewHelper = helper;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // A default is made only when none was set, so a layout manager assigned before the
        // adapter is kept.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        super.setAdapter(adapter);
    }

    /**
     * Returns null both when no helper is set and when the helper has no list.
     */
    private RecyclerView childList() {
        return childRecyclerViewHelper != null ? childRecyclerViewHelper.getChildRecyclerView() : null;
    }

    /**
     * Direction 1 means downward, so this is also true for a list too short to scroll at all.
     */
    private boolean atEnd() {
        return !canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch cancels any hand-off still pending from an earlier fling.
            flingVelocityY = 0;
        }
        // At the end, drags that start on the inner list belong to it; it hands back what it
        // cannot use through nested scrolling.
        RecyclerView child = childList();
        if (child != null && atEnd() && isTouchInView(child, e)) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Compares raw screen coordinates against the view's visible on-screen bounds; a view with no
     * visible part never matches.
     */
    private static boolean isTouchInView(View view, MotionEvent e) {
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        return rect.contains((int) e.getRawX(), (int) e.getRawY());
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean flung = super.fling(velocityX, velocityY);
        // Only a downward fling that actually started is remembered. A velocityY of -3000, or a
        // refused fling, stores 0, so upward flings are never relayed.
        flingVelocityY = flung && velocityY > 0 ? velocityY : 0;
        return flung;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Runs on every scroll step. The first step that lands at the end relays the speed, and
        // clearing it afterwards keeps later steps from flinging the inner list again.
        if (flingVelocityY > 0 && atEnd()) {
            RecyclerView child = childList();
            // For example, a flingVelocityY of 8000 starts the inner list at 4000.
            if (child != null) {
                // Half the start speed is left over by the time this list stops.
                child.fling(0, flingVelocityY / 2);
            }
            // Cleared even when there is no inner list, so a stale speed is never relayed later.
            flingVelocityY = 0;
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts any vertical nested scroll started by a descendant other than this list.
        return target != this && (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Scrolling down: this list goes first, up to its end.
        if (dy > 0 && !atEnd()) {
            scrollBy(0, dy);
            // consumed reports all of dy even when scrollBy stops short at the end, so the inner
            // list only starts moving on a later step.
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Scrolling up past the inner list's top moves this list.
        if (dyUnconsumed < 0) {
            // dyUnconsumed is negative here, so this list moves up by exactly what the inner list
            // could not use; a leftover of -40 scrolls it 40 px up.
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // On a downward fling before the end, this list takes the whole fling and returning true
        // keeps the inner list from flinging. fling() records the speed so onScrolled can pass it
        // down on arrival.
        if (velocityY > 0 && !atEnd()) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // On an upward fling that the inner list, target, cannot use because it is already at its
        // top, this list flings up instead.
        if (velocityY < 0 && !target.canScrollVertically(-1)) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }
}
