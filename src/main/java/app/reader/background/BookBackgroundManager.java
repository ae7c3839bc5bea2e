/*
 * Singleton holding the reader's background choices. The constructor builds the five colour
 * backgrounds once. getBackgrounds appends image backgrounds decoded from the list stored under
 * KEY_IMAGES, and its first call starts the server fetch that refreshes that list. getCurrent
 * restores the choice from KEY_TYPE with KEY_COLOR_ID or KEY_IMAGE, and setCurrent writes it back.
 * Both kinds of background are assembled as JSON trees and turned into BookBackgroundBean through
 * Gson.
 */
package app.reader.background;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.novel.bean.BookBackgroundBean;
import com.teltavik.manga.page.novel.model.PageStyle;

import api.service.ApiManager;
import app.common.SpUtils;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's page backgrounds: the built-in colours BG_0 to BG_4, then the images the server
 * offers, and the one chosen. The image list is fetched once a run and kept in SpUtils, so it is
 * offered again before the next answer arrives; the choice is kept in SpUtils too.
 */
public class BookBackgroundManager {

    /**
     * KEY_TYPE holds 0 for a colour and 1 for an image. KEY_COLOR_ID holds a colour's id,
     * KEY_IMAGE the chosen image as JSON, and KEY_IMAGES the server's image list as a JSON array.
     */
    public static final String KEY_TYPE = "read_background_type";
    public static final String KEY_COLOR_ID = "read_background_color";
    public static final String KEY_IMAGE = "read_background_image";
    public static final String KEY_IMAGES = "read_background_images";

    private static final Gson GSON = new Gson();

    private static volatile BookBackgroundManager instance;

    private final List<BookBackgroundBean> colors = new ArrayList<>();
    /**
     * Set when a fetch starts and cleared only when it fails, so a successful fetch happens once
     * per process.
     */
    private boolean imagesRequested;
    /**
     * Null until getCurrent first resolves it or setCurrent sets it.
     */
    private BookBackgroundBean current;

    public static BookBackgroundManager getInstance() {
        if (instance == null) {
            synchronized (BookBackgroundManager.class) {
                if (instance == null) {
                    instance = new BookBackgroundManager();
                }
            }
        }
        return instance;
    }

    private BookBackgroundManager() {
        PageStyle[] styles = {PageStyle.BG_0, PageStyle.BG_1, PageStyle.BG_2, PageStyle.BG_3, PageStyle.BG_4};
        for (PageStyle style : styles) {
            // Built-in colours use bgDarkMode 1, so they take each style's own text colour.
            colors.add(colorBackground(style, 1));
        }
    }

    /**
     * A colour background of a page style; its id is the style's ordinal. bgDarkMode 0 gives the
     * muted reading colour to the reader's header and footer, any other value the style's own text
     * colour.
     */
    public static BookBackgroundBean colorBackground(PageStyle style, int bgDarkMode) {
        int color = ContextCompat.getColor(Utils.getApp(), style.getBgResource());
        JsonObject backgroundColor = new JsonObject();
        backgroundColor.addProperty("id", style.ordinal());
        backgroundColor.addProperty("pageStyleType", style.name());
        backgroundColor.addProperty("bgResource", style.getBgResource());
        backgroundColor.addProperty("textColor", style.getTextColor());
        backgroundColor.addProperty("bgDarkMode", bgDarkMode);
        // Written as ARGB with eight hex digits, e.g. opaque white becomes "#FFFFFFFF".
        backgroundColor.addProperty("colorCover", String.format("#%08X", color));
        JsonObject bean = new JsonObject();
        bean.addProperty("backgroundType", BookBackgroundBean.BookBackgroundType.BACKGROUND_COLOR.name());
        bean.add("backgroundColor", backgroundColor);
        return GSON.fromJson(bean, BookBackgroundBean.class);
    }

    public static BookBackgroundBean imageBackground(BookBackgroundBean.BackgroundImage image) {
        JsonObject bean = new JsonObject();
        bean.addProperty("backgroundType", BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE.name());
        bean.add("backgroundImage", GSON.toJsonTree(image));
        return GSON.fromJson(bean, BookBackgroundBean.class);
    }

