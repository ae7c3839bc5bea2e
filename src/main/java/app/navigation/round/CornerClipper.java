/*
 * Produces a copy of a bitmap with only the selected corners rounded. roundBitmap paints an opaque
 * mask made of a rounded rectangle plus radius-sized squares over the corners that should stay
 * square. It then draws the source with SRC_IN, so source pixels survive only where the mask was
 * painted.
 */
package app.navigation.round;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 角落像素裁剪器
 * <p>
 * 根据圆角位掩码，在切圆角后对不需要圆角的角绘制直角矩形来恢复直角
 */
public class CornerClipper {

    /** 绘制直角矩形遮住左上角，恢复直角 */
    public static void drawTopLeftCorner(Canvas canvas, Paint paint, int cornerRadius, int width, int height) {
        canvas.drawRect(new Rect(0, 0, cornerRadius, cornerRadius), paint);
    }

    /** 绘制直角矩形遮住右上角，恢复直角 */
    public static void drawTopRightCorner(Canvas canvas, Paint paint, int cornerRadius, int width, int height) {
        // Each corner helper fills the radius-by-radius square at one corner. width and height
        // only position the squares on the right and bottom edges.
        canvas.drawRect(new Rect(width - cornerRadius, 0, width, cornerRadius), paint);
    }

    /** 绘制直角矩形遮住左下角，恢复直角 */
    public static void drawBottomLeftCorner(Canvas canvas, Paint paint, int cornerRadius, int width, int height) {
        canvas.drawRect(new Rect(0, height - cornerRadius, cornerRadius, height), paint);
    }

    /** 绘制直角矩形遮住右下角，恢复直角 */
    public static void drawBottomRightCorner(Canvas canvas, Paint paint, int cornerRadius, int width, int height) {
        canvas.drawRect(new Rect(width - cornerRadius, height - cornerRadius, width, height), paint);
    }

    /**
     * 裁剪 Bitmap 圆角，根据位掩码选择性地保留或去除某些角
     * <p>
     * 位掩码取反逻辑：
     * <ul>
     * <li>(~corners & 1) != 0：补回左上角（TOP_LEFT）</li>
     * <li>(~corners & 2) != 0：补回右上角（TOP_RIGHT）</li>
     * <li>(~corners & 4) != 0：补回左下角（BOTTOM_LEFT）</li>
     * <li>(~corners & 8) != 0：补回右下角（BOTTOM_RIGHT）</li>
     * </ul>
     *
     * @param bitmap       原始位图
     * @param radius       圆角半径
     * @param corners      位掩码，1=TOP_LEFT, 2=TOP_RIGHT, 4=BOTTOM_LEFT, 8=BOTTOM_RIGHT
     * @return 裁剪后的圆角位图，出错时返回原始位图
     */
    public static Bitmap roundBitmap(Bitmap bitmap, int radius, int corners) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // ARGB_8888 keeps an alpha channel, which the transparent cut-off corners need.
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            // Clears to fully transparent so everything outside the mask stays empty.
            canvas.drawARGB(0, 0, 0, 0);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            RectF rectF = new RectF(0.0f, 0.0f, width, height);
            float roundRadius = radius;
            canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);

            // 对不在位掩码中的角绘制直角矩形，恢复直角
            int squareCornersMask = corners ^ 0xf;
            boolean isCorner;
            isCorner = (squareCornersMask & 1) != 0; // 左上角
            if (isCorner) drawTopLeftCorner(canvas, paint, radius, width, height);
            isCorner = (squareCornersMask & 2) != 0; // 右上角
            if (isCorner) drawTopRightCorner(canvas, paint, radius, width, height);
            isCorner = (squareCornersMask & 4) != 0; // 左下角
            if (isCorner) drawBottomLeftCorner(canvas, paint, radius, width, height);
            isCorner = (squareCornersMask & 8) != 0; // 右下角
            if (isCorner) drawBottomRightCorner(canvas, paint, radius, width, height);

            // SRC_IN takes each source pixel where the mask is painted and clears it elsewhere, so
            // the black mask colour never shows.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect rect = new Rect(0, 0, width, height);
            // The source and destination rects are the same size, so the bitmap is drawn unscaled.
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        } catch (Exception e) {
            // On any failure, such as a null bitmap or a zero size, the original bitmap is
            // returned without rounding.
            return bitmap;
        }
    }
}
