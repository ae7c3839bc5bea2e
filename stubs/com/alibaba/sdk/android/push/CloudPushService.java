/* Stand-in for Aliyun push's CloudPushService (com.alibaba.sdk.android.push; Aliyun push is not
 * served here): the push channel of this device. */
package com.alibaba.sdk.android.push;

/**
 * Only getDeviceId is declared here; the real interface also has register, bindAccount and other
 * channel methods.
 */
public interface CloudPushService {

    /** The id the push server would address this device by. */
    String getDeviceId();
}
