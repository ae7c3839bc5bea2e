/*
 * Overlay built entirely in code: initView puts a centred spinner and a centred column of image,
 * message and action button into one FrameLayout, all hidden at first. showEmptyView switches
 * between the spinner and the column by type string, setEmptyBackgroundResource matches the
 * backdrop to the reader, and setVisibilityGone hides the whole overlay. This class never sets a
 * click handler on the action button, so callers attach one through getBtnAction or the public
 * field.
 */
package com.teltavik.manga.base.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.BookBackgroundBean;

/**
 * The loading, empty and error state that screens lay over their content.
 * showEmptyView(message, type): types "2" and "3" show the loading spinner; any other type ("0"
 * empty, "1" error) shows the image, the message and the action button. The action button's
 * visibility is only changed by setShowActionText and setHintActionText, so callers may call them
 * before or after showEmptyView. Its default is visible, with the network-error image and
 * "Refresh".
 */
public class EmptyErrorView extends FrameLayout {

    public ProgressBar loadingView;
    public LinearLayout contentLayout;
    public ImageView emptyImage;
    public TextView messageText;
    public TextView btnAction;

    public EmptyErrorView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmptyErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Taps on the state view must not reach the content below it.
        setClickable(true);

        // The spinner and the content column are siblings centred in the frame; after any
        // showEmptyView call exactly one of them is visible, and before the first call neither is.
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(contentLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        emptyImage = new ImageView(context);
        // Default image; setEmptyImageResource replaces it, and showEmptyView never resets it, so
        // a replaced image stays for later calls.
        emptyImage.setImageResource(R.drawable.ic_network_error);
        contentLayout.addView(emptyImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageText.setTextColor(ContextCompat.getColor(context, R.color.book_read_color));
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Spacing in dp: 16 above the message and 20 above the button.
        messageParams.topMargin = dp(16);
        contentLayout.addView(messageText, messageParams);

        btnAction = new TextView(context);
        btnAction.setGravity(Gravity.CENTER);
        btnAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnAction.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnAction.setPadding(dp(24), dp(8), dp(24), dp(8));
        btnAction.setBackgroundResource(R.drawable.bg_sign_in_button);
        // Default label; setActionText changes it, and like the image it is kept across later
        // showEmptyView calls.
        btnAction.setText(R.string.refresh);
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.topMargin = dp(20);
        contentLayout.addView(btnAction, actionParams);

        // Both stay hidden until showEmptyView is first called, so a freshly added overlay shows
        // only its background yet still takes taps, because it is clickable.
        loadingView.setVisibility(GONE);
        contentLayout.setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void showEmptyView(String message, String type) {
        // Compares the literal string, so a null type falls through to the image branch; e.g.
        // showEmptyView("No books", "0") shows the image, text and button, while type "3" shows
        // only the spinner.
        if ("2".equals(type) || "3".equals(type)) {
            // Returning here leaves the message and button as they were; they are hidden together
            // with their column.
            contentLayout.setVisibility(GONE);
            loadingView.setVisibility(VISIBLE);
            return;
        }
        loadingView.setVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);
        messageText.setText(message);
        // A null or empty message hides the text view so its 16dp margin goes with it, and the
        // image and button close up.
        messageText.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    /**
     * Returned as a plain View so a caller can attach the click listener; text changes go through
     * setActionText.
     */
    public View getBtnAction() {
        return btnAction;
    }

    public void setActionText(int resId) {
        btnAction.setText(resId);
    }

    public void setShowActionText() {
        btnAction.setVisibility(VISIBLE);
    }

    public void setHintActionText() {
        btnAction.setVisibility(GONE);
    }

    public void setEmptyImageResource(int resId) {
        emptyImage.setImageResource(resId);
    }

    /**
     * Paints the view with the reader's current page background, so the state view over the
     * reader matches the pages: a colour background directly, an image background through Glide.
     */
    public void setEmptyBackgroundResource(BookBackgroundBean background) {
        if (background == null) {
            return;
        }
        // An image background loads asynchronously through Glide; any other type is applied at
        // once from a colour resource.
        if (background.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
            // Glide.with(this) ties the load to the lifecycle of the screen that holds this view,
            // and the target applies the drawable to this same view.
            Glide.with(this).load(background.getBackgroundImage().getBgImg()).into(new CustomViewTarget<View, Drawable>(this) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // Replaces any earlier colour background; because onLoadFailed does nothing, a
                    // failed load leaves the previous background in place.
                    getView().setBackground(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                }

                @Override
                public void onResourceCleared(Drawable placeholder) {
                }
            });
        } else {
            // getBgResource supplies a colour resource id, which is resolved to a colour value
            // here.
            setBackgroundColor(ContextCompat.getColor(getContext(), background.getBackgroundColor().getBgResource()));
        }
    }

    /**
     * Hides the whole overlay; showEmptyView only changes the children and never makes the overlay
     * visible again, so a caller must set it back to VISIBLE before reuse.
     */
    public void setVisibilityGone() {
        setVisibility(GONE);
    }
}
