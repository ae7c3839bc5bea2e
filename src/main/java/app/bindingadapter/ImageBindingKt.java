/*
 * Loads images into ImageViews with Glide. Relative paths get AppConstants.imageBaseUrl put in
 * front of them, and strings starting with "http" are used as they are. loadImage centers the
 * image inside the view behind a placeholder. loadRoundedImage adds a center-crop followed by
 * rounded corners, full disk caching and an error drawable. loadResourceImage passes its model to
 * Glide with no URL rewriting.
 */
package app.bindingadapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.config.AppConstants;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片绑定器
 */
public final class ImageBindingKt {

    /**
     * A null url skips the request entirely, so the view keeps whatever it last showed.
     */
    public static final void loadImage(ImageView view, String url, Drawable placeHolder) {
        if (url != null) {
            String url2;
            // 非 http 地址拼接图片域名
            if (url.startsWith("http") || (url.startsWith("https") && !TextUtils.isEmpty(url))) {
                url2 = url;
            } else {
                url2 = AppConstants.imageBaseUrl + url;
            }
            com.bumptech.glide.Glide.with(view.getContext()).load(url2).centerInside().placeholder(placeHolder).into(view);
        }
    }

    /**
     * 加载带圆角的图片
     */
    public static final void loadRoundedImage(
            ImageView view,
            String url,
            Drawable placeHolder,
            int rounded,
            Drawable imageDefault) {
        // rounded is in dp and is converted to pixels by dp2px. The MultiTransformation applies
        // CenterCrop first and RoundedCorners second, so the corners are cut from the already
        // cropped bitmap. The options are built before the null check, so they are created even
        // when no load follows.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(rounded))))
                .placeholder(placeHolder)
                .error(imageDefault);
        if (url != null) {
            String url2;
            // Uses the same prefix rule as loadImage, so "http" and "https" strings pass through
            // and everything else is joined to imageBaseUrl.
            if (url.startsWith("http") || (url.startsWith("https") && !TextUtils.isEmpty(url))) {
                url2 = url;
            } else {
                url2 = AppConstants.imageBaseUrl + url;
            }

            com.bumptech.glide.Glide.with(view.getContext()).load(url2).apply(requestOptions).into(view);

        }
    }

    /**
     * 绑定通用图片资源
     */
    public static final void loadResourceImage(ImageView view, Object resourceId, int placeHolderResId, int failIconResId) {
        // resourceId is handed to Glide untouched and may be any model Glide can load. The
        // placeholder and the error image are given as resource ids, not drawables.
        com.bumptech.glide.Glide.with(view.getContext()).asDrawable()
                .load(resourceId)
                .placeholder(placeHolderResId)
                .error(failIconResId)
                .into(view);
    }
}
