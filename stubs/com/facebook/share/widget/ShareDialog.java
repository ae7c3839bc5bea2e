/* Stand-in for the Facebook SDK's ShareDialog (com.facebook.share.widget; Facebook sharing is not
 * rebuilt here): showing it opens nothing and shares nothing. */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

/**
 * No canShow or registerCallback here, though the SDK's dialog has both.
 */
public class ShareDialog {

    public ShareDialog(Activity activity) {
    }

    /** No Facebook share screen exists in this build, so nothing opens. */
    public void show(ShareLinkContent content) {
    }
}
