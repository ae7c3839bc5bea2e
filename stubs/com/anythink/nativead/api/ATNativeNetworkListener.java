/* Stand-in for TopOn's ATNativeNetworkListener (com.anythink.nativead.api). In this build only
 * onNativeAdLoadFail is ever called. */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {

    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
