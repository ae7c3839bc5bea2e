/* Stand-in for Aliyun push's MessageReceiver (com.alibaba.sdk.android.push; Aliyun push is not
 * served here): a BroadcastReceiver that turns a push broadcast into one of the callbacks below.
 * No push server exists, so a callback runs only when a test posts a push through the static hooks:
 * build it with messageForTest / notificationForTest / notificationOpenedForTest and deliver it with
 * postForTest (or hand it to a receiver's onReceive or to an AliyunMessageIntentService yourself).
 * To be reached by postForTest, a subclass is declared in the manifest with an intent-filter for
 * ACTION_PUSH. */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    /** Action of the stand-in's push broadcasts and service intents. */
    public static final String ACTION_PUSH = "com.alibaba.sdk.android.push.stand_in.PUSH";

    static final String EXTRA_KIND = "kind";
    static final String KIND_MESSAGE = "message";
    static final String KIND_NOTIFICATION = "notification";
    static final String KIND_OPENED = "opened";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_BODY = "body";
    static final String EXTRA_MAP = "extraMap";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_PUSH.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(EXTRA_KIND);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String body = intent.getStringExtra(EXTRA_BODY);
        if (KIND_MESSAGE.equals(kind)) {
            onMessage(context, new CPushMessage(title, body));
        } else if (KIND_NOTIFICATION.equals(kind)) {
            onNotification(context, title, body, extraMap(intent));
        } else if (KIND_OPENED.equals(kind)) {
            onNotificationOpened(context, title, body, intent.getStringExtra(EXTRA_MAP));
        }
    }

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
            int openType, String openActivity, String openUrl);

    public abstract void onNotificationRemoved(Context context, String messageId);

    /** Test hook: a pass-through message (onMessage). */
    public static Intent messageForTest(String title, String content) {
        return new Intent(ACTION_PUSH).putExtra(EXTRA_KIND, KIND_MESSAGE)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_BODY, content);
    }

    /** Test hook: a notification arrives (onNotification); extraMap may be null. */
    public static Intent notificationForTest(String title, String summary, Map<String, String> extraMap) {
        Intent intent = new Intent(ACTION_PUSH).putExtra(EXTRA_KIND, KIND_NOTIFICATION)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_BODY, summary);
        if (extraMap != null) {
            Bundle map = new Bundle();
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                map.putString(entry.getKey(), entry.getValue());
            }
            intent.putExtra(EXTRA_MAP, map);
        }
        return intent;
    }

    /** Test hook: the user opens a notification (onNotificationOpened); extraMap is its JSON text. */
    public static Intent notificationOpenedForTest(String title, String summary, String extraMap) {
        return new Intent(ACTION_PUSH).putExtra(EXTRA_KIND, KIND_OPENED)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_BODY, summary).putExtra(EXTRA_MAP, extraMap);
    }

    /**
     * Test hook: delivers a push to this app, as the push channel would: broadcast to its receivers
     * and started on each of its services that declare ACTION_PUSH.
     */
    public static void postForTest(Context context, Intent push) {
        String packageName = context.getPackageName();
        context.sendBroadcast(new Intent(push).setPackage(packageName));
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(new Intent(push).setPackage(packageName), 0)) {
            if (info.serviceInfo != null) {
                context.startService(new Intent(push).setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name)));
            }
        }
    }

    static Map<String, String> extraMap(Intent intent) {
        Bundle map = intent.getBundleExtra(EXTRA_MAP);
        if (map == null) {
            return null;
        }
        Map<String, String> result = new HashMap<>();
        for (String key : map.keySet()) {
            result.put(key, map.getString(key));
        }
        return result;
    }
}
