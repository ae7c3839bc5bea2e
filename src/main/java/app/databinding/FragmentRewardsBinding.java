/*
 * Provides the abstract binding base for the fragment_rewards layout. It keeps a button, a title
 * view, an error view, two frames, two image buttons, a progress bar and a web view in final
 * fields. Its static bind methods wrap a view that is already inflated instead of inflating a new
 * one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.CommonTitleView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.tencent.smtt.sdk.WebView;

public abstract class FragmentRewardsBinding extends ViewDataBinding {
  public final Button rewardButton;

  public final CommonTitleView titleView;

  public final EmptyErrorView emptyErrorView;

  public final FrameLayout frameLayout;

  public final FrameLayout forceLoginFrame;

  public final ImageButton googleButton;

  public final ImageButton shareButton;

  public final ContentLoadingProgressBar progressBar;

  public final WebView webView;

  /**
   * Arguments map by position, and the names differ. frameRoot becomes frameLayout, frameWebview
   * becomes forceLoginFrame, ibBack becomes googleButton and ibShare becomes shareButton.
   */
  public FragmentRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyNow, CommonTitleView commonTitleView, EmptyErrorView emptyErrorView,
      FrameLayout frameRoot, FrameLayout frameWebview, ImageButton ibBack, ImageButton ibShare,
      ContentLoadingProgressBar progressBar, TextView tvTitle, WebView wvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardButton = buyNow;
    this.titleView = commonTitleView;
    this.emptyErrorView = emptyErrorView;
    this.frameLayout = frameRoot;
    this.forceLoginFrame = frameWebview;
    this.googleButton = ibBack;
    this.shareButton = ibShare;
    this.progressBar = progressBar;
    this.webView = wvView;
  }

  public static FragmentRewardsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardsBinding bind(View view, Object component) {
    // Binds the given view against the fragment_rewards layout id through ViewDataBinding.bind and
    // casts the result to this type.
    return ((FragmentRewardsBinding)bind(component, view, R.layout.fragment_rewards));
  }
}
