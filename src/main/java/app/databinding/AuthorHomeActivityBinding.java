/*
 * Holds typed references to the views of the author home screen layout,
 * R.layout.activity_author_home, and creates bindings for it. A subclass calls the constructor
 * with views it has already located, and the constructor copies each into a public final field.
 * The static inflate methods work the other way: they inflate the layout through
 * ViewDataBinding.inflateInternal, which builds the concrete binding. Callers can read the fields
 * as soon as inflate returns, with no other call needed first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.ui.widget.AuthorHomeTabView;

public abstract class AuthorHomeActivityBinding extends ViewDataBinding {
  public final ImageView discoverBackButton;

  public final FrameLayout discoverTitleFrame;

  public final ImageView profileBackButton;

  public final FrameLayout profileTitleFrame;

  public final ImageView computerButton;

  public final View statusBarView;

  public final AuthorHomeTabView tabView;

  public final ViewPager viewPager;

  public final ImageView writeBackButton;

  public final ImageView writeCreateButton;

  public final ImageView writeInboxButton;

  public final View writeInboxRedDot;

  public final FrameLayout writeTitleFrame;

  public AuthorHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout discoverTitleFrame, FrameLayout profileTitleFrame, FrameLayout writeTitleFrame,
      ImageView discoverBackButton, ImageView profileBackButton, ImageView profilePcButton,
      ImageView writeBackButton, ImageView writeCreateButton, ImageView writeInboxButton,
      View writeInboxRedDot, View statusBarView, AuthorHomeTabView tabView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverTitleFrame = discoverTitleFrame;
    this.profileTitleFrame = profileTitleFrame;
    this.writeTitleFrame = writeTitleFrame;
    this.discoverBackButton = discoverBackButton;
    this.profileBackButton = profileBackButton;
    // computerButton holds the view passed as profilePcButton; every other field takes the
    // argument of its own name.
    this.computerButton = profilePcButton;
    this.writeBackButton = writeBackButton;
    this.writeCreateButton = writeCreateButton;
    this.writeInboxButton = writeInboxButton;
    this.writeInboxRedDot = writeInboxRedDot;
    this.statusBarView = statusBarView;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  /**
   * Forwards to the deprecated overload, passing the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  public static AuthorHomeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthorHomeActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached. The cast
    // holds only if the layout is registered to a subclass of this type.
    return (AuthorHomeActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_author_home, null, false, component);
  }
}
