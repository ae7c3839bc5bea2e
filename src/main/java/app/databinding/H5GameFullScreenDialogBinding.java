/*
 * Gives typed access to R.layout.dialog_h5_game_full_screen, which holds a FrameLayout container,
 * a ContentLoadingProgressBar and a com.tencent.smtt.sdk.WebView, and provides factory methods for
 * it. A subclass passes the located views to the constructor, which stores them in public final
 * fields. The inflate overloads go through ViewDataBinding.inflateInternal with the caller's
 * parent and attachToRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.tencent.smtt.sdk.WebView;

public abstract class H5GameFullScreenDialogBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  public final ContentLoadingProgressBar loadingBar;

  public final WebView webView;

  public H5GameFullScreenDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, ContentLoadingProgressBar loadingBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.loadingBar = loadingBar;
    this.webView = webView;
  }

  public static H5GameFullScreenDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static H5GameFullScreenDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the registered mapping for this layout yields a subclass of this
    // type.
    return (H5GameFullScreenDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_h5_game_full_screen, root, attachToRoot, component);
  }
}
