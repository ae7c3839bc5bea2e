/*
 * Custom view that paints one chapter's pre-laid-out text lines onto its canvas. setTextContent
 * stores the ChapterItem and invalidates the view. onDraw then draws each line's text at its top
 * position, using the shared PageTextStyle singleton for the starting x and for the paint that
 * matches each line's attribute.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.reader.core.page.novel.chapter.ChapterItem;
import app.reader.core.page.novel.typeset.PageTextStyle;
import app.reader.core.page.novel.typeset.TextLine;

import java.util.List;

public class BookTextView extends View {

    // 所有文字内容
    public ChapterItem textContent;

    public BookTextView(Context context) {
        super(context);
        initTextView();
    }

    public BookTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextView();
    }

    public BookTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextView();
    }

    // 初始化
    public final void initTextView() {
    }

    public final void drawTextContent(Canvas canvas) {
        // 页内容缺失
        if (null == textContent) {
            return;
        }
        // A chapter with no lines draws nothing instead of failing.
        List<TextLine> lines = textContent.getLines();
        if (null == lines) {
            return;
        }
        // top is negative, so subtracting it moves the baseline below the line's top. For example,
        // a top of -40 and a line top of 100 draw at baseline 140.
        float fontHeight = PageTextStyle.getInstance().getDefaultPaint().getFontMetrics().top;
        int startX = PageTextStyle.getInstance().getStartX(); // 开始绘图的地方
        for (TextLine item : lines) {
            if (null != item) { // 将文字绘制到画布中的对应位置上 文字坐标在底部
                canvas.drawText(item.getTextContent(), startX, item.getTop() - fontHeight, PageTextStyle.getInstance().getTextPaint(item.getLineAttribute()));
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTextContent(canvas);
    }

    /**
     * @description 设置文字内容并刷新
     */
    public void setTextContent(ChapterItem textContent) {
        this.textContent = textContent;
        invalidate();
    }

}
