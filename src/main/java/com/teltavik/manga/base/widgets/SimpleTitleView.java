/*
 * Builds a fixed three-part toolbar in code, with no layout file: initView adds the back arrow,
 * the centred title and the menu button to this FrameLayout in that order, and every constructor
 * calls it. Back clicks finish the nearest enclosing Activity. Menu clicks go to whatever listener
 * is set at click time, so the listener may be set before or after the view is shown.
 */
package com.teltavik.manga.base.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

/**
 * A title bar on the dark band: white back arrow on the left, white title in the middle and an
 * optional menu button on the right. The back arrow finishes the activity the bar sits in. The
 * menu button starts hidden and shows a delete icon; setOnMenuClickListener receives its clicks.
 */
public class SimpleTitleView extends FrameLayout {

    public ImageView backView;
    public TextView titleView;
    public ImageView menuView;
    public OnMenuClickListener menuClickListener;

    public interface OnMenuClickListener {
        void onMenuClick();
    }

    public SimpleTitleView(Context context) {
        super(context);
        initView(context);
    }

    public SimpleTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Sizes go through dp, which truncates: 44dp at density 2.625 is 115.5px, drawn as 115px.
        setMinimumHeight(dp(44));
        setBackgroundColor(ContextCompat.getColor(context, R.color.main_back_ground));
        int tint = ContextCompat.getColor(context, R.color.white);

        backView = new ImageView(context);
        backView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        // Only the back arrow is tinted; the menu icon keeps the drawable's own colours.
        backView.setColorFilter(tint);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setOnClickListener(v -> {
            // The view's context may wrap the activity, so findActivity unwraps it; if no Activity
            // is found, the tap does nothing.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        addView(backView, new LayoutParams(dp(44), dp(44), Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(tint);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The 48dp side margins keep the centred title clear of the 44dp buttons on both sides,
        // and because they are equal the title stays centred.
        titleParams.leftMargin = dp(48);
        titleParams.rightMargin = dp(48);
        addView(titleView, titleParams);

        menuView = new ImageView(context);
        menuView.setImageResource(R.drawable.bg_lib_history_delete);
        menuView.setScaleType(ImageView.ScaleType.CENTER);
        menuView.setVisibility(GONE);
        menuView.setOnClickListener(v -> {
            // Clicks before setOnMenuClickListener, or after it is given null, are dropped.
            if (menuClickListener != null) {
                menuClickListener.onMenuClick();
            }
        });
        addView(menuView, new LayoutParams(dp(44), dp(44), Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        // Follows the base-context chain until it finds an Activity or a context that wraps
        // nothing; the application context ends that way and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and passes it straight to the menu
     * button.
     */
    public void setMenuVisible(int visibility) {
        menuView.setVisibility(visibility);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }
}
