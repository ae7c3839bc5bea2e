/*
 * Hosts the InboxFragment declared in the layout and has no presenter, since createPresenter
 * returns null. Once the views are set up it turns on the fragment's back arrow and makes it
 * finish this activity.
 */
package com.teltavik.manga.page.mine;

import android.annotation.SuppressLint;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.page.inbox.InboxFragment;

import app.mvp.DisposableView;

@SuppressLint("NonConstantResourceId")
public class InboxActivity extends BaseMvpActivity<DisposableView> {

  public InboxFragment fragment;

  @Override
  public void initLayout() {
    setContentView(R.layout.activity_inbox);
  }

  @Override
  public DisposableView createPresenter() {
    return null;
  }

  @Override
  public void initViews() {
    super.initViews();
    initData();
  }


  public final void initData() {
    fragment = (InboxFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_inbox);
    // A layout without that fragment id leaves fragment null, and every later call checks for
    // that.
    if (fragment == null){
      return;
    }
    fragment.showLeftBack();
    fragment.setLeftClickListener(this::finish);
  }


  /**
   * Restores the fragment's right icon; it does nothing if the fragment was not found.
   */
  public void cancelDelMode() {
    if (fragment != null) {
      fragment.showRightIcon();
    }
  }
}
