package app.bindingadapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.config.AppConstants;

import e.d.a.a.l_2;
import e.e.a.l.k.h_2;
import e.e.a.l.m.d.w;
import e.e.a.p.g_2;

/**
 * 图片绑定器
 */
public final class ImageBindingKt {

    public static final void loadImage(ImageView view, String url, Drawable placeHolder) {
        // A null url skips the load, so the view keeps whatever it showed before. Any url starting
        // with "http", which includes "https", is used as is. Anything else is appended to
        // imageBaseUrl, e.g. "/a.png" becomes imageBaseUrl + "/a.png".
        if (url != null) {
            String url2;
            // 非 http 地址拼接图片域名
            if (url.startsWith("http") || (url.startsWith("https") && !TextUtils.isEmpty(url))) {
                url2 = url;
            } else {
                url2 = AppConstants.imageBaseUrl + url;
            }
            e.e.a.b_2.u(view.getContext()).u(url2).d().Y(placeHolder).C0(view);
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
        // The options are built before the url check, so they are built even when nothing is
        // loaded.
        g_2 requestOptions = new g_2()
                .h(h_2.a)
                .l0(new e.e.a.l.d_2<>(new e.e.a.l.m.d.i_2(), new w(l_2.b(rounded))))
                .Y(placeHolder)
                .k(imageDefault);
        if (url != null) {
            String url2;
            if (url.startsWith("http") || (url.startsWith("https") && !TextUtils.isEmpty(url))) {
                url2 = url;
            } else {
                url2 = AppConstants.imageBaseUrl + url;
            }

            e.e.a.b_2.u(view.getContext()).u(url2).a(requestOptions).C0(view);

        }
    }

    /**
     * 绑定通用图片资源
     */
    public static final void loadResourceImage(ImageView view, Object resourceId, int placeHolderResId, int failIconResId) {
        // No base url is added here, unlike loadImage and loadRoundedImage.
        e.e.a.b_2.u(view.getContext()).k()
                .H0(resourceId)
                .X(placeHolderResId)
                .j(failIconResId)
                .C0(view);
    }
}
