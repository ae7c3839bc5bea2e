package app.reader.core.page.novel.listener;

import android.widget.SeekBar;

/**
 * A seek bar listener whose callbacks all do nothing, so a caller overrides only the ones it
 * needs.
 */
public abstract class SimpleSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
