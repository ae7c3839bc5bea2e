/*
 * Gives every MVP screen the same start-up and tear-down. onCreate sets the layout, binds views,
 * styles the status bar, creates the presenter and ties it to the activity lifecycle, optionally
 * joins EventBus, and then hands over to initViews. onDestroy undoes the EventBus registration,
 * the status bar helper and the view binding, while the presenter's own lifecycle callbacks drop
 * its requests. Screens registered with EventBus also close when an EmptyAccountModel arrives.
 */
package com.teltavik.manga.base.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.base.util.FastClickChecker;

import app.theme.ActivityDelegate;
import e.w.b.h.g.model.EmptyAccountModel;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the MVP screens. onCreate runs initLayout (which sets the content view), binds the
 * ButterKnife views, applies the status bar, creates the presenter with createPresenter, registers
 * with EventBus when isSupportEventBus returns true, and last runs initViews.
 */
public abstract class BaseMvpActivity<P> extends AppCompatActivity {

    /**
     * The presenter made by createPresenter. Null for screens without one.
     */
    public P mPresenter;
    public Unbinder unbinder;
    public ActivityDelegate statusBarHelper;
    public FastClickChecker antiShakeUtils = new FastClickChecker();

    /**
     * Sets the content view.
     */
    protected abstract void initLayout();

    /**
     * May return null; the instanceof checks in onCreate then skip the lifecycle wiring.
     */
    protected abstract P createPresenter();

    /**
     * Runs last in onCreate, once the views are bound and the presenter exists.
     */
    protected void initViews() {
    }

    /**
     * Override to return true for screens that must receive EventBus events, such as the sign-out
     * event below.
     */
    public boolean isSupportEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        // Must follow the layout, since ButterKnife binds views that are already inflated.
        unbinder = ButterKnife.bind(this);
        // status_bar_view is optional; without it only the status bar font is set.
        statusBarHelper = new ActivityDelegate(this, findViewById(R.id.status_bar_view));
        // Runs after statusBarHelper is created because initImmersionBar uses it; subclasses
        // override initImmersionBar to style the bar differently.
        initImmersionBar();
        mPresenter = createPresenter();
        // Registered before onCreate returns, so the presenter still receives the owner's create
        // event and later its destroy event.
        if (mPresenter instanceof LifecycleObserver) {
            getLifecycle().addObserver((LifecycleObserver) mPresenter);
        }
        if (mPresenter instanceof BasePresenterImp && ((BasePresenterImp<?>) mPresenter).isLifecycleBound()) {
            ((BasePresenterImp<?>) mPresenter).bindLifecycle(this);
        }
        // The isRegistered check keeps EventBus from rejecting a second registration of the same
        // subscriber.
        if (isSupportEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
    }

    /**
     * 配置状态栏
     */
    protected void initImmersionBar() {
        statusBarHelper.applyNightMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked instead of tied to isSupportEventBus, so screens that never registered simply
        // skip the call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (statusBarHelper != null) {
            statusBarHelper.release();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Sticky, so an EmptyAccountModel posted before registration still finishes the screen when
     * it registers. Only delivered to screens whose isSupportEventBus returns true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(EmptyAccountModel emptyAccountModel) {
        finish();
    }

    public void hideSoftKeyBoard() {
        if (statusBarHelper != null) {
            statusBarHelper.hideKeyboard();
        }
    }

    /**
     * Accepts null and skips disposables that are already disposed.
     */
    public void disPose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
