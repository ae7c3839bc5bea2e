/* Stand-in for the fondesa recycler-view-divider's Kotlin extension Context.dividerBuilder()
   (its 3.x builds are not served here). */
package com.fondesa.recyclerviewdivider;

import android.content.Context;

public final class DividerBuilderProviderKt {

    private DividerBuilderProviderKt() {
    }

    public static DividerBuilder dividerBuilder(Context context) {
        return new DividerBuilder(context);
    }
}
