/* Stand-in for Luban (jcenter-era, not served here): compresses images for upload with the
   platform's Bitmap. Each image whose file is larger than ignoreBy KB (and that the filter
   accepts) is decoded upright (EXIF orientation), scaled down so its long side is at most 1280 px,
   and written as a JPEG of quality 60 into the app's cache; other files are returned as they are.
   get() works synchronously; launch() works on a background thread and reports on the main
   thread. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {

    /**
     * Luban itself only subsamples. It picks the sample size from the image's aspect ratio and
     * long side, with no fixed cap like this one, so its output can be longer than 1280 px.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "luban");
        thread.setDaemon(true);
        return thread;
    });

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        private int mLeastCompressSize = 100;
        private CompressionPredicate mPredicate;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        public Builder load(File file) {
            mPaths.add(file == null ? null : file.getAbsolutePath());
            return this;
        }

        public Builder ignoreBy(int size) {
            mLeastCompressSize = size;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            mPredicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (String path : mPaths) {
                results.add(compress(path));
            }
            return results;
        }

        public void launch() {
            final OnCompressListener listener = mListener;
            final Handler main = new Handler(Looper.getMainLooper());
            final List<String> paths = new ArrayList<>(mPaths);
            for (final String path : paths) {
                if (listener != null) {
                    main.post(listener::onStart);
                }
                EXECUTOR.execute(() -> {
                    try {
                        final File result = compress(path);
                        if (listener != null) {
                            main.post(() -> listener.onSuccess(result));
                        }
                    } catch (final Exception e) {
                        if (listener != null) {
                            main.post(() -> listener.onError(e));
                        }
                    }
                });
            }
        }

        private File compress(String path) throws IOException {
            if (path == null) {
                throw new IOException("No image path given");
            }
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("No image at " + path);
            }
            if (mPredicate != null && !mPredicate.apply(path)) {
                return source;
            }
            if (source.length() <= (long) mLeastCompressSize << 10) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("Not an image: " + path);
            }
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longSide / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + path);
            }
            Matrix matrix = new Matrix();
            // This extra scaling step belongs to the stub. With it, the long side ends at 1280 px
            // or less, for example 3000 px gives sample 2, then 1500 px, then scale 0.853.
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            matrix.postScale(scale, scale);
            matrix.postRotate(rotationOf(path));
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            File target = newTargetFile();
            try (OutputStream out = new FileOutputStream(target)) {
                if (!result.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                    throw new IOException("Cannot write " + target);
                }
            }
            return target;
        }

        private static int rotationOf(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }

        private File newTargetFile() {
            File dir = mContext.getExternalCacheDir();
            // This falls back to the internal cache; Luban itself takes only the external cache
            // directory and fails when there is none.
            if (dir == null) {
                dir = mContext.getCacheDir();
            }
            File folder = new File(dir, "luban_disk_cache");
            folder.mkdirs();
            return new File(folder, System.currentTimeMillis() + "_" + System.nanoTime() + ".jpg");
        }
    }
}
