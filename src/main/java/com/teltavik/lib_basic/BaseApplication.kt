/*
 * Makes the application object a ViewModelStoreOwner, so ViewModels obtained through
 * getAppViewModelProvider live in one store for the whole process rather than one per activity.
 * onCreate creates that store and initialises the utilcode Utils helper. The provider pairs the
 * store with an AndroidViewModelFactory that is built on the first request and then reused.
 */
package com.teltavik.lib_basic

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.Utils

open class BaseApplication : Application(), ViewModelStoreOwner {

    private var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Stays null until onCreate runs, so reading viewModelStore before then throws a
     * NullPointerException.
     */
    private var appViewModelStore: ViewModelStore? = null

    private fun Activity.requireApplication(): Application {
        return application ?: throw IllegalStateException(
            "Your activity/fragment is not yet attached to " +
                    "Application. You can't request ViewModel before onCreate call."
        )
    }

    private fun Activity.getViewModelFactory(): ViewModelProvider.Factory? {
        val application = this.requireApplication()
        if (this@BaseApplication.viewModelFactory == null) {
            this@BaseApplication.viewModelFactory =
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return this@BaseApplication.viewModelFactory
    }

    /**
     * The activity's applicationContext must be a BaseApplication or the cast throws
     * ClassCastException; ViewModels from the returned provider are shared by every activity that
     * uses it.
     */
    fun getAppViewModelProvider(activity: Activity): ViewModelProvider? {
        // The factory is cached on the application instance behind the activity
        val factory: ViewModelProvider.Factory =
            with(activity.applicationContext as BaseApplication) { activity.getViewModelFactory() }
                ?: return null
        return ViewModelProvider(
            activity.applicationContext as BaseApplication,
            factory
        )
    }

    override val viewModelStore: ViewModelStore
        get() = this.appViewModelStore!!

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        appViewModelStore = ViewModelStore()
    }
}
