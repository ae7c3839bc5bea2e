/*
 * Shows the reader's pages in a RecyclerView whose one LinearLayoutManager changes orientation,
 * with a PagerSnapHelper attached or detached to match the page mode. lastSelectedPosition is the
 * one record of the current page: scroll callbacks, taps and the scroll methods all update it, and
 * only user-driven changes reach PageGestureListener. Each touch goes to RecyclerView for
 * dragging, to a GestureDetector for taps unless it began on page content, and on release it is
 * checked for a swipe past the end. Auto-read posts autoScroll on every animation frame, and mode
 * changes must go through setPageMode so snapping follows autoRead.
 */
package com.teltavik.manga.page.novel.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.page.novel.widget.ScrollSpeedLinearLayoutManger;

import app.recommend.adapter.ChapterAdapter;
import app.reader.core.page.novel.setting.ReadSettingManager;
import app.reader.core.page.novel.typeset.PageTextStyle;

/**
 * The reader's pages (ChapterAdapter's items, each the size of this view) in one of the page modes
 * of ReadSettingManager: 0 one page at a time turned sideways, 1 all pages as a vertical list scrolled
 * freely, 2 one page at a time turned upwards. In the page modes a tap on the left third turns back,
 * on the right third forward, in the middle asks for the menu; in scroll mode every tap asks for the
 * menu. Taps on a page's own controls (the unlock panel, the copyright text) stay with the page.
 * Auto-read scrolls the pages on at a steady speed until a tap stops it.
 */
public class BookPageView extends RecyclerView {

    /**
     * The reader's gestures, with adapter positions.
     */
    public interface PageGestureListener {
        /**
         * A swipe, a scroll or auto-read made this page the current one.
         */
        void onPageSelected(int page, boolean forward);

        /**
         * A tap turned to this page.
         */
        void onPageChanged(int page, boolean forward);

        /**
         * A tap or a swipe tried to go past the first or the last page there is.
         */
        void onPageClick(int page, boolean forward);

        /**
         * A tap in the middle: the reader wants the menu.
         */
        void onPageGestureCompleted();
    }

    public interface OnAutoReadStateChangeListener {
        void onAutoReadStateChanged(boolean autoRead);
    }

    /**
     * Auto-read speed in dp per second.
     */
    public static final float AUTO_READ_SPEED = 18f;

    /**
     * Created once in initView. applyLayout changes its orientation instead of replacing it, so
     * the adapter and laid-out pages stay in place.
     */
    public ScrollSpeedLinearLayoutManger layoutManager;
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Mirrors whether snapHelper is attached to this view. applyLayout attaches or detaches only
     * when the two differ, and the scroll listener uses it to choose when the current page is
     * picked.
     */
    public boolean snapAttached;
    public GestureDetector gestureDetector;
    public PageGestureListener pageGestureListener;
    public OnAutoReadStateChangeListener autoReadStateChangeListener;

    /**
     * -1 only until initView applies the mode stored in ReadSettingManager.
     */
    public int pageMode = -1;
    /**
     * Adapter position of the current page, starting at 0. Every method that moves the pages sets
     * it before scrolling.
     */
    public int lastSelectedPosition;
    public boolean autoRead;

    /**
     * downX, downY and touchOnPageContent are captured on ACTION_DOWN and hold for the whole
     * gesture.
     */
    public float downX;
    public float downY;
    public boolean touchOnPageContent;
    public int touchSlop;

    /**
     * Auto-read frame state. lastFrameTime is the uptime of the previous frame, and pendingScroll
     * holds the fractional pixels not yet scrolled. stuckSince is the uptime when scrolling became
     * impossible, with 0 meaning not stuck, and stuckReported records whether that stall was
     * reported.
     */
    public long lastFrameTime;
    public float pendingScroll;
    public long stuckSince;
    public boolean stuckReported;

    /**
     * One instance, so removeCallbacks can cancel exactly the frame that was posted.
     */
    public final Runnable autoScroll = this::autoScrollFrame;

    public BookPageView(Context context) {
        super(context);
        initView(context);
    }

