package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ImageLoader implements com.huantansheng.easyphotos.engine.ImageEngine {

    public static ImageLoader instance;

    /**
     * Lazily creates one instance; the second check inside the lock stops two threads that both
     * saw null from creating two.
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
        // Exceptions from the load are passed on to the caller.
        return com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit(maxWidth, maxHeight).get();
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView into) {
        com.bumptech.glide.Glide.with(context)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(into);
    }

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
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(into);

    }

}
