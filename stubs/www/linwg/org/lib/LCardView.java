/* Stand-in for LCardView (JitPack-only, not served here): a FrameLayout card with a rounded
   background that clips its children, lifted by an elevation shadow. It reads cornerRadius,
   cardBackgroundColor and elevation where the app declares them (android:elevation also works);
   by default the card is white with 4dp corners and 2dp elevation. */
package www.linwg.org.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LCardView extends FrameLayout {

    public LCardView(Context context) {
        this(context, null);
    }

    public LCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float radius = 4 * density;
        int color = 0xFFFFFFFF;
        float elevation = 2 * density;
        int radiusAttr = attrId("cornerRadius");
        int colorAttr = attrId("cardBackgroundColor");
        int elevationAttr = attrId("elevation");
        if (attrs != null && radiusAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{radiusAttr});
            radius = a.getDimension(0, radius);
            a.recycle();
        }
        if (attrs != null && colorAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{colorAttr});
            color = a.getColor(0, color);
            a.recycle();
        }
        if (attrs != null && elevationAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{elevationAttr});
            elevation = a.getDimension(0, elevation);
            a.recycle();
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(radius);
        setBackground(background);
        // The card takes the platform elevation shadow. LCardView itself paints its own shadow
        // around the card, and its colour and size can be set.
        if (getElevation() == 0f) {
            setElevation(elevation);
        }
        setClipToOutline(true);
    }

    private int attrId(String name) {
        return getResources().getIdentifier(name, "attr", getContext().getPackageName());
    }
}
