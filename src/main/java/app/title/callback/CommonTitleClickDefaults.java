/*
 * Provides static handlers, one for each CommonTitleView title button, that do nothing. They serve
 * as defaults for listeners that need no action on some buttons.
 */
package app.title.callback;

import com.teltavik.manga.base.widgets.CommonTitleView;

public final class CommonTitleClickDefaults {
    /**
     * Ignores its argument entirely, so calling it with any listener, including null, has no
     * effect.
     */
    public static void onTitleBackClick(CommonTitleView.OnCommonTitleClickListener onCommonTitleClickListener) {
    }

    public static void onLeftButtonClick(CommonTitleView.OnCommonTitleClickListener onCommonTitleClickListener) {
    }

    public static void onRightOneButtonClick(CommonTitleView.OnCommonTitleClickListener onCommonTitleClickListener) {
    }

    public static void onRightTwoButtonClick(CommonTitleView.OnCommonTitleClickListener onCommonTitleClickListener) {
    }

    public static void onRightTvButtonClick(CommonTitleView.OnCommonTitleClickListener onCommonTitleClickListener) {
    }
}
