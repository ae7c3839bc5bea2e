/*
 * Turns a plain view click into a callback that also carries a list position, fixed when the
 * listener is created. One callback can therefore serve many rows, each with its own listener
 * instance.
 */
package app.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final PositionClickCallback callback;
    public final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(this.position, view);
    }

    public interface PositionClickCallback {
        void onItemClick(int position, View view);
    }
}
