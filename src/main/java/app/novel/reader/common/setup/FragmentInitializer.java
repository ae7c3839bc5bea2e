/*
 * Call this before the dialog's window is created; setStyle has no effect afterwards.
 */
package app.novel.reader.common.setup;

import androidx.fragment.app.DialogFragment;

/**
 * Gives a full-page dialog its window style: no title, the whole screen.
 */
public class FragmentInitializer {

    public static void init(DialogFragment fragment) {
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
    }
}
