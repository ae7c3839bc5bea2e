package app.basic.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Lays a state view (loading, reload, empty) over a screen or a fragment's root. The lib_basic
 * bases call attach once, the first time they show a state.
 */
public final class ErrorViewHelper {

    public static final ErrorViewHelper INSTANCE = new ErrorViewHelper();

    private ErrorViewHelper() {
    }

    /**
     * Adds overlay above the content of host, filling it. A window's decor view takes the overlay
     * in its content frame. A host that stacks its children (a LinearLayout, say) is first wrapped
     * in a FrameLayout in its parent, so the overlay covers it instead of being placed after it.
     */
    public void attach(View host, View overlay) {
        if (host == null || overlay == null || overlay.getParent() != null) {
            return;
        }
        ViewGroup.LayoutParams fill = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View content = host.findViewById(android.R.id.content);
        if (host.getParent() == null && content instanceof FrameLayout) {
            ((FrameLayout) content).addView(overlay, fill);
        } else if (host instanceof FrameLayout || host instanceof RelativeLayout
                || host instanceof ConstraintLayout || host instanceof CoordinatorLayout) {
            ((ViewGroup) host).addView(overlay, fill);
        } else if (host.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) host.getParent();
            int index = parent.indexOfChild(host);
            ViewGroup.LayoutParams params = host.getLayoutParams();
            parent.removeView(host);
            FrameLayout wrapper = new FrameLayout(host.getContext());
            wrapper.addView(host, fill);
            wrapper.addView(overlay, fill);
            parent.addView(wrapper, index, params);
        } else if (host instanceof ViewGroup) {
            ((ViewGroup) host).addView(overlay, fill);
        }
    }
}
