/*
 * Shows a bottom-anchored recommendation dialog whose background is a blurred, rounded snapshot of
 * the screen behind it. The constructor sets up a transparent, undimmed, non-modal window. Call
 * setRecommendInfo before the dialog is first shown, because onCreate passes mHomeRecommendData to
 * the adapter only once. show(View,int) shows the dialog, waits for the first layout, and then
 * crops the part of parentView behind clContent. It blurs and rounds that crop and uses it as both
 * clContent's background and image_cover's image. dismiss recycles that bitmap, and touches
 * outside the window also dismiss.
 */
package com.teltavik.manga.base.widgets;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.teltavik.manga.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import app.navigation.round.CornerClipper;
import app.recommend.adapter.MultiTypeAdapter;

import java.util.List;

public class DialogRecommendView extends Dialog {

  private Context mContext;
  private CatalogViewInterface mCallBack;
  private ConstraintLayout clContent;
  private AppCompatImageView tv_close;
  private ImageView image_cover;
  /**
   * Rows for the adapter; read only in onCreate, so they must be set before the first show.
   */
  private List<BaseNode> mHomeRecommendData;
  private MultiTypeAdapter mRecommendSectionAdapter;
  /**
   * Produced in show(View,int) and shared by clContent's background and image_cover, so a single
   * recycle in dismiss frees both.
   */
  private Bitmap blurBitmapBg;


  public DialogRecommendView(Context context) {
    super(context);
    this.mContext = context;
    // Runs in the constructor because requestWindowFeature has to come before setContentView in
    // onCreate.
    setDialogTheme();
  }

  private void onCloseClicked(View view) {
    dismiss();
  }

  /**
   * Slides clContent down by 142dp over 100 ms and dismisses only when the slide ends, so the
   * motion stays visible; translationYBy is relative, so each call moves it another 142dp.
   */
  private void setAnimate() {
    clContent.animate()
            .translationYBy(ConvertUtils.dp2px(142))
            .setDuration(100)
            .setInterpolator(new LinearInterpolator())
            .setListener(
                    new Animator.AnimatorListener() {
                      @Override
                      public void onAnimationStart(Animator animator) {

                      }

                      @Override
                      public void onAnimationEnd(Animator animator) {
                        dismiss();
                      }

                      @Override
                      public void onAnimationCancel(Animator animator) {

                      }

                      @Override
                      public void onAnimationRepeat(Animator animator) {
                      }
                    });
  }

  /**
   * The NOT_TOUCH_MODAL and WATCH_OUTSIDE_TOUCH flags let touches outside pass to the window
   * behind, while this window still receives ACTION_OUTSIDE, which onTouchEvent handles.
   */
  private void setDialogTheme() {
    //去标题
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    //设置透明
    getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    //取消背景变暗
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    //设置全屏
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    //允许点击透出
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    //允许外部点击
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    // Keeps the dialog an ordinary application-level window.
    getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);

  }

  /**
   * Reached from the close button, from outside touches and from the end of the slide animation;
   * the isRecycled check stops a later call from recycling the same bitmap twice.
   */
  @Override
  public void dismiss() {
    super.dismiss();
    if (!blurBitmapBg.isRecycled()) {
      blurBitmapBg.recycle();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_recommend);
    setCancelable(true);
    // Full width, content height, pinned to the bottom; with BOTTOM gravity, y lifts the window
    // up, e.g. 53dp at density 3 gives 159px above the bottom edge.
    WindowManager.LayoutParams params = this.getWindow().getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.BOTTOM;
    params.y = ConvertUtils.dp2px(53);
    getWindow().setAttributes(params);
    clContent = findViewById(R.id.cl_content);
    image_cover = findViewById(R.id.image_cover);
    RecyclerView rv_recyclerview = findViewById(R.id.rv_recyclerview);
    tv_close = findViewById(R.id.tv_close);
    mRecommendSectionAdapter = new MultiTypeAdapter();
    rv_recyclerview.setAdapter(mRecommendSectionAdapter);
    mRecommendSectionAdapter.setList(mHomeRecommendData);
    // Replays the RecyclerView's layout animation on its next layout pass, so the rows animate in
    // when they first appear.
    rv_recyclerview.scheduleLayoutAnimation();
    tv_close.setOnClickListener(this::onCloseClicked);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Arrives only because of FLAG_WATCH_OUTSIDE_TOUCH; the event is consumed so the window behind
    // is not also sent it as a touch here.
    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
      dismiss();
      return true;
    }
    return super.onTouchEvent(event);
  }


  /**
   * Returns this, so calls can be chained with setRecommendInfo and show.
   */
  public DialogRecommendView setCallBack(CatalogViewInterface callBack) {
    this.mCallBack = callBack;
    return this;
  }

  public DialogRecommendView setRecommendInfo(List<BaseNode> recommendInfo) {
    this.mHomeRecommendData = recommendInfo;
    return this;
  }


  /**
   * super.show comes first so that onCreate has run and clContent exists; sizes and positions are
   * known only after layout, so the snapshot is deferred to a global-layout listener.
   */
  public void show(View parentView, int radiusPix) {
    super.show();
    clContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed at once so the work runs a single time; otherwise the background change below
        // would trigger another layout and another snapshot.
        clContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        parentView.setDrawingCacheEnabled(true);
        Bitmap cache = Bitmap.createBitmap(parentView.getDrawingCache());
        // The crop takes clContent's size, at clContent's on-screen position relative to parentView,
        // so the window's lift from the bottom and clContent's offset inside it are both included.
        int[] contentLoc = new int[2];
        int[] parentLoc = new int[2];
        clContent.getLocationOnScreen(contentLoc);
        parentView.getLocationOnScreen(parentLoc);
        // Example: parentView at screen (0,0) and clContent at (0,1500), sized 1080x600, crop from
        // x=0, y=1500, 1080 wide, 600 high; the area must lie inside the snapshot or createBitmap
        // throws IllegalArgumentException.
        Bitmap clipped = Bitmap.createBitmap(cache, contentLoc[0] - parentLoc[0], contentLoc[1] - parentLoc[1], clContent.getWidth(), clContent.getHeight());
        if (cache != null && !cache.isRecycled()) {
          cache.recycle();
        }

        parentView.setDrawingCacheEnabled(false);

        // Blurs the crop with scale 0.7 and radius 25.
        Bitmap blurBitmap = ImageUtils.fastBlur(clipped, 0.7f, 25f, true, true);
        // radiusPix goes through dp2px, so it is treated as a dp value.
        Bitmap nowShapeBackground = CornerClipper.roundBitmap(blurBitmap, ConvertUtils.dp2px(radiusPix), 3);
        blurBitmapBg = nowShapeBackground;

        // Only the rounded bitmap is kept, so the intermediate blur is released here.
        if (blurBitmap != null && !blurBitmap.isRecycled()) {
          blurBitmap.recycle();
        }
        clContent.setBackground(new BitmapDrawable(getContext().getResources(), nowShapeBackground));
        image_cover.setImageBitmap(blurBitmapBg);
      }
    });
  }


  /**
   * Listener stored by setCallBack.
   */
  public interface CatalogViewInterface {

    void close();
  }

}
