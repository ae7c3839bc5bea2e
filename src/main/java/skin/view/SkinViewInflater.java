/*
 * Creates a skinnable ConstraintLayout subclass when the inflated tag is exactly the
 * support-library ConstraintLayout name, and returns null for every other name.
 */
package skin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.teltavik.manga.base.skin.SkinCompatConstraintLayout;

import skin.support.app.SkinLayoutInflater;

public class SkinViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {

        switch (name) {
            case "android.support.constraint.ConstraintLayout":
                return new SkinCompatConstraintLayout(context, attrs);
        }
        return null;
    }
}
