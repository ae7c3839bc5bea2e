/*
 * Resolves a drawable name against the running app's package through getIdentifier, so the name
 * must match a drawable resource exactly.
 */
package lib.tools.util.common;

import com.blankj.utilcode.util.Utils;

/**
 * Looks resources up by name.
 */
public class ResourceHelper {

    /** The drawable's id, or 0 when the app has none of that name. */
    public static int getDrawableId(String name) {
        return Utils.getApp().getResources().getIdentifier(name, "drawable", Utils.getApp().getPackageName());
    }
}
