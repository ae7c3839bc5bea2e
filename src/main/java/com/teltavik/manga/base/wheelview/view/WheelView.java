/*
 * Draws a scrollable column of text rows and turns touch into a settled selection. applyPaints
 * sets the geometry: itemHeight is the center paint's text height times lineSpacingMultiplier, and
 * onMeasure sizes the view to itemsVisible rows. onDraw and getCurrentItem both derive the middle
 * row from initPosition and totalScrollY, so writing either one moves the wheel. onTouchEvent adds
 * drags to totalScrollY and, on release, calls smoothScroll unless the gesture detector took the
 * event. The executor runs at most one scroll task at a time, held in future; detaching shuts it
 * down and attaching again replaces it.
 */
package com.teltavik.manga.base.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheelview.internal.FlingScrollTask;
import app.wheelview.internal.OnItemSelectedListener;
import app.wheelview.internal.PickerItem;
import app.wheelview.internal.SettleScrollTask;
import app.wheelview.internal.WheelAdapter;
import app.wheelview.internal.WheelFlingListener;
import app.wheelview.internal.WheelMessageHandler;

/**
 * A vertical wheel of text items with the selected item in the middle row.
 * The wheel's position is initPosition plus totalScrollY measured in item heights. A drag moves
 * totalScrollY directly; a fling runs a FlingScrollTask, and every scroll ends with a
 * SettleScrollTask that lines the nearest item up with the middle row. Both tasks run on a
 * background scheduler and report through the WheelMessageHandler (1000 redraw, 2000 fling
 * finished, 3000 settled). When the wheel has settled, the OnItemSelectedListener gets the new
 * index.
 */
public class WheelView extends View {

    /**
     * The kinds of release smoothScroll handles: CLICK aims at the tapped row, while FLING and
     * DAGGLE snap to the nearest row.
     */
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /**
     * FILL draws two full-width lines around the middle row, WRAP shortens them to the widest text
     * plus one text size, and CIRCLE draws a ring instead.
     */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    /**
     * getHandler returns this, so code that asks this view for its handler reaches the
     * WheelMessageHandler.
     */
    public final Handler handler;
    public final GestureDetector gestureDetector;
    /**
     * A single thread, so only one scroll task runs at a time. onAttachedToWindow replaces it
     * after a detach has shut it down.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The scheduled fling or settle task, or null. cancelScrollTask clears it, and each new scroll
     * cancels the old task before overwriting it.
     */
    public ScheduledFuture<?> future;
    public OnItemSelectedListener onItemSelectedListener;

    public WheelAdapter adapter;
    public String label;
    /**
     * When true, the label is drawn once beside the middle row; when false, it is appended to
     * every row's text.
     */
    public boolean isOptions = false;
    /**
     * Defaults to looping: indexes wrap in getCurrentItem and onDraw, and drags are not clamped.
     */
    public boolean isLoop = true;
    public boolean isCurved = false;
    public boolean isAlphaGradient = false;

    public final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * In pixels; the constructor sets 16 dp, which is 32 px at density 2.0.
     */
    public int textSize;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public DividerType dividerType = DividerType.FILL;
    public float lineSpacingMultiplier = 1.6F;
    public int textXOffset;
    public int gravity = Gravity.CENTER;
    /**
     * Rows shown at once; always odd so one row is the middle.
     */
    public int itemsVisible = 7;

