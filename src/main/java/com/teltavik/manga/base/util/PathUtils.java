/*
 * Resolves a named folder inside the app's files directory, creating it and any missing parents.
 */
package com.teltavik.manga.base.util;

import android.content.Context;

import java.io.File;

/**
 * Folders under the app's private files folder.
 */
public class PathUtils {

    /** The folder's absolute path, made if missing. */
    public static String getDirPath(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The path is returned whether or not mkdirs succeeded.
        return dir.getAbsolutePath();
    }
}
