/*
 * Shows a one-line award banner built from EmailRecallManager's pending award and hides it again
 * after five seconds. The view starts hidden. show reads the award amount and name, highlights the
 * amount, schedules the hide and then calls reset on the manager.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.DirectionalRecallBinding;
import app.push.email.EmailRecallManager;

public class DirectionalRecallView extends FrameLayout {
    public DirectionalRecallBinding binding;

    public DirectionalRecallView(Context context) {
        super(context);
        initBinding(context);
    }

    public DirectionalRecallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public DirectionalRecallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public final void hide() {
        binding.getRoot().setVisibility(GONE);
    }

    public final void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view and hides it at once, so nothing appears until
        // show is called.
        binding = DirectionalRecallBinding.inflate(inflater, this, true);
        hide();
    }

    public void show() {
        binding.getRoot().setVisibility(VISIBLE);
        // Amount and name are read here, before reset is called at the end of this method.
        String str = String.format("You're gifted with %s %s!", EmailRecallManager.getInstance().awardAmount, EmailRecallManager.getInstance().awardName);
        SpannableString spannableString = new SpannableString(str);
        // highlight the award amount, which starts right after the 19-character prefix
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7524")), 19, EmailRecallManager.getInstance().awardAmount.length() + 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.titleText.setText(spannableString);

        // Hides the banner 5000 ms later on the view's UI thread.
        binding.getRoot().postDelayed(() -> hide(), 5000);

        EmailRecallManager.getInstance().reset();
    }

}
