/*
 * Getui push service that turns SDK callbacks into app actions. Each pass-through message is
 * tracked for analytics, then handed with its message and task IDs to PushMessageHandler, logged,
 * and acknowledged with RECEIVE_FEEDBACK_CODE. A new client ID is stored in AppContext and
 * uploaded under channel code 1, while the Xiaomi, Huawei and Meizu receivers use 2, 3 and 4. A
 * notification click parses the JSON payload into PushMessageInfo and opens MainActivity only when
 * its action type is 1. It then reports a Sensors event and acknowledges with CLICK_FEEDBACK_CODE.
 */
package com.quaronia.finevideo.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.quaronia.finevideo.AppContext;
import com.quaronia.finevideo.http.bean.PushMessageInfo;
import com.quaronia.finevideo.mvp.model.PushId;
import com.quaronia.finevideo.ui.activity.MainActivity;
import com.quaronia.finevideo.utils.DateTimeUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.Logger;
import unnamed.PushMessageHandler;
import unnamed.SensorsEventReporter;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId    接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GAcceptService extends GTIntentService {

    /**
     * Feedback action codes sent through PushManager.sendFeedbackMessage to mark a message as
     * received (90010) or its notification as clicked (90011).
     */
    public static final int RECEIVE_FEEDBACK_CODE = 90010;
    public static final int CLICK_FEEDBACK_CODE = 90011;

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        /**
         * gt相关埋点代码
         * -------------------------start---------------------------
         */
        PushAutoTrackHelper.onGeTuiReceiveMessageData(msg);
        /**
         * gt相关埋点代码
         * ---------------------------end-------------------------
         */
        byte[] payload = msg.getPayload();
            // The AppContext intercept flag is cleared before PushMessageHandler processes the
            // payload; the push receivers make the same reset before each activity launch.
            AppContext.instance.setInterceptFlag(false);
            PushMessageHandler.handleMessage(context,payload, msg.getMessageId(), msg.getTaskId());
            Logger.info("*** 收到一条个推推送：" + new String(payload));
        // Receipt feedback goes out for every pass-through message, after the handler and the log
        // have run.
        PushManager.getInstance().sendFeedbackMessage(context, msg.getTaskId(), msg.getMessageId(), RECEIVE_FEEDBACK_CODE);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("intentSer", "onReceiveClientId -> clientid = " + clientid);
        AppContext.instance.addPushId(new PushId(1, clientid));
        PushMessageHandler.uploadGtId(1 , clientid);

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        /**
         * gt相关埋点代码
         * -------------------------start---------------------------
         */
        PushAutoTrackHelper.onGeTuiNotificationClicked(msg);
        /**
         * gt相关埋点代码
         * ---------------------------end-------------------------
         */
        String pushTitle = null;
        // These analytics fields stay null, null and 0 when the payload is empty or fails to
        // parse, and they are still reported at the end.
        String pushLabel = null;
        int actType = 0;
        if (msg != null && !TextUtils.isEmpty(msg.getPayload())){
            Gson gson = new Gson();
            PushMessageInfo pushMessageInfo = null;
            try {
                pushMessageInfo = gson.fromJson(msg.getPayload(), PushMessageInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pushMessageInfo != null){
                pushLabel = pushMessageInfo.getLabel();
                pushTitle = pushMessageInfo.getTitle();
                actType = pushMessageInfo.getPushSource();
            }
            // The payload is parsed a second time, for the launch intent; if this parse throws, or
            // yields null so that getTitle throws, the catch below is reached and no activity
            // starts.
            Intent marketIntent = new Intent();
            String payload = msg.getPayload();
            try {
                PushMessageInfo pushMsg = gson.fromJson(payload, PushMessageInfo.class);
                marketIntent.putExtra("pushMsg", pushMsg);
                marketIntent.putExtra("pushTitle", pushMsg.getTitle());
                marketIntent.putExtra("pushTime", DateTimeUtils.getCurrentTime());
                //点击推送通知时把原始内容传递给目标页面
                marketIntent.putExtra("pushMessageInfo", payload);
                // Only action type 1 launches anything; for any other type the filled intent is
                // dropped. FLAG_ACTIVITY_NEW_TASK is needed because a service context has no
                // activity task of its own.
                if (pushMsg.getActionType() == 1) {
                    marketIntent.setClass(context, MainActivity.class);
                    marketIntent.setAction("com.quaronia.commonbusiness.consts.IntentActionConst.MAIN");
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.instance.setInterceptFlag(false);
                    context.startActivity(marketIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("PushMessageHandler","xiaomi : miPushMsg parse error");
            }
        }
        // The click is reported whether or not the payload parsed.
        SensorsEventReporter.INSTANCE.reportPushEvent(pushTitle,pushLabel, actType);
        PushManager.getInstance().sendFeedbackMessage(context, msg.getTaskId(), msg.getMessageId(), CLICK_FEEDBACK_CODE);
    }
}
