/*
 * Receives Aliyun push callbacks through the SDK's intent service. Both notification-arrival
 * callbacks go through handlePushMessage, which saves a numeric "pushMessageType" from the extras
 * under "push_message_type" in SpUtils and posts a sticky Spacer on EventBus. Opening a
 * notification parses its extras as JSON and routes the "cmd" value through SchemeRouter. The
 * other callbacks are empty.
 */
package com.teltavik.manga.page.messagereceiver;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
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
 * 说明：IntentService方式接收消息<br>
 */
@SuppressWarnings("unused")
public class MyMessageIntentService extends AliyunMessageIntentService {

  @Override
  public void onMessage(Context context, CPushMessage cPushMessage) {
  }

  @Override
  public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    handlePushMessage(title, summary, extraMap);
  }

  /**
   * 处理透传消息
   */
  public final void handlePushMessage(String title, String summary, Map<String, String> extraMap) {
    String desc = "title ::" + title + " , summary :: " + summary;
    // -1 is what gets saved when the extras have no "pushMessageType" key, and it replaces any
    // type saved earlier.
    int type = -1;
    if (extraMap != null) {
      for (Map.Entry<String, String> entry : extraMap.entrySet()) {
        if (entry.getKey().equals("pushMessageType")) {
          // A non-numeric value makes Integer.parseInt throw NumberFormatException, which is not
          // caught here, so nothing is saved or posted for that message.
          type = Integer.parseInt(entry.getValue());
        }
        desc = "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue();
      }
      SpUtils.put("push_message_type", type);
      // Posting sticky keeps the latest Spacer on the bus, so a subscriber that registers after
      // the push still gets it; null extras skip both the save and the post.
      EventBus.getDefault().postSticky(new Spacer());
    }
  }

  @Override
  public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    if (extraMap != null) {
      try {
        JSONObject jsonObject = new JSONObject(extraMap);
        // getString throws JSONException when "cmd" is absent; the catch below swallows it and
        // nothing is routed. An empty cmd is skipped too.
        String cmd = jsonObject.getString("cmd");
        if (!TextUtils.isEmpty(cmd)) {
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
