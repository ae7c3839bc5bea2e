/* Stand-in for Aliyun push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk; Aliyun
 * push is not served here): hands out a CloudPushService whose device id is a local one, 32 hex
 * characters made once and kept in the app's preferences, so it stays the same across runs. No push
 * server is contacted; messages arrive only when a test posts one (MessageReceiver.postForTest). */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.blankj.utilcode.util.Utils;

import java.util.UUID;

public class PushServiceFactory {

    private static final String PREFS = "aliyun_push_stand_in";
    private static final String KEY_DEVICE_ID = "device_id";

    private static final CloudPushService SERVICE = new LocalPushService();

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService {
        private String deviceId;

        @Override
        public synchronized String getDeviceId() {
            if (deviceId == null) {
                deviceId = loadOrCreate();
            }
            return deviceId;
        }

        private static String loadOrCreate() {
            String fresh = UUID.randomUUID().toString().replace("-", "");
            Context app;
            try {
                app = Utils.getApp();
            } catch (RuntimeException e) {
                app = null;
            }
            // With no application available, the fresh id is returned without being saved, so it
            // holds only while this process keeps the cached deviceId.
            if (app == null) {
                return fresh;
            }
            SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY_DEVICE_ID, null);
            if (stored != null) {
                return stored;
            }
            prefs.edit().putString(KEY_DEVICE_ID, fresh).apply();
            return fresh;
        }
    }
}
