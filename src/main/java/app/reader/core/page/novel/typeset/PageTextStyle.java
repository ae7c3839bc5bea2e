package app.reader.core.page.novel.typeset;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.BookBackgroundBean;

import app.reader.core.page.novel.setting.ReadSettingManager;

/**
 * How reader pages are typeset: the paints for body text and chapter titles (size, font and colour
 * from ReadSettingManager and the page background), the side margin and the part of a page the
 * text fills. The page size is the reader view's, reported by BookPageView, or the screen's until
 * then. Built lazily and rebuilt after invalidate().
 */
public class PageTextStyle {

    public static final int LINE_TEXT = 0;
    public static final int LINE_TITLE = 1;

    private static volatile PageTextStyle instance;

    private Paint textPaint;
    private Paint titlePaint;
    private float spacing;
    private int pageWidth;
    private int pageHeight;

    public static PageTextStyle getInstance() {
        if (instance == null) {
            synchronized (PageTextStyle.class) {
                if (instance == null) {
                    instance = new PageTextStyle();
                }
            }
        }
        return instance;
    }

    public synchronized void invalidate() {
        textPaint = null;
        titlePaint = null;
    }

    /**
     * The size of the reader view, which is the size of one page.
     */
    public synchronized void setPageSize(int width, int height) {
        if (width > 0 && height > 0) {
            pageWidth = width;
            pageHeight = height;
        }
    }

    public Paint getDefaultPaint() {
        return getTextPaint(LINE_TEXT);
    }

    public synchronized Paint getTextPaint(int lineAttribute) {
        if (textPaint == null) {
            build();
        }
        return lineAttribute == LINE_TITLE ? titlePaint : textPaint;
    }

    /**
     * The x where every line starts.
     */
    public int getStartX() {
        return dp(20);
    }

    public synchronized int getContentWidth() {
        int width = pageWidth > 0 ? pageWidth : ScreenUtils.getScreenWidth();
        return width - 2 * getStartX();
    }

    /**
     * The y of the first line inside a page's text view. In page modes the reader's own header
     * lies over the top of the page; in scroll mode (1) each page has its header above the text.
     */
    public int getContentTop() {
        return ReadSettingManager.getInstance().getPageMode() == 1 ? dp(8) : dp(44);
    }

    /**
     * The y below which no line may reach: the page height less the header and footer room.
     */
    public synchronized int getContentBottom() {
        int height = pageHeight > 0 ? pageHeight : ScreenUtils.getScreenHeight();
        if (ReadSettingManager.getInstance().getPageMode() == 1) {
            return height - dp(20) - dp(32) - dp(8);
        }
        return height - dp(44);
    }

    /**
     * Room one line takes, its text and the spacing below it.
     */
    public synchronized float getLineHeight(int lineAttribute) {
        Paint paint = getTextPaint(lineAttribute);
        return paint.getFontSpacing() + paint.getTextSize() * (lineAttribute == LINE_TITLE ? 0.6f : spacing);
    }

    /**
     * Extra room after the last line of a paragraph.
     */
    public synchronized float getParagraphSpacing() {
        return getTextPaint(LINE_TEXT).getTextSize() * 0.5f;
    }

    private void build() {
        ReadSettingManager settings = ReadSettingManager.getInstance();
        DisplayMetrics metrics = Utils.getApp().getResources().getDisplayMetrics();
        spacing = settings.getSpacing();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(settings.getTextSize() * metrics.scaledDensity);
        textPaint.setTypeface(typeface(settings.getFontType()));
        textPaint.setColor(textColor(settings.getBookBackground()));
        titlePaint = new Paint(textPaint);
        titlePaint.setTextSize(textPaint.getTextSize() * 1.3f);
        titlePaint.setFakeBoldText(true);
    }

    private static Typeface typeface(int fontType) {
        if (fontType == 1) {
            try {
                Typeface poppins = ResourcesCompat.getFont(Utils.getApp(), R.font.poppins);
                if (poppins != null) {
                    return poppins;
                }
            } catch (Exception ignore) {
            }
        } else if (fontType == 2) {
            return Typeface.SERIF;
        }
        return Typeface.DEFAULT;
    }

    private static int textColor(BookBackgroundBean background) {
        int fallback = ContextCompat.getColor(Utils.getApp(), R.color.book_page_font);
        if (background == null) {
            return fallback;
        }
        if (background.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
            try {
                return Color.parseColor(background.getBackgroundImage().getBgTextColor());
            } catch (Exception e) {
                return fallback;
            }
        }
        return ContextCompat.getColor(Utils.getApp(), background.getBackgroundColor().getTextColor());
    }

    private static int dp(int value) {
        return Math.round(value * Utils.getApp().getResources().getDisplayMetrics().density);
    }
}
