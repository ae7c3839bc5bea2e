/*
 * Writes a bitmap to a timestamped JPEG in the app's pictures folder and, for MEDIA, asks the
 * media scanner to index it.
 */
package com.teltavik.manga.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a JPEG file and hands it to the media scanner.
 */
public class ScannerUtils {

    public enum ScannerType {
        /** Into the app's pictures folder, announced to the media store. */
        MEDIA
    }

    /** The saved file's path, or null when it could not be written. */
    public static String scan(Context context, Bitmap bitmap, ScannerType type) {
        // getExternalFilesDir returns null when shared storage is unavailable; in that case a
        // Pictures folder under internal files is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100, and the stream is closed before any scan starts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        if (type == ScannerType.MEDIA) {
            // The scan runs asynchronously with no callback, so the path is returned without
            // waiting for it.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        }
        return file.getAbsolutePath();
    }
}
