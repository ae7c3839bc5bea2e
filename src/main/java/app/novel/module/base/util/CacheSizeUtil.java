/*
 * A shared instance with helpers for the settings cache. getFolderSize adds up file lengths
 * recursively, formatSize turns bytes into megabytes, getCachePath names the chapter folder and
 * deleteFolder removes recursively. Nothing is kept between calls, so each size walks the tree
 * again.
 */
package app.novel.module.base.util;

import android.content.Context;

import com.teltavik.manga.base.cache.BookCacheManager;
import com.teltavik.manga.base.util.PathUtils;

import java.io.File;
import java.util.Locale;

/**
 * Sizes and removal of the cache folders that the settings screen clears.
 */
public class CacheSizeUtil {

    private static final CacheSizeUtil instance = new CacheSizeUtil();

    public static CacheSizeUtil getInstance() {
        return instance;
    }

    /** Bytes in the folder and its sub-folders; 0 when it is missing. */
    public long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when the folder can't be read; such a folder counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** The downloaded chapters' folder. */
    public String getCachePath(Context context) {
        return PathUtils.getDirPath(context, BookCacheManager.BOOK_PATH);
    }

    /** Megabytes with two decimals, e.g. "1.50MB". */
    public String formatSize(long size) {
        // Locale.ENGLISH keeps the decimal point a dot; 524288 bytes gives "0.50MB".
        return String.format(Locale.ENGLISH, "%.2fMB", size / (1024f * 1024f));
    }

    /** Deletes the folder's content, and the folder itself when deleteThisPath is true. */
    public void deleteFolder(String path, boolean deleteThisPath) {
        if (path == null) {
            return;
        }
        delete(new File(path), deleteThisPath);
    }

    private void delete(File file, boolean deleteThis) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are always removed, sub-folders with their content, whatever
                    // deleteThis says. Failed deletes are ignored.
                    delete(child, true);
                }
            }
        }
        if (deleteThis) {
            file.delete();
        }
    }
}
