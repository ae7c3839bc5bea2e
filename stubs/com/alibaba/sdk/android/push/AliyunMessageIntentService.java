/* Stand-in for Aliyun push's AliyunMessageIntentService (com.alibaba.sdk.android.push; Aliyun push
 * is not served here): an IntentService that turns a push intent into one of the callbacks below.
 * No push server exists, so a callback runs only for a push a test posts (see MessageReceiver's
 * static hooks; a subclass declared in the manifest with an intent-filter for
 * MessageReceiver.ACTION_PUSH is started by MessageReceiver.postForTest). */
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !MessageReceiver.ACTION_PUSH.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(MessageReceiver.EXTRA_KIND);
        String title = intent.getStringExtra(MessageReceiver.EXTRA_TITLE);
        String body = intent.getStringExtra(MessageReceiver.EXTRA_BODY);
        // Only message, notification and opened pushes are handled here, so this stub never calls
        // onNotificationClickedWithNoAction, onNotificationReceivedInApp or onNotificationRemoved,
        // which the real service calls when such events arrive.
        if (MessageReceiver.KIND_MESSAGE.equals(kind)) {
            onMessage(this, new CPushMessage(title, body));
        } else if (MessageReceiver.KIND_NOTIFICATION.equals(kind)) {
            onNotification(this, title, body, MessageReceiver.extraMap(intent));
        } else if (MessageReceiver.KIND_OPENED.equals(kind)) {
            onNotificationOpened(this, title, body, intent.getStringExtra(MessageReceiver.EXTRA_MAP));
        }
    }

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
            int openType, String openActivity, String openUrl);

    public abstract void onNotificationRemoved(Context context, String messageId);
}
