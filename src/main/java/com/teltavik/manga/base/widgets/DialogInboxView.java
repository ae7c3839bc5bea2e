/*
 * Top-right popup like the edit menu, with two action rows and an inbox-tab switch row. The action
 * rows call the callback, if set, and always dismiss, even when the callback throws. The switch
 * flips InboxManager's stored inbox-shown state, redraws its icon from the stored value and shows
 * a toast saying the change applies after restart. The two-argument constructor can hide this row.
 */
package com.teltavik.manga.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.teltavik.manga.R;

import app.inbox.InboxManager;
import com.teltavik.common.utils.ToastUtils;
import app.lib.utils.display.DensityUtils;

public class DialogInboxView extends Dialog {

    private Context mContext;

    /**
     * Optional here: both click handlers check it for null.
     */
    private CatalogViewInterface mCallBack;

    private int mX;
    private int mY;
    /**
     * True for the single-argument constructor; only the two-argument one can clear it.
     */
    private boolean isShowTabSwitch = true;

    public DialogInboxView(Context context) {
        super(context);
        mContext = context;
        setDialogTheme();
    }


    private void onOneClicked(View view) {
        // A missing callback only dismisses; an exception is printed, and finally still dismisses.
        try {
            if (mCallBack != null)
                mCallBack.clickOne();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.dismiss();
        }
    }

    private void onTwoClicked(View view) {
        try {
            if (mCallBack != null)
                mCallBack.clickTwo();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.dismiss();
        }
    }

    private void setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_inbox_edit);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.gravity = Gravity.TOP | Gravity.RIGHT;
        // Offsets in dp from the right and top edges, read once here, so setX and setY must
        // precede the first show.
        attr.x = DensityUtils.dpToPx(mX);
        attr.y = DensityUtils.dpToPx(mY);
        getWindow().setAttributes(attr);
        final LinearLayoutCompat llOne = findViewById(R.id.ll_dialog_history);
        final LinearLayoutCompat llTwo = findViewById(R.id.ll_dialog_edit);
        final FrameLayout tabSwitchLayout = findViewById(R.id.fl_inbox_tab_switch);  // 开关布局
        final ImageView tabSwitchImage = findViewById(R.id.iv_inbox_tab_switch);  // 开关按钮
        // Hiding uses GONE, so the row takes no space and cannot receive its click.
        if (!isShowTabSwitch) {
            tabSwitchLayout.setVisibility(View.GONE);
        }
        llOne.setOnClickListener(view -> onOneClicked(view));
        llTwo.setOnClickListener(view -> onTwoClicked(view));
        tabSwitchLayout.setOnClickListener(view -> {
            // Writes the negation of the stored state, then reads it back for the icon and toast
            // so both match what InboxManager holds.
            InboxManager.getInstance().setInboxShowState(!InboxManager.getInstance().isInboxShown());  // 设置开关状态
            tabSwitchImage.setImageResource(InboxManager.getInstance().isInboxShown() ? R.drawable.ic_auto_unlock_open : R.drawable.ic_auto_unlock_close);  // 开关状态
            if (InboxManager.getInstance().isInboxShown()) {
                ToastUtils.show("Inbox tab appears after app is restarted");
            } else {
                ToastUtils.show("Inbox tab is hidden after app is restarted");
            }
        });
        // Fires on every show, unlike onCreate, so the icon is refreshed each time the popup
        // opens.
        this.setOnShowListener(dialog -> {
            tabSwitchImage.setImageResource(InboxManager.getInstance().isInboxShown() ? R.drawable.ic_auto_unlock_open : R.drawable.ic_auto_unlock_close);
        });
    }

    public interface CatalogViewInterface {
        void clickOne();

        void clickTwo();
    }

    public DialogInboxView setCallBack(CatalogViewInterface mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }

    public DialogInboxView setX(int v){
        this.mX =v;
        return this;
    }

    public DialogInboxView setY(int v){
        this.mY =v;
        return this;
    }

    /**
     * Passing false hides the switch row in onCreate.
     */
    public DialogInboxView(Context context, boolean isShowTabSwitch) {
        super(context);
        mContext = context;
        this.isShowTabSwitch = isShowTabSwitch;
        setDialogTheme();
    }
}
