package app.author.text;

import android.text.TextWatcher;

/**
 * The form watchers' bodies for the TextWatcher calls they do not use: nothing happens.
 */
public class TextWatcherDefaults {

    public static void beforeTextChanged(TextWatcher watcher, CharSequence s, int start, int count, int after) {
    }

    public static void onTextChanged(TextWatcher watcher, CharSequence s, int start, int before, int count) {
    }
}
