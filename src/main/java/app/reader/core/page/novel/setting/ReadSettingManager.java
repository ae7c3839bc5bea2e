package app.reader.core.page.novel.setting;

import com.teltavik.manga.page.novel.bean.BookBackgroundBean;
import com.teltavik.manga.page.novel.model.PageStyle;

import app.common.SpUtils;
import app.reader.background.BookBackgroundManager;
import app.reader.core.page.novel.typeset.PageTextStyle;

import java.util.List;

/**
 * The reader's settings, kept in SpUtils: text size, line spacing, font, page mode, brightness,
 * night mode and the one-time guides. Page modes: 0 turns pages sideways, 1 scrolls the pages as
 * one vertical list (each page then shows its own header and footer), 2 turns pages upwards and is
 * the mode auto-read runs in. Every change that alters the text drops the cached text style, so the
 * next layout uses it.
 */
public class ReadSettingManager {

    public static final String KEY_TEXT_SIZE = "read_text_size";
    public static final String KEY_SPACING = "read_line_spacing";
    public static final String KEY_FONT_TYPE = "read_font_type";
    public static final String KEY_PAGE_MODE = "read_page_mode";
    public static final String KEY_LAST_MODE = "read_last_mode";
    public static final String KEY_BRIGHTNESS = "read_brightness";
    public static final String KEY_NIGHT_MODE = "read_night_mode";
    public static final String KEY_FIRST_OPEN = "read_first_open";
    public static final String KEY_MODE_GUIDE = "read_mode_guide";

    /**
     * 14 to 20 (sp); the settings menu keeps the size in that range.
     */
    public static final int DEFAULT_TEXT_SIZE = 17;
    /**
     * Extra space between lines as a share of the text size, 0.6 to 1.0.
     */
    public static final float DEFAULT_SPACING = 0.8f;
    public static final int DEFAULT_PAGE_MODE = 2;

    private static volatile ReadSettingManager instance;

    private BookBackgroundBean nightBackground;

    public static ReadSettingManager getInstance() {
        if (instance == null) {
            synchronized (ReadSettingManager.class) {
                if (instance == null) {
                    instance = new ReadSettingManager();
                }
            }
        }
        return instance;
    }

    public int getTextSize() {
        return SpUtils.getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        SpUtils.put(KEY_TEXT_SIZE, textSize);
        reset();
    }

    /**
     * Stored in tenths, so steps of 0.1 come back exactly.
     */
    public float getSpacing() {
        return SpUtils.getInt(KEY_SPACING, Math.round(DEFAULT_SPACING * 10)) / 10f;
    }

    public void setSpacing(float spacing) {
        SpUtils.put(KEY_SPACING, Math.round(spacing * 10));
        reset();
    }

    /**
     * 0 the system font, 1 Poppins, 2 a serif font.
     */
    public int getFontType() {
        return SpUtils.getInt(KEY_FONT_TYPE, 0);
    }

    public void setFontType(int fontType) {
        SpUtils.put(KEY_FONT_TYPE, fontType);
        reset();
    }

    public int getPageMode() {
        return SpUtils.getInt(KEY_PAGE_MODE, DEFAULT_PAGE_MODE);
    }

    public void setPageMode(int pageMode) {
        SpUtils.put(KEY_PAGE_MODE, pageMode);
        reset();
    }

    /**
     * The mode that was in use before auto-read switched to mode 2; stopping auto-read returns to
     * it.
     */
    public int getLastMode() {
        return SpUtils.getInt(KEY_LAST_MODE, getPageMode());
    }

    public void setLastMode(int lastMode) {
        SpUtils.put(KEY_LAST_MODE, lastMode);
    }

    /**
     * 0 to 255, or -1 while the system brightness is used.
     */
    public int getBrightness() {
        return SpUtils.getInt(KEY_BRIGHTNESS, -1);
    }

    public void setBrightness(int brightness) {
        SpUtils.put(KEY_BRIGHTNESS, brightness);
    }

    public boolean isNightMode() {
        return SpUtils.getBoolean(KEY_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        SpUtils.put(KEY_NIGHT_MODE, nightMode);
        reset();
    }

    /**
     * Makes the background at this index of BookBackgroundManager's list the page background and
     * leaves night mode. An index outside the list only leaves night mode.
     */
    public void setTheme(int index) {
        List<BookBackgroundBean> backgrounds = BookBackgroundManager.getInstance().getBackgrounds();
        if (index >= 0 && index < backgrounds.size()) {
            BookBackgroundManager.getInstance().setCurrent(backgrounds.get(index));
        }
        setNightMode(false);
    }

    /**
     * The background the pages are drawn on: the night background in night mode, otherwise the
     * chosen one.
     */
    public BookBackgroundBean getBookBackground() {
        if (isNightMode()) {
            if (nightBackground == null) {
                nightBackground = BookBackgroundManager.colorBackground(PageStyle.BG_NIGHT, 0);
            }
            return nightBackground;
        }
        return BookBackgroundManager.getInstance().getCurrent();
    }

    /**
     * The colour style of the page: BG_NIGHT in night mode, BG_0 under an image background.
     */
    public PageStyle getPageStyle() {
        BookBackgroundBean background = getBookBackground();
        if (background.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_COLOR) {
            return background.getBackgroundColor().getPageStyleType();
        }
        return PageStyle.BG_0;
    }

    /**
     * Drops the cached text style, so pages laid out or drawn next follow the current settings and
     * background.
     */
    public void reset() {
        PageTextStyle.getInstance().invalidate();
    }

    /**
     * True until the reader has been opened once; the first call records the opening.
     */
    public boolean isFirstOpen() {
        boolean first = SpUtils.getBoolean(KEY_FIRST_OPEN, true);
        if (first) {
            SpUtils.put(KEY_FIRST_OPEN, false);
        }
        return first;
    }

    /**
     * True until the page-mode guide has been offered once; the first call records it.
     */
    public boolean isGuideEnabled() {
        boolean enabled = SpUtils.getBoolean(KEY_MODE_GUIDE, true);
        if (enabled) {
            SpUtils.put(KEY_MODE_GUIDE, false);
        }
        return enabled;
    }
}
