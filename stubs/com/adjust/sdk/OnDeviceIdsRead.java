/* Stand-in for Adjust's OnDeviceIdsRead (com.adjust.sdk): hears the Google advertising id. */
package com.adjust.sdk;

public interface OnDeviceIdsRead {

    void onGoogleAdIdRead(String googleAdId);
}
