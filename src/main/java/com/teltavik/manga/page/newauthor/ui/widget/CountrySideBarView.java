/*
 * Draws the 27 entries of LETTERS in equal rows down its height and maps touch positions back to a
 * row. setCurrCharacter alone decides which entry is coloured as current; touching only reports
 * letters to the listener, so the owner sets the highlight. touchedIndex remembers the last
 * reported row, so each letter is reported once per gesture.
 */
package com.teltavik.manga.page.newauthor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

/**
 * The A to Z index beside the country list. Touching or dragging over it reports the letter under
 * the finger; the current letter is drawn highlighted.
 */
public class CountrySideBarView extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnTouchingLetterChangedListener letterListener;
    public String currCharacter = "";
    /**
     * Row last reported in the current gesture; it is -1 between gestures, so a new touch on the
     * same row reports it again.
     */
    public int touchedIndex = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public CountrySideBarView(Context context) {
        this(context, null);
    }

    public CountrySideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.letterListener = listener;
    }

    public void setCurrCharacter(String character) {
        // Null becomes the empty string, so onDraw's comparison highlights nothing.
        currCharacter = character == null ? "" : character;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for two text sizes of width and 1.6 text sizes per row of height. At 11sp on a 2.0
        // scale the text is 22px, giving 44px by 950px before padding. resolveSize then lets the
        // parent's limits win.
        int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (paint.getTextSize() * 1.6F * LETTERS.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Negating half of ascent plus descent moves the baseline so each letter is centred on the
        // middle of its row.
        float shift = -(metrics.ascent + metrics.descent) / 2.0F;
        int normal = ContextCompat.getColor(getContext(), R.color.white_50);
        int current = ContextCompat.getColor(getContext(), R.color.tab_title_color);
        for (int i = 0; i < LETTERS.length; i++) {
            // Matching ignores case, so a lower-case letter still highlights its entry.
            paint.setColor(LETTERS[i].equalsIgnoreCase(currCharacter) ? current : normal);
            float y = getPaddingTop() + rowHeight * i + rowHeight / 2.0F + shift;
            canvas.drawText(LETTERS[i], getWidth() / 2.0F, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger or cancelling only ends the gesture; no letter is reported.
            touchedIndex = -1;
            return true;
        }
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        // Finds the row from the finger's height. With 540px of height and no padding each row is
        // 20px, so y = 105 gives row 5, F. Positions above or below the bar are clamped to A and
        // #.
        int index = (int) ((event.getY() - getPaddingTop()) / rowHeight);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != touchedIndex) {
            touchedIndex = index;
            if (letterListener != null) {
                letterListener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        // Returning true keeps this gesture's move events coming to this view.
        return true;
    }
}
