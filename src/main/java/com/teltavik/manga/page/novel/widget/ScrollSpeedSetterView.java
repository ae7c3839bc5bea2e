/*
 * Bottom-sheet dialog for choosing a scroll speed with a seek bar. speed follows the seek bar. The
 * claim button passes speed to the listener and dismisses, and the exit button calls onExit and
 * dismisses. showWithSpeed shows the dialog and then moves the seek bar to a starting value.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltavik.manga.R;

import app.base.BaseDialog;

public class ScrollSpeedSetterView extends BaseDialog {
    /**
     * Last value reported by the seek bar; stays 1 if claim is pressed before any progress change.
     */
    public int speed = 1;

    public ScrollSpeedSetterView(Context context) {
        super(context);
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        // Anchors the dialog full width at the bottom with the slide animation.
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);  //将动画与底部弹出框绑定
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.scroll_speed_setter);
        // The back key cancels the dialog but outside touches do not; cancelling this way reaches
        // neither listener method.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        seek_bar_read_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Records both user drags and programmatic setProgress calls.
                speed = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /*************************绑定控件**********************************************/
    @BindView(R.id.tv_subtract)
    public TextView mSubtract;
    @BindView(R.id.tv_add)
    public TextView mAdd;
    @BindView(R.id.seek_bar_read_speed)
    public SeekBar seek_bar_read_speed;

    @OnClick(R.id.tv_claim)
    public void claim(View claim) {
        //点击后要做什么事可在这里写
        if (listener != null) {
            listener.onClaim(speed);
        }
        dismiss();
    }

    /*************************绑定监听器**************************************************/

    public SpeedSetterListener listener;

    public void setListener(SpeedSetterListener mListener) {
        this.listener = mListener;
    }

    /**
     * Callbacks for the two buttons, each called before dismiss.
     */
    public interface SpeedSetterListener {
        void onClaim(int speed);

        void onExit();
    }

    @OnClick(R.id.tv_exit)
    public void exit(View exit) {
        if (listener != null) {
            listener.onExit();
        }
        dismiss();
    }

    public void showWithSpeed(int speed) {
        // show comes first so the seek bar is bound; the null check skips the preset otherwise.
        // setProgress clamps to the seek bar range and fires onProgressChanged, which stores the
        // value in speed.
        super.show();
        if (seek_bar_read_speed != null) {
            seek_bar_read_speed.setProgress(speed);
        }
    }
}
