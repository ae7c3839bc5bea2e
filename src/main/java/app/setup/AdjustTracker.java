/*
 * Sets up the Adjust attribution SDK and keeps the Google advertising id it reports in adid for
 * ApiClient's gps-adid header. Deep links go to an optional listener and to PendingLinkHolder.
 * initAdjust configures and starts the SDK, asks for the ad id asynchronously, and registers
 * activity callbacks that report resume and pause to Adjust.
 */
package app.setup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.adjust.sdk.OnDeviceIdsRead;
import com.teltavik.manga.application.MyApplication;

import java.lang.reflect.Method;

import app.attribution.PendingLinkHolder;

public class AdjustTracker {
  /**
   * Lazily created inside a synchronized getInstance, so concurrent first calls get one object.
   */
  public static AdjustTracker mInstance;

  /**
   * Empty until the ad-id callback runs, and reset to empty if it reports null.
   */
  public String adid = "";
  public static synchronized AdjustTracker getInstance() {
    if (mInstance == null) {
      mInstance = new AdjustTracker();
    }
    return mInstance;
  }

  /**
   * Each call registers another set of lifecycle callbacks on the application.
   */
  public void initAdjust(Context context) {
    String appToken = "YOUR_ADJUST_APP_TOKEN";
    String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
    AdjustConfig config = new AdjustConfig(context, appToken, environment);
    config.setLogLevel(LogLevel.VERBOSE);  // enable all logging
    // Preinstalled packages get a default tracker token; any reflection failure counts as not
    // preinstalled.
    if (isPreinstalled(context.getPackageName())) {
      config.setDefaultTracker("YOUR_DEFAULT_TRACKER_TOKEN");
    }
    config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
      @Override
      public boolean launchReceivedDeeplink(Uri deeplink) {
        return handleDeeplink(deeplink);
      }
    });
    Adjust.onCreate(config);

    Adjust.getGoogleAdId(context, new OnDeviceIdsRead() {
      @Override
      public void onGoogleAdIdRead(String s) {
        storeAdid(s);
      }
    });
    registerLifecycleCallbacks();
  }

  /**
   * The listener is told first, then the link is kept in PendingLinkHolder as text, where a null
   * Uri becomes "null". Returning false tells Adjust not to open the link itself.
   */
  private boolean handleDeeplink(Uri deeplink) {
    if (null != deeplinkListener) {
      deeplinkListener.onDeeplink(deeplink);
    }
    PendingLinkHolder.getInstance().setLink(String.valueOf(deeplink));
    return false;
  }

  private void storeAdid(String s) {
    try {
      if (s == null) {
        adid = "";
      } else {
        adid = s;
      }
    } catch(Exception e) {

    }
  }

  // Asks MIUI through reflection whether the package came preinstalled.
  public boolean isPreinstalled(String pn) {
        try {
            Method m = Class.forName("miui.os.MiuiInit").getMethod("isPreinstalledPAIPackage", String.class);
            return (boolean) m.invoke(null, pn);
        } catch(Exception e) {
            return false;
        }
  }

  /**
   * Only resume and pause are forwarded; Adjust uses them to track sessions.
   */
  public final void registerLifecycleCallbacks() {
    MyApplication.INSTANCE.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle bundle) {

      }

      @Override
      public void onActivityStarted(Activity activity) {

      }

      @Override
      public void onActivityResumed(Activity activity) {
        Adjust.onResume();
      }

      @Override
      public void onActivityPaused(Activity activity) {
        Adjust.onPause();
      }

      @Override
      public void onActivityStopped(Activity activity) {

      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

      }

      @Override
      public void onActivityDestroyed(Activity activity) {

      }
    });
  }

  public void setDeeplinkListener(DeeplinkListener deeplinkListener) {
    this.deeplinkListener = deeplinkListener;
  }

  /**
   * Null by default, in which case deep links only reach PendingLinkHolder.
   */
  public DeeplinkListener deeplinkListener;

  public interface DeeplinkListener {
    void onDeeplink(Uri deeplink);
  }
}
