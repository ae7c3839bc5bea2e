package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.teltavik.manga.R;

/**
 * Base of the app's plain dialogs: no title, a transparent window background and a dimmed screen
 * behind. Subclasses set their content, size and gravity in initDialog, which runs once from
 * onCreate, the first time the dialog is shown.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.translate_no_tittle_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(savedInstanceState, getWindow());
    }

    /**
     * Does nothing here; the window is never null while the dialog is being created.
     */
    public void initDialog(Bundle savedInstanceState, Window window) {
    }
}
