/*
 * Loads images with Glide. A shared instance from getInstance serves the EasyPhotos ImageEngine
 * interface by loading a Uri as a blocking bitmap, a cross-faded photo or GIF, or a GIF as a still
 * bitmap. Static helpers put a URL or drawable resource into an ImageView with placeholders,
 * center crops, rounded or circle crops, or a blur. Each helper first asks canLoad, so no request
 * starts for a null context or an Activity that ActivityUtils reports as not alive. The blur uses
 * the private BlurTransformation, whose identity is one fixed byte string, so Glide's caches treat
 * every instance as the same transformation.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.teltavik.manga.R;

import java.security.MessageDigest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ImageLoader implements com.huantansheng.easyphotos.engine.ImageEngine {

    public static ImageLoader instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 得到Bitmap
     */
    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int maxWidth, int maxHeight) throws Exception {
        // submit(...).get() blocks the calling thread until Glide has decoded the image to fit
        // maxWidth by maxHeight, and it throws if the load fails, which this method passes on.
        return com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit(maxWidth, maxHeight).get();
    }

    /**
     * Cross-fades the loaded image in over whatever the view showed before.
     */
    @Override
    public void loadPhoto(Context context, Uri uri, ImageView into) {
        com.bumptech.glide.Glide.with(context)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(into);
    }

    /**
     * asGif asks Glide for an animated GIF drawable, so the view plays the animation.
     */
    @Override
    public void loadGif(Context context, Uri uri, ImageView into) {
        com.bumptech.glide.Glide.with(context)
                .asGif()
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(into);
    }

    /**
     * Unlike loadPhoto and loadGif, this applies no transition(DrawableTransitionOptions.withCrossFade()) step.
     */
    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView into) {
        // asBitmap yields one still frame rather than an animation.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(into);

    }

    /** A screen that is finishing or gone takes no more loads. */
    private static boolean canLoad(Context context) {
        // A context that is not an Activity, such as the application context, always passes; only
        // null or a dead Activity fails.
        return context != null && (!(context instanceof android.app.Activity) || ActivityUtils.isActivityAlive(context));
    }

    public static void load(Context context, ImageView view, String url) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url).into(view);
    }

    /**
     * The same resource is shown while loading and stays if the load fails.
     */
    public static void loadWithPlaceholder(Context context, ImageView view, String url, int placeholderRes) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    /** Cropped to the view with corners of radiusDp dp. */
    public static void loadRoundImage(Context context, ImageView view, String url, int radiusDp) {
        if (!canLoad(context)) return;
        // dp2px turns radiusDp into pixels, and Math.max keeps at least 1 because Glide's
        // RoundedCorners rejects a radius of 0; for example, radiusDp 0 becomes 1 px.
        int radius = Math.max(1, com.blankj.utilcode.util.ConvertUtils.dp2px(radiusDp));
        // CenterCrop runs first so the corners are cut on the image already fitted to the view; in
        // the other order the crop could cut the rounded corners off.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }

    /** A book cover with corners of radiusPx pixels and the default cover while it loads. */
    public static void loadRoundedCover(Context context, ImageView view, String url, int radiusPx) {
        if (!canLoad(context)) return;
        // Unlike loadRoundImage, radiusPx is already in pixels and is only clamped to at least 1.
        Glide.with(context).load(url).placeholder(R.drawable.ic_default_cover_bg).error(R.drawable.ic_default_cover_bg)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx))).into(view);
    }

    /** A round avatar with the default avatar while it loads or when it is missing. */
    public static void loadAvatar(Context context, ImageView view, String url) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar)
                .transform(new CircleCrop()).into(view);
    }

    /** The account screens' background picture. */
    public static void loadBackground(Context context, ImageView view) {
        if (!canLoad(context)) return;
        Glide.with(context).load(R.drawable.bg_login).centerCrop().into(view);
    }

    /** A cover blurred to fill a header's background. */
    public static void loadBackground(Context context, ImageView view, String url) {
        if (!canLoad(context)) return;
        // The blur runs after CenterCrop, on the image already sized to the view.
        Glide.with(context).load(url).transform(new CenterCrop(), new BlurTransformation()).into(view);
    }

    /** The default cover picture. */
    public static void loadCover(Context context, ImageView view) {
        if (!canLoad(context)) return;
        Glide.with(context).load(R.drawable.ic_default_cover_bg).centerCrop().into(view);
    }

    /** Loads into view and then calls onLoaded or, on failure, onFailed (either may be null). */
    public static void load(ImageView view, String url, Function0<Unit> onLoaded, Function0<Unit> onFailed) {
        // The alive check uses the view's own context, and the request is tied to the view through
        // Glide.with(view).
        if (!canLoad(view.getContext())) return;
        Glide.with(view).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (onFailed != null) onFailed.invoke();
                // Returning false in both callbacks lets Glide still put the image or the error
                // drawable on the view itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (onLoaded != null) onLoaded.invoke();
                return false;
            }
        }).into(view);
    }

    /**
     * Glide keys cached transformed images on the transformation, so updateDiskCacheKey, equals
     * and hashCode must agree; all three depend only on the class and the fixed ID, which makes
     * every instance interchangeable for the memory and disk caches.
     */
    private static class BlurTransformation extends BitmapTransformation {
        /**
         * Fixed cache key bytes; changing the string means blurs cached under the old key are no
         * longer found.
         */
        private static final byte[] ID = "app.image.ImageLoader.BlurTransformation".getBytes(java.nio.charset.StandardCharsets.UTF_8);

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The final false leaves toTransform unrecycled, because the source bitmap is Glide's
            // to manage.
            return com.blankj.utilcode.util.ImageUtils.fastBlur(toTransform, 0.25f, 20f, false);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            // Any constant keeps hashCode consistent with equals here, and ID.length serves as
            // that constant.
            return ID.length;
        }
    }

}
