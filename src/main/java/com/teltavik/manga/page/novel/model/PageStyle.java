/*
 * Reader page colour themes, each pairing a background colour resource with a text colour
 * resource; the five daytime styles share one font colour and only BG_NIGHT has its own.
 */
package com.teltavik.manga.page.novel.model;

import com.teltavik.manga.R;

public enum PageStyle {
    BG_0(R.color.book_page_bg, R.color.book_page_font),
    BG_1(R.color.book_page_bg_1, R.color.book_page_font),
    BG_2(R.color.book_page_bg_2, R.color.book_page_font),
    BG_3(R.color.book_page_bg_3, R.color.book_page_font),
    BG_4(R.color.book_page_bg_4, R.color.book_page_font),
    BG_NIGHT(R.color.book_page_bg_night, R.color.book_page_font_night);

    /**
     * Both hold resource ids rather than colour values, so callers must resolve them through
     * Resources.
     */
    private int bgResource, textColor;

    PageStyle(int bgResource, int textColor) {
        this.bgResource = bgResource;
        this.textColor = textColor;
    }

    public int getBgResource() {
        return bgResource;
    }

    public int getTextColor() {
        return textColor;
    }
}
