package com.teltavik.manga.application;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavik.lib_basic.BaseApplication;
import com.teltavik.manga.base.widgets.CustomPullRefreshHeader;
import com.teltavik.manga.page.topon.TopOnAdManager;

import app.setup.AdjustTracker;

/**
 * The app's Application: the set-up that the parts need and that nothing else starts.
 */
public class MyApplication extends BaseApplication {

    public static MyApplication INSTANCE;

    public static Context getAppContext() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        INSTANCE = this;
        super.onCreate();
        // every pull-to-refresh list (and its autoRefresh first load) runs through the app's header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new CustomPullRefreshHeader(context));
        // attribution (deferred deep links, sessions) and ads, each started once per process
        AdjustTracker.getInstance().initAdjust(this);
        TopOnAdManager.getInstance().initSdk(this);
    }
}
