/*
 * A single-method callback, so a lambda can serve as the listener.
 */
package app.listener;

import android.view.View;

/**
 * Told which tab of a tab strip was tapped: the tab's view and its position.
 */
public interface TabClickListener {
    void onTabClick(View view, int position);
}
