/*
 * Copies an HTTP response body into a file in a given folder, naming the file after another file
 * so the result matches the name it will have elsewhere.
 */
package com.teltavik.manga.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain file downloads (chapter files), outside the API's encryption.
 */
public class DownloadUtils {

    /**
     * Downloads url into folder dir under target's name (the name the file will have in its final
     * folder) and returns the file; null when the server answers with an error.
     */
    public static File downloadFile(Context context, String url, File dir, File target) throws IOException {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only target's name is used; target's own folder is never touched here.
        File file = new File(dir, target.getName());
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status of 400 or above returns null before the body is read or a file is opened,
            // so no file is created for that response.
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            // Both streams close before the return below, so the returned file is fully written.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } finally {
            // Runs on every exit: the normal return, the null return and any IOException.
            connection.disconnect();
        }
    }
}