    public BookPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        layoutManager = new ScrollSpeedLinearLayoutManger(context);
        setLayoutManager(layoutManager);
        // With no item animator, replaced pages appear at once without change animations.
        setItemAnimator(null);
        setHasFixedSize(true);
        // Only single taps are used. Drags and flings are left to RecyclerView itself.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e);
                return true;
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // In the page modes the page is picked once the snap has settled, so pages passed
                // during a fling are not reported.
                if (newState == SCROLL_STATE_IDLE && snapAttached) {
                    selectCurrentPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // In scroll mode any movement can change which page sits at the centre, so it is
                // checked on every scroll step.
                if ((dx != 0 || dy != 0) && !snapAttached) {
                    selectCurrentPage();
                }
            }
        });
        // The mode from settings is applied at construction, which also moves pageMode off -1.
        setPageMode(ReadSettingManager.getInstance().getPageMode());
    }

    public void setOnPageGestureListener(PageGestureListener listener) {
        this.pageGestureListener = listener;
    }

    public void setOnAutoReadStateChangeListener(OnAutoReadStateChangeListener listener) {
        this.autoReadStateChangeListener = listener;
    }

    public int getPageMode() {
        return pageMode;
    }

    /**
     * Shows the pages in this mode: scroll mode for 1, a page mode otherwise.
     */
    public void setPageMode(int mode) {
        // Only 1 means scroll mode; 0, 2 and any other value get page turning.
        if (mode == 1) {
            applyScrollMode(mode);
        } else {
            applyPageMode(mode);
        }
    }

    /**
     * Shows the pages in the mode ReadSettingManager holds now.
     */
    public void refreshPageMode() {
        setPageMode(ReadSettingManager.getInstance().getPageMode());
    }

    /**
     * One page at a time: sideways in mode 0, upwards otherwise. The current page stays.
     */
    public void applyPageMode(int mode) {
        pageMode = mode;
        // Snapping stays off during auto-read so the pages move as steadily as in scroll mode.
        // setAutoRead calls setPageMode again on stop, which brings snapping back.
        applyLayout(mode == 0 ? HORIZONTAL : VERTICAL, !autoRead);
    }

    /**
     * The pages as one vertical list, scrolled freely. The current page stays.
     */
    public void applyScrollMode(int mode) {
        pageMode = mode;
        applyLayout(VERTICAL, false);
    }

    private void applyLayout(int orientation, boolean snap) {
        if (layoutManager.getOrientation() != orientation) {
            layoutManager.setOrientation(orientation);
        }
        if (snap != snapAttached) {
            // attachToRecyclerView(null) detaches the helper.
            snapHelper.attachToRecyclerView(snap ? this : null);
            snapAttached = snap;
        }
        // After a mode change the current page is shown from its start. The guard skips positions
        // the adapter lacks, for example an empty adapter with lastSelectedPosition 0.
        if (getAdapter() != null && lastSelectedPosition < getAdapter().getItemCount()) {
            layoutManager.scrollToPositionWithOffset(lastSelectedPosition, 0);
        }
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    /**
     * Shows the page with its start at the start of the view and makes it the current page, without
     * telling the listener.
     */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0) {
            return;
        }
        // A running fling or smooth scroll is stopped first so it cannot carry the pages off the
        // new position.
        stopScroll();
        // Setting the position before scrolling keeps the listener silent, because
        // selectCurrentPage then finds the same page and returns.
        lastSelectedPosition = position;
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Makes the page the current one after the pages were replaced, keeping it where the current
     * page was on screen (in scroll mode it may be partly scrolled), without telling the listener.
     */
    public void setCurrentPosition(int position) {
        if (position < 0) {
            return;
        }
        // The offset is the current page's top or left edge relative to the view, for example -300
        // when scrolled 300 px into it. It stays 0 if that page is not laid out.
        int offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getChildLayoutPosition(child) == lastSelectedPosition) {
                offset = layoutManager.getOrientation() == VERTICAL ? child.getTop() : child.getLeft();
                break;
            }
        }
        stopScroll();
        lastSelectedPosition = position;
        // A snapped page always starts at the view's edge, so the offset is used only in scroll
        // mode.
        layoutManager.scrollToPositionWithOffset(position, snapAttached ? 0 : offset);
    }

    /**
     * Brings a locked page wholly into view with a scroll, and makes it the current page.
     */
    public void showLocked(int page) {
        // Setting lastSelectedPosition before the smooth scroll means a snap that settles on this
        // page is not reported as a new selection.
        stopScroll();
        lastSelectedPosition = page;
        smoothScrollToPosition(page);
    }

    /**
     * Drops the page views kept for reuse, so every page is built again for the new pages.
     */
    public void clearPageCache() {
        stopScroll();
        // Only the views waiting in the recycled pool are dropped; pages attached on screen are
        // untouched.
        getRecycledViewPool().clear();
    }

    public boolean isAutoRead() {
        return autoRead;
    }

    /**
     * Starts or stops auto-read and tells the listener when that changes it.
     */
    public void setAutoRead(boolean autoRead) {
        // Setting the same state again does nothing and does not notify the listener.
        if (this.autoRead == autoRead) {
            return;
        }
        this.autoRead = autoRead;
        // Any pending frame is removed before a new one is posted, so at most one frame loop runs.
        removeCallbacks(autoScroll);
        stuckSince = 0;
        stuckReported = false;
        pendingScroll = 0;
        // Re-applies the current mode so snapping is detached while reading and restored when
        // reading stops.
        setPageMode(pageMode);
        if (autoRead) {
            // Restarting the clock keeps the time before auto-read began from turning into a burst
            // of scrolling on the first frame.
            lastFrameTime = SystemClock.uptimeMillis();
            postOnAnimation(autoScroll);
        }
        if (autoReadStateChangeListener != null) {
            autoReadStateChangeListener.onAutoReadStateChanged(autoRead);
        }
    }

    /**
     * One frame of auto-read. Where nothing is left to scroll it waits for more pages; after three
     * seconds it tells the listener once, as a forward tap on the last page would.
     */
    private void autoScrollFrame() {
        if (!autoRead) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Pixels owed since the last frame. For example, 16 ms at density 2 adds 16 × 18 × 2 /
        // 1000 = 0.576 px, so nothing scrolls; the next such frame reaches 1.152, which scrolls 1
        // px and keeps 0.152.
        pendingScroll += (now - lastFrameTime) * AUTO_READ_SPEED * getResources().getDisplayMetrics().density / 1000f;
        lastFrameTime = now;
        boolean vertical = layoutManager.getOrientation() == VERTICAL;
        if (vertical ? canScrollVertically(1) : canScrollHorizontally(1)) {
            stuckSince = 0;
            stuckReported = false;
            // Truncating to whole pixels and keeping the remainder keeps the average speed exact
            // at slow rates.
            int step = (int) pendingScroll;
            if (step > 0) {
                pendingScroll -= step;
                scrollBy(vertical ? 0 : step, vertical ? step : 0);
            }
        } else {
            // Time spent stuck is dropped so it does not become a jump once more pages arrive.
            pendingScroll = 0;
            if (stuckSince == 0) {
                stuckSince = now;
            } else if (!stuckReported && now - stuckSince > 3000) {
                stuckReported = true;
                if (pageGestureListener != null) {
                    pageGestureListener.onPageClick(lastSelectedPosition, true);
                }
            }
        }
        // Checked again because the listener may have stopped auto-read, and posting anyway would
        // restart the loop that setAutoRead just removed.
        if (autoRead) {
            postOnAnimation(autoScroll);
        }
    }

    /**
     * Makes the page at the view's centre (in the page modes the page snapped to) the current page
     * and tells the listener when it changed.
     */
    private void selectCurrentPage() {
        int position = NO_POSITION;
        if (snapAttached) {
            // findSnapView returns the view the helper settles on, or null when none is laid out.
            View snapView = snapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                position = getChildAdapterPosition(snapView);
            }
        } else {
            // In scroll mode the page under the centre point counts as current.
            View child = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
            if (child != null) {
                position = getChildAdapterPosition(child);
            }
        }
        // NO_POSITION also covers a view whose adapter position is not yet known. Either way the
        // current page is kept.
        if (position == NO_POSITION || position == lastSelectedPosition) {
            return;
        }
        // The direction comes from comparing positions, so a jump of several pages still reports
        // one direction.
        boolean forward = position > lastSelectedPosition;
        lastSelectedPosition = position;
        if (pageGestureListener != null) {
            pageGestureListener.onPageSelected(position, forward);
        }
    }

    private void onTap(MotionEvent e) {
        // During auto-read a tap only stops it; it neither turns a page nor opens the menu.
        if (autoRead) {
            setAutoRead(false);
            return;
        }
        if (pageGestureListener == null) {
            return;
        }
        // Zones are thirds of the width. For example, at 900 px a tap below 300 turns back, from
        // 300 to 600 asks for the menu, and above 600 turns forward.
        float third = getWidth() / 3f;
        if (pageMode == 1 || (e.getX() >= third && e.getX() <= getWidth() - third)) {
            pageGestureListener.onPageGestureCompleted();
            return;
        }
        boolean forward = e.getX() > getWidth() - third;
        int target = lastSelectedPosition + (forward ? 1 : -1);
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        // Going past the first or last page leaves the current page as it was and reports the edge
        // through onPageClick.
        if (target < 0 || target >= count) {
            pageGestureListener.onPageClick(lastSelectedPosition, forward);
            return;
        }
        stopScroll();
        lastSelectedPosition = target;
        // A tap jumps straight to the page without animation, and onPageChanged follows, not
        // onPageSelected.
        layoutManager.scrollToPositionWithOffset(target, 0);
        pageGestureListener.onPageChanged(target, forward);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // Decided once at ACTION_DOWN, so the whole gesture is treated alike even if the
            // finger moves off the control.
            touchOnPageContent = isTouchOnPageContent(ev);
        }
        // super runs first so RecyclerView still drags and flings even when the touch began on
        // page content.
        boolean handled = super.dispatchTouchEvent(ev);
        if (!touchOnPageContent) {
            // Touches that began on page content never reach the detector, so they cannot turn a
            // page or open the menu.
            gestureDetector.onTouchEvent(ev);
        }
        // Skipped during auto-read, where the tap handler only stops reading.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !autoRead) {
            checkSwipePastEnd(ev);
        }
        return handled;
    }

    /**
     * A swipe towards pages that are not there (the view cannot scroll that way) counts as a tap past
     * the end.
     */
    private void checkSwipePastEnd(MotionEvent ev) {
        boolean vertical = layoutManager.getOrientation() == VERTICAL;
        // Distance along the layout's axis only, so a vertical drag in horizontal page mode is
        // ignored.
        float distance = vertical ? ev.getY() - downY : ev.getX() - downX;
        // Movement within touchSlop counts as a tap, which onTap already handles.
        if (Math.abs(distance) <= touchSlop || pageGestureListener == null) {
            return;
        }
        // A finger moving left or up means forward. For example, a down at y 800 and an up at y
        // 700 gives -100, so forward with direction 1.
        boolean forward = distance < 0;
        int direction = forward ? 1 : -1;
        boolean canScroll = vertical ? canScrollVertically(direction) : canScrollHorizontally(direction);
        if (!canScroll) {
            pageGestureListener.onPageClick(lastSelectedPosition, forward);
        }
    }

    /**
     * Whether the touch falls on the page's own controls: what its holder claims, or a clickable
     * view.
     */
    private boolean isTouchOnPageContent(MotionEvent ev) {
        View child = findChildViewUnder(ev.getX(), ev.getY());
        if (child == null) {
            return false;
        }
        ViewHolder holder = getChildViewHolder(child);
        // The page holder is asked first, since it knows which areas it keeps, such as the unlock
        // panel.
        if (holder instanceof ChapterAdapter.PageViewHolder && ((ChapterAdapter.PageViewHolder) holder).handleTouch(ev)) {
            return true;
        }
        // Raw coordinates are used because hasClickableViewAt compares them with on-screen
        // locations.
        return hasClickableViewAt(child, ev.getRawX(), ev.getRawY());
    }

    private static boolean hasClickableViewAt(View view, float rawX, float rawY) {
        // An invisible or gone view, and everything under it, never counts.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The right and bottom edges are excluded, so a point on a shared edge belongs to one view
        // only.
        if (rawX < location[0] || rawX >= location[0] + view.getWidth() || rawY < location[1] || rawY >= location[1] + view.getHeight()) {
            return false;
        }
        // Any enabled, clickable view on the path counts, including the page's root view.
        if (view.isClickable() && view.isEnabled()) {
            return true;
        }
        // Searches children depth first and stops at the first clickable hit.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasClickableViewAt(group.getChildAt(i), rawX, rawY)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new size is handed to the shared PageTextStyle instance so page text is laid out for
        // this view.
        PageTextStyle.getInstance().setPageSize(w, h);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes a pending auto-read frame so it does not run after the view leaves the window.
        removeCallbacks(autoScroll);
    }
}