    /**
     * Only set in applyPaints, as textHeight times lineSpacingMultiplier, for example 22 × 1.6 =
     * 35.2 px.
     */
    public float itemHeight;
    public int textHeight;
    /**
     * Scroll distance in pixels from initPosition; positive values bring later items into the
     * middle.
     */
    public float totalScrollY;
    /**
     * The index shown in the middle when totalScrollY is 0; setCurrentItem resets both together.
     */
    public int initPosition;
    /**
     * Written only by setCurrentItem and onScrollFinished; getCurrentItem does not read it.
     */
    public int selectedItem;
    /**
     * Holds a raw screen Y during a drag, and a view-relative Y once a tap is recognised, which
     * smoothScroll then reads.
     */
    public float previousY;
    /**
     * Time of the last ACTION_DOWN, used to tell a tap from a drag.
     */
    public long startTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = (int) (getResources().getDisplayMetrics().density * 16);
        handler = new WheelMessageHandler(this);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        // Long press is off, so a slow press still goes through the drag and release path below.
        gestureDetector.setIsLongpressEnabled(false);
        // Divider lines are one dp thick.
        paintIndicator.setStrokeWidth(getResources().getDisplayMetrics().density);
        // Runs last so that textHeight and itemHeight exist before any measure or draw.
        applyPaints();
    }

    private void applyPaints() {
        paintOuterText.setColor(textColorOut);
        paintOuterText.setTextSize(textSize);
        paintCenterText.setColor(textColorCenter);
        paintCenterText.setTextSize(textSize);
        paintIndicator.setColor(dividerColor);
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        // Ascent is negative, so descent - ascent is the full line height, rounded up to whole
        // pixels.
        textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        itemHeight = textHeight * lineSpacingMultiplier;
        // requestLayout is needed because itemHeight sets the measured height; invalidate repaints
        // in the new colors.
        requestLayout();
        invalidate();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void setAdapter(WheelAdapter adapter) {
        // initPosition and totalScrollY are left as they are, so the old index stays unless
        // setCurrentItem follows, as it does in TimePickerView.setValues.
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        // Only read by later draws, touches and index reads, so no redraw is requested here.
        isLoop = cyclic;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setCurved(boolean curved) {
        isCurved = curved;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        isAlphaGradient = alphaGradient;
        invalidate();
    }

    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTypeface(Typeface font) {
        paintOuterText.setTypeface(font);
        paintCenterText.setTypeface(font);
        // applyPaints recomputes textHeight because a new typeface can change the font metrics.
        applyPaints();
    }

    public void setTextSize(float size) {
        // The size is in dp and converted with the display density; zero or negative sizes are
        // ignored.
        if (size > 0.0F) {
            textSize = (int) (getResources().getDisplayMetrics().density * size);
            applyPaints();
        }
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        applyPaints();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        applyPaints();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        applyPaints();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Zero leaves the current multiplier. Any other value, negatives included, ends up between
        // 1.0 and 4.0; for example -2 becomes 1.0.
        if (multiplier != 0.0F) {
            // Kept between 1.0 and 4.0 so rows neither overlap nor drift apart.
            lineSpacingMultiplier = Math.max(1.0F, Math.min(4.0F, multiplier));
            applyPaints();
        }
    }

    public void setItemsVisibleCount(int count) {
        // Even counts grow by one and small ones rise to 3: 4 becomes 5, 1 becomes 3, and 0
        // becomes 1 and then 3.
        if (count % 2 == 0) {
            count += 1;
        }
        itemsVisible = Math.max(3, count);
        requestLayout();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        // The index is not range-checked here; getCurrentItem wraps or clamps it when read.
        selectedItem = currentItem;
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    /**
     * The item in the middle row, read from the scroll position, so it is right even before the
     * first draw. A looping wheel wraps; a plain one is held to its first and last items.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Example: itemHeight 40, totalScrollY 65 and initPosition 3 give 3 + round(1.625) = 5.
        // With 4 looping items that wraps to 1; with 4 plain items it is held at 3.
        int index = initPosition + (itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0);
        if (isLoop) {
            index %= count;
            if (index < 0) {
                index += count;
            }
            return index;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public void cancelScrollTask() {
        // cancel(true) interrupts the task if it is running. Setting future to null records that
        // nothing is scheduled.
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    public void startFling(float velocityY) {
        cancelScrollTask();
        // After a detach the executor is shut down and scheduling on it would throw, so the fling
        // is dropped.
        if (executor.isShutdown()) {
            return;
        }
        // The fling task repeats every 5 ms with no initial delay.
        future = executor.scheduleWithFixedDelay(new FlingScrollTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * Starts the settle scroll. After a fling or a drag the wheel moves to the nearest row; after
     * a tap it moves the tapped row to the middle.
     */
    public void smoothScroll(ACTION action) {
        cancelScrollTask();
        int offset;
        if (action == ACTION.FLING || action == ACTION.DAGGLE) {
            // The remainder is the distance past the last whole row, kept between 0 and itemHeight
            // even for negative scrolls. With itemHeight 40, totalScrollY -50 gives 30, so the
            // offset is +10 and the wheel ends at -40; totalScrollY 15 gives an offset of -15,
            // back to 0.
            float remainder = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
            offset = (int) (remainder > itemHeight / 2.0F ? itemHeight - remainder : -remainder);
        } else {
            // Rows are drawn remainder above their whole-row places; the tapped row is the one
            // whose band holds previousY, and the offset brings it to the middle exactly.
            float remainder = totalScrollY - (float) Math.floor(totalScrollY / itemHeight) * itemHeight;
            // Example: height 280, itemHeight 40, totalScrollY 10 and a tap at y 225 give
            // remainder 10, row round(95 / 40) = 2 and offset 70, so totalScrollY ends at 80,
            // exactly two rows on.
            int row = Math.round((previousY - getHeight() / 2.0F + remainder) / itemHeight);
            offset = (int) (row * itemHeight - remainder);
        }
        if (executor.isShutdown()) {
            return;
        }
        // The settle task repeats every 10 ms, twice the fling's interval.
        future = executor.scheduleWithFixedDelay(new SettleScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    public void onScrollFinished() {
        // Snaps any sub-pixel rest so the middle row is exact, then reports the selection.
        if (itemHeight > 0) {
            // For example, 79.6 with itemHeight 40 becomes 80.
            totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
        }
        selectedItem = getCurrentItem();
        invalidate();
        if (onItemSelectedListener != null) {
            // The listener is called 200 ms later and reads the index again at that moment. The
            // second null check covers a listener removed during the wait.
            postDelayed(() -> {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }, 200L);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        cancelScrollTask();
        // shutdownNow also interrupts a running task; the next attach makes a new executor.
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: itemHeight 35.2 and 7 rows give 246 px of content height plus padding, and
        // resolveSize then respects the parent's limits.
        int height = (int) (itemHeight * itemsVisible) + getPaddingTop() + getPaddingBottom();
        // The width fits the widest item plus textXOffset on both sides.
        int width = getPaddingLeft() + getPaddingRight() + maxTextWidth() + textXOffset * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int maxTextWidth() {
        int max = 0;
        Rect rect = new Rect();
        // Every item is measured with the center paint on each call, so the cost grows with the
        // list; onDraw reaches this through WRAP dividers.
        for (int i = 0; i < getItemsCount(); i++) {
            String text = itemText(i);
            paintCenterText.getTextBounds(text, 0, text.length(), rect);
            max = Math.max(max, rect.width());
        }
        return max;
    }

    private String itemText(int index) {
        // Only reached when an adapter exists, since every caller loops over, or returns on,
        // getItemsCount() first.
        Object item = adapter.getItem(index);
        if (item == null) {
            return "";
        }
        if (item instanceof PickerItem) {
            return ((PickerItem) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2.0F;
        float dividerTop = centerY - itemHeight / 2.0F;
        float dividerBottom = centerY + itemHeight / 2.0F;
        // Dividers are drawn before the empty check, so an empty wheel still shows them.
        drawDivider(canvas, dividerTop, dividerBottom);
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        // change counts whole rows scrolled, rounded down so that offset stays between 0 and
        // itemHeight even for negative scrolls: totalScrollY -50 with itemHeight 40 gives change
        // -2 and offset 30.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        // One extra row beyond each visible edge, for example 9 rows for itemsVisible 7, so rows
        // that are partly scrolled in are painted too.
        int half = itemsVisible / 2 + 1;
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        // Shifts the baseline so the glyphs' vertical center sits on rowCenter.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2.0F;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index %= count;
                if (index < 0) {
                    index += count;
                }
            } else if (index < 0 || index > count - 1) {
                // A plain wheel leaves blank rows before its first item and after its last.
                continue;
            }
            float rowCenter = centerY + i * itemHeight - offset;
            float distance = Math.abs(rowCenter - centerY);
            // Only the row straddling the middle line gets the center color.
            boolean centerRow = distance < itemHeight / 2.0F;
            Paint paint = centerRow ? paintCenterText : paintOuterText;
            String text = itemText(index);
            if (!isOptions && label != null && !label.isEmpty()) {
                text = text + label;
            }
            float x = textX(paint, text);
            canvas.save();
            if (isCurved) {
                // Rows shrink vertically toward the edges, like the face of a drum.
                double angle = Math.min(Math.PI / 2 * 0.95, (distance / (itemHeight * half)) * (Math.PI / 2));
                canvas.scale(1.0F, (float) Math.cos(angle), x, rowCenter);
            }
            if (isAlphaGradient && !centerRow) {
                // Alpha falls with distance but never below 10%, which is 25 of 255.
                paint.setAlpha((int) (255 * Math.max(0.1F, 1.0F - distance / (itemHeight * half))));
            } else {
                paint.setAlpha(255);
            }
            canvas.drawText(text, x, rowCenter + baselineShift, paint);
            if (isOptions && centerRow && label != null && !label.isEmpty()) {
                // The label sits a quarter of the text size to the right of the middle row's text.
                canvas.drawText(label, x + paint.measureText(text) + textSize / 4.0F, rowCenter + baselineShift, paint);
            }
            // restore undoes the curved scale before the next row is drawn.
            canvas.restore();
        }
        // The paints are shared between rows and draws, so alpha set in the loop is reset to
        // opaque.
        paintOuterText.setAlpha(255);
        paintCenterText.setAlpha(255);
    }

    private float textX(Paint paint, String text) {
        float textWidth = paint.measureText(text);
        // Only the horizontal bits of gravity count; a value that matches neither the left nor the
        // right checks centers the text.
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
            return getPaddingLeft() + textXOffset;
        }
        if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            return getWidth() - getPaddingRight() - textWidth - textXOffset;
        }
        // For centered text, textXOffset always shifts right; for left and right gravity, it moves
        // the text away from the edge.
        return (getWidth() - textWidth) / 2.0F + textXOffset;
    }

    private void drawDivider(Canvas canvas, float top, float bottom) {
        paintIndicator.setStyle(dividerType == DividerType.CIRCLE ? Paint.Style.STROKE : Paint.Style.FILL);
        if (dividerType == DividerType.CIRCLE) {
            // The radius is half a row plus a quarter of the text size, centered in the view.
            canvas.drawCircle(getWidth() / 2.0F, getHeight() / 2.0F, itemHeight / 2.0F + textSize / 4.0F, paintIndicator);
            return;
        }
        float start = 0;
        float end = getWidth();
        if (dividerType == DividerType.WRAP && getItemsCount() > 0) {
            // One text size of margin is split across both ends of the lines.
            float width = maxTextWidth() + textSize;
            start = (getWidth() - width) / 2.0F;
            end = start + width;
        }
        canvas.drawLine(start, top, end, top, paintIndicator);
        canvas.drawLine(start, bottom, end, bottom, paintIndicator);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, and its result decides below whether a release
        // still needs a settle.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                // A touch stops any fling or settle, so the finger takes over at the current
                // position.
                cancelScrollTask();
                previousY = event.getRawY();
                // Keeps scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses raw screen Y so the delta is not affected if the view itself moves. Moving
                // the finger up gives a positive dy and brings later items in.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    // A plain wheel may be pulled a quarter row past either end, no further.
                    float top = (-initPosition - 0.25F) * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition + 0.25F) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            // Covers ACTION_UP, ACTION_CANCEL and every other action, all treated as a release.
            default:
                if (!flung) {
                    // A release within 120 ms of the down counts as a tap rather than a drag.
                    if (System.currentTimeMillis() - startTime < 120) {
                        // A short touch is a tap: the tapped row moves to the middle.
                        previousY = event.getY();
                        smoothScroll(ACTION.CLICK);
                    } else {
                        smoothScroll(ACTION.DAGGLE);
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Always consumes the event so the rest of the gesture keeps coming to this view.
        return true;
    }
}
