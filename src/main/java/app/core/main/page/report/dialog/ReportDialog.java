/*
 * A dialog with one text field and two buttons. Cancel closes it; submit hides the keyboard and
 * passes the trimmed text to the listener. The views are looked up in initDialog, so inputEdit
 * stays null until that has run.
 */
package app.core.main.page.report.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.teltavik.manga.R;

import app.base.BaseDialog;

/**
 * Lets the user report a book that could not be found. Submit hands the typed text to the listener
 * and leaves the dialog open; the caller dismisses it once the report has been sent.
 */
public class ReportDialog extends BaseDialog {

    public EditText inputEdit;
    public OnSubmitListener onSubmitListener;

    public ReportDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_report);
        // Width is fixed at 305 dp, converted to pixels, and the height follows the content.
        window.setLayout(ConvertUtils.dp2px(305), ViewGroup.LayoutParams.WRAP_CONTENT);
        inputEdit = findViewById(R.id.et_input);
        TextView cancelView = findViewById(R.id.tv_left);
        TextView submitView = findViewById(R.id.tv_right);
        cancelView.setOnClickListener(v -> dismiss());
        submitView.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The keyboard is hidden before the listener runs, so it is already gone if the listener
        // closes the dialog or opens something else.
        KeyboardUtils.hideSoftInput(inputEdit);
        if (onSubmitListener != null) {
            // The trimmed text may be empty and is passed on unchecked, so the listener decides
            // whether to reject it. With no listener, submit only hides the keyboard.
            onSubmitListener.onSubmit(inputEdit.getText().toString().trim());
        }
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.onSubmitListener = listener;
    }

    public interface OnSubmitListener {
        void onSubmit(String content);
    }
}