    /**
     * The colours first, then the server's images known so far. The first call asks the server for
     * its images; the list grows when they arrive.
     */
    public synchronized List<BookBackgroundBean> getBackgrounds() {
        // The fetch's answer is stored asynchronously, so this call still returns the images
        // stored before it.
        requestImages();
        // A new list each call. The colour beans are the shared instances, while image beans are
        // rebuilt every time.
        List<BookBackgroundBean> list = new ArrayList<>(colors);
        for (BookBackgroundBean.BackgroundImage image : loadImages()) {
            list.add(imageBackground(image));
        }
        return list;
    }

    /**
     * The chosen background, BG_0 until one is chosen.
     */
    public synchronized BookBackgroundBean getCurrent() {
        if (current == null) {
            // The stored image is used only if it parses and names a picture. Otherwise, as with
            // an unknown colour id, this falls back to BG_0.
            if (SpUtils.getInt(KEY_TYPE, 0) == 1) {
                BookBackgroundBean.BackgroundImage image = GSON.fromJson(SpUtils.getString(KEY_IMAGE, ""), BookBackgroundBean.BackgroundImage.class);
                if (image != null && !TextUtils.isEmpty(image.getBgImg())) {
                    current = imageBackground(image);
                }
            } else {
                int id = SpUtils.getInt(KEY_COLOR_ID, 0);
                // Ids are the styles' ordinals, so at most one colour matches.
                for (BookBackgroundBean color : colors) {
                    if (color.getBackgroundColor().getId() == id) {
                        current = color;
                    }
                }
            }
            if (current == null) {
                // Resolved once; later calls return the cached bean until setCurrent replaces it.
                current = colors.get(0);
            }
        }
        return current;
    }

    /**
     * Makes the background the chosen one and stores the choice; null is ignored.
     */
    public synchronized void setCurrent(BookBackgroundBean background) {
        if (background == null) {
            return;
        }
        if (background.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
            SpUtils.put(KEY_TYPE, 1);
            SpUtils.put(KEY_IMAGE, GSON.toJson(background.getBackgroundImage()));
        } else {
            SpUtils.put(KEY_TYPE, 0);
            // Only the colour's id is stored; getCurrent maps it back to the built-in bean.
            SpUtils.put(KEY_COLOR_ID, background.getBackgroundColor().getId());
        }
        current = background;
    }

    private List<BookBackgroundBean.BackgroundImage> loadImages() {
        List<BookBackgroundBean.BackgroundImage> list = null;
        try {
            // Parse errors give an empty list rather than failing getBackgrounds.
            list = GSON.fromJson(SpUtils.getString(KEY_IMAGES, "[]"), new TypeToken<List<BookBackgroundBean.BackgroundImage>>() {
            }.getType());
        } catch (Exception ignore) {
        }
        return list == null ? new ArrayList<>() : list;
    }

    private void requestImages() {
        if (imagesRequested) {
            return;
        }
        imagesRequested = true;
        ApiManager.getInstance().getService().getBackgroundImages()
                .subscribeOn(Schedulers.io())
                .subscribe(this::onImagesLoaded, throwable -> imagesRequested = false);
    }

    private void onImagesLoaded(HttpResponse<List<BookBackgroundBean.BackgroundImage>> response) {
        // Code 0 or 200 counts as success. Any other code, or missing data, leaves the stored list
        // as it was.
        if ((response.getCode() == 0 || response.getCode() == 200) && response.getData() != null) {
            List<BookBackgroundBean.BackgroundImage> list = new ArrayList<>();
            for (BookBackgroundBean.BackgroundImage image : response.getData()) {
                // Null entries and entries without a picture are dropped before storing, so
                // loadImages returns only usable images.
                if (image != null && !TextUtils.isEmpty(image.getBgImg())) {
                    list.add(image);
                }
            }
            SpUtils.put(KEY_IMAGES, GSON.toJson(list));
        }
    }
}
