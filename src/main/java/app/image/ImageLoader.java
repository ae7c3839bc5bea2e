package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import e.e.a.l.m.f.c_2;

public class ImageLoader implements e.p.a.c.a {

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
    public Bitmap b(Context context, Uri uri, int maxWidth, int maxHeight) throws Exception {
        // Exceptions from the load are passed on to the caller.
        return e.e.a.b_2.u(context)
                .c()
                .F0(uri)
                .O0(maxWidth, maxHeight).get();
    }

    @Override
    public void a(Context context, Uri uri, ImageView into) {
        e.e.a.b_2.u(context)
                .s(uri)
                .P0(c_2.j())
                .C0(into);
    }

    @Override
    public void c(Context context, Uri uri, ImageView into) {
        e.e.a.b_2.u(context)
                .m()
                .F0(uri)
                .P0(c_2.j())
                .C0(into);
    }

    /**
     * Unlike a and c, this applies no P0(c_2.j()) step.
     */
    @Override
    public void d(Context context, Uri uri, ImageView into) {
        e.e.a.b_2.u(context)
                .c()
                .F0(uri)
                .C0(into);

    }

}
