package com.teltavik.manga.application;

import android.content.Context;

import com.teltavik.lib_basic.BaseApplication;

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
    }
}
