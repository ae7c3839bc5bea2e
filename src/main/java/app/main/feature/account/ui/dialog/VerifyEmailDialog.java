/*
 * A dialog made through a builder. Builder collects the title, message, button labels and click
 * listeners, and create wraps it in a dialog. onCreate then copies those values into the layout's
 * views. Nothing is read from the builder before onCreate, so builder changes made after create
 * but before the dialog is first shown still appear.
 */
package app.main.feature.account.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.teltavik.manga.R;

/**
 * A centred dialog with a title, a message and two buttons, built with Builder. The buttons only
 * run their listeners; a listener that should close the dialog calls dismiss itself.
 */
public class VerifyEmailDialog extends Dialog {

    private final Builder mBuilder;

    /**
     * Private, so Builder.create is the only way to make one.
     */
    private VerifyEmailDialog(Builder builder) {
        super(builder.mContext, R.style.translate_no_tittle_dialog);
        this.mBuilder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_common_style_dialog);
        // Width is fixed at 305 dp in pixels, and the height wraps the message.
        getWindow().setLayout(ConvertUtils.dp2px(305), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvNegative = findViewById(R.id.tv_left);
        TextView tvPositive = findViewById(R.id.tv_understand);
        // Text fields that were never set are null, which a TextView shows as empty.
        tvTitle.setText(mBuilder.mTitle);
        tvContent.setText(mBuilder.mMessage);
        tvNegative.setText(mBuilder.mNegativeText);
        tvPositive.setText(mBuilder.mPositiveText);
        // A button given no listener gets null here, so tapping it runs nothing and the dialog
        // stays open.
        tvNegative.setOnClickListener(mBuilder.mNegativeListener);
        tvPositive.setOnClickListener(mBuilder.mPositiveListener);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        /**
         * A CharSequence rather than a String, so styled text can be passed.
         */
        private CharSequence mMessage;
        private String mNegativeText;
        private String mPositiveText;
        private View.OnClickListener mNegativeListener;
        private View.OnClickListener mPositiveListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.mNegativeText = text;
            this.mNegativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.mPositiveText = text;
            this.mPositiveListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog that shares this builder's values.
         */
        public VerifyEmailDialog create() {
            return new VerifyEmailDialog(this);
        }
    }
}
