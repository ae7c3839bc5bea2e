/*
 * Receives the same Aliyun push callbacks as the intent-service variant, but through the SDK's
 * broadcast receiver. Notification arrival, whether in the tray or while the app is in front,
 * stores the extras' "pushMessageType" in SpUtils and posts a sticky Spacer event. Opening a
 * notification routes the "cmd" value from its JSON extras to SchemeRouter with the application
 * context.
 */
package com.teltavik.manga.page.messagereceiver;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.teltavik.manga.application.MyApplication;

import app.common.SpUtils;
import app.schema.SchemeRouter;
import app.stub.Spacer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：BroadcastReceiver方式接收消息<br>
 */
@SuppressWarnings("unused")
public class MyMessageReceiver extends MessageReceiver {

  @Override
  public void onMessage(Context context, CPushMessage cPushMessage) {
    String msg = "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent();
  }

  @Override
  public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    handlePushMessage(title, summary, extraMap);
  }

  /**
   * Takes the last "pushMessageType" entry in the extras, defaulting to -1, then writes it under
   * "push_message_type" and posts a sticky Spacer. For example, extras {pushMessageType=2} store
   * 2, and extras without that key store -1. Null extras leave the stored value and the bus
   * untouched.
   */
  public final void handlePushMessage(String title, String summary, Map<String, String> extraMap) {
    String msg = "title ::" + title + " , summary :: " + summary;
    int type = -1;
    if (extraMap != null) {
      for (Map.Entry<String, String> entry : extraMap.entrySet()) {
        if (entry.getKey().equals("pushMessageType")) {
          // Integer.parseInt throws on a non-numeric value, and the exception leaves this method
          // before the save and the post.
          type = Integer.parseInt(entry.getValue());
        }
        msg = "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue();
      }
      SpUtils.put("push_message_type", type);
      EventBus.getDefault().postSticky(new Spacer());
    }
  }

  @Override
  public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    if (extraMap != null) {
      try {
        JSONObject jsonObject = new JSONObject(extraMap);
        // A missing "cmd" key throws JSONException, which the catch below swallows. Malformed JSON
        // does the same at the constructor above.
        String cmd = jsonObject.getString("cmd");
        if (!TextUtils.isEmpty(cmd)) {
          // Routing uses the application context rather than the receiver's context parameter.
          SchemeRouter.handleUrl(MyApplication.getAppContext(), cmd);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
  }

  @Override
  public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity,
    String openUrl) {
    handlePushMessage(title, summary, extraMap);
  }

  @Override
  public void onNotificationRemoved(Context context, String messageId) {
  }
}
