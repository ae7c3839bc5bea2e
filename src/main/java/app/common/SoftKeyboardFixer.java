package app.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Keeps input fields above the soft keyboard. Under a full-screen or translucent status bar window
 * adjustResize does not shrink the content, so attach resizes the content view to the part of the
 * window the keyboard leaves visible.
 */
public class SoftKeyboardFixer {

    public static void attach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        final int[] lastHeight = {0};
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            View child = content.getChildAt(0);
            if (child == null) {
                return;
            }
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            int height = visible.bottom;
            if (height != lastHeight[0] && height > 0) {
                int full = child.getRootView().getHeight();
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // A keyboard covers more than a quarter of the window; otherwise fill it again.
                params.height = full - height > full / 4 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
                child.setLayoutParams(params);
                lastHeight[0] = height;
            }
        });
    }

    /** When one of fields gets the focus, container is scrolled into view once the keyboard is up. */
    public static void bindScrollOnFocus(View container, EditText... fields) {
        for (EditText field : fields) {
            View.OnFocusChangeListener previous = field.getOnFocusChangeListener();
            field.setOnFocusChangeListener((v, hasFocus) -> {
                if (previous != null) {
                    previous.onFocusChange(v, hasFocus);
                }
                if (hasFocus) {
                    container.postDelayed(() -> container.requestRectangleOnScreen(
                            new Rect(0, 0, container.getWidth(), container.getHeight()), false), 300);
                }
            });
        }
    }
}
