/* Stand-in for Adjust's AdjustConfig (com.adjust.sdk; Adjust is not served here): the settings
 * Adjust.onCreate starts with. */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel;
    String defaultTracker;
    OnDeeplinkResponseListener onDeeplinkResponseListener;

    /**
     * App token and environment go unchecked here; the real AdjustConfig validates both before the
     * SDK starts.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setDefaultTracker(String defaultTracker) {
        this.defaultTracker = defaultTracker;
    }

    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
        this.onDeeplinkResponseListener = listener;
    }
}
