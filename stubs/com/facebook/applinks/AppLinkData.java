/* Stand-in for the Facebook SDK's AppLinkData (com.facebook.applinks; the SDK is not served here):
 * there is no deferred app link, so the handler hears null, unless a test's own call set one with
 * setDeferredAppLinkForTest (handed out once, as a deferred link is). The handler runs on the main
 * thread after the fetch call returns. */
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class AppLinkData {

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private static Uri pendingTargetUri;

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    /**
     * The context is ignored here; the SDK uses it to find the app's Facebook id before asking for
     * a deferred link.
     */
    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler completionHandler) {
        final Uri target;
        synchronized (AppLinkData.class) {
            target = pendingTargetUri;
            pendingTargetUri = null;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                completionHandler.onDeferredAppLinkDataFetched(target != null ? new AppLinkData(target) : null));
    }

    /** Test hook: the deferred app link the next fetch hands out. */
    public static synchronized void setDeferredAppLinkForTest(Uri targetUri) {
        pendingTargetUri = targetUri;
    }
}
