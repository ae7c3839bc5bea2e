/*
 * backgroundType says which of the two nested objects applies: BackgroundColor for
 * BACKGROUND_COLOR and BackgroundImage for BACKGROUND_IMAGE. Every field in the class has a getter
 * and none has a setter, so a background is read-only once built.
 */
package com.teltavik.manga.page.novel.bean;

import com.teltavik.manga.page.novel.model.PageStyle;

/**
 * A reader background: either a colour style built into the app or an image from the server.
 */
public class BookBackgroundBean {

    private BookBackgroundType backgroundType;
    private BackgroundColor backgroundColor;
    private BackgroundImage backgroundImage;

    public BookBackgroundType getBackgroundType() {
        return backgroundType;
    }

    public BackgroundColor getBackgroundColor() {
        return backgroundColor;
    }

    public BackgroundImage getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Each value pairs with one nested object of this class.
     */
    public enum BookBackgroundType {

        BACKGROUND_COLOR,
        BACKGROUND_IMAGE
    }

    /**
     * A built-in colour background. bgResource and textColor are colour resources; bgDarkMode 0
     * uses textColor.
     */
    public static class BackgroundColor {

        private int id;
        /**
         * Ties the colour background to a PageStyle value.
         */
        private PageStyle pageStyleType;
        private int bgResource;
        private int textColor;
        private int bgDarkMode;
        private String colorCover;
        /**
         * Boxed, so unlike the int fields it can be null when no drawable cover is given.
         */
        private Integer drawableCover;

        public int getId() {
            return id;
        }

        public PageStyle getPageStyleType() {
            return pageStyleType;
        }

        public int getBgResource() {
            return bgResource;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getBgDarkMode() {
            return bgDarkMode;
        }

        public String getColorCover() {
            return colorCover;
        }

        public Integer getDrawableCover() {
            return drawableCover;
        }
    }

    /**
     * An image background from the server. bgTextColor is a colour string such as #333333.
     */
    public static class BackgroundImage {

        private int id;
        /**
         * bgImg and bgSmImg are kept as plain strings; this class neither loads nor checks them.
         */
        private String bgImg;
        private String bgSmImg;
        private String bgTextColor;

        public int getId() {
            return id;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getBgSmImg() {
            return bgSmImg;
        }

        public String getBgTextColor() {
            return bgTextColor;
        }
    }
}
