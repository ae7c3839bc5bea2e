package com.teltavik.manga.application;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavik.lib_basic.BaseApplication;
import com.teltavik.manga.base.widgets.CustomPullRefreshHeader;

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
    }
}
