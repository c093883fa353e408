/*
 * Meizu push receiver that connects the Meizu SDK to the app's push flow. A successful
 * registration stores the push ID in AppContext and uploads it under channel code 4, while the
 * push-switch and onRegister callbacks only log. A notification click is first tracked for
 * analytics. Its self-defined content string is then parsed into PushMessageInfo, with a fallback
 * for payloads whose responseParams is a JSON string. Finally SplashActivity opens with the parsed
 * message and a foreground or background click scene. The other callbacks are empty or just call
 * the superclass.
 */
package com.quaronia.finevideo.service.revicer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.quaronia.finevideo.AppContext;
import com.quaronia.finevideo.http.bean.PushMessageInfo;
import com.quaronia.finevideo.module.splash.SplashActivity;
import com.quaronia.finevideo.mvp.model.PushId;
import com.quaronia.finevideo.utils.DateTimeUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AccountManager;
import unnamed.Logger;
import unnamed.PushMessageHandler;

/**
 * 继承 MzPushMessageReceiver 接收魅族推送消息
 */

public class MeiZuPushMsgReceiver extends MzPushMessageReceiver {
    /**
     * Log tag used when the click payload fails to parse.
     */
    public static final String PUSH_TAG = "com.quaronia.finevideo.push";

    @Override
    public void onMessage(Context context, String s) {
    }

    /**
     * 当状态栏通知展示时回调
     * @param context
     * @param mzPushMessage
     */
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
    }

    /**
     * 当注册的状态回调
     * @param context
     * @param registerStatus 获取pushId
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // The same push ID is logged, stored as PushId(4, …) in AppContext and uploaded, in that
        // order.
        Logger.info("*** onRegisterStatus：" + registerStatus.getPushId());
        AppContext.instance.addPushId(new PushId(4, registerStatus.getPushId()));
        PushMessageHandler.uploadGtId(4,registerStatus.getPushId());
    }

    /**
     * 解绑状态回调
     * @param context
     * @param unRegisterStatus
     */
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    /**
     * 推送开关状态回调
     * @param context
     * @param pushSwitchStatus
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        // Logs the push ID under the onRegisterStatus prefix but stores or uploads nothing.
        Logger.info("*** onRegisterStatus：" + pushSwitchStatus.getPushId());
    }

    /**
     * 标签获知状态回调
     * @param context
     * @param subTagsStatus
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    /**
     * 别名获得状态回调
     * @param context
     * @param subAliasStatus
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    /**
     * 用户点击状态栏通知时回调
     * @param context
     * @param mzPushMessage
     */
    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        // Tracking is skipped when either argument is null; the parse and launch below depend only
        // on the message and its content.
        if (context != null && mzPushMessage != null) {
            /**
             * 推送相关埋点代码
             * -------------------------start---------------------------
             */
            PushAutoTrackHelper.trackMeizuAppOpenNotification(mzPushMessage.getSelfDefineContentString(),
                    mzPushMessage.getTitle(), mzPushMessage.getContent(), null);
            /**
             * 推送相关埋点代码
             * ---------------------------end-------------------------
             */
        }
        Intent marketIntent = new Intent();
        // No activity starts when the message is null or its self-defined content is empty.
        if(null != mzPushMessage && !TextUtils.isEmpty(mzPushMessage.getSelfDefineContentString())) {
            try {
                Gson gson = new Gson();
                PushMessageInfo mzPushMsg = gson.fromJson(mzPushMessage.getSelfDefineContentString(), PushMessageInfo.class);
                marketIntent.putExtra("pushMsg", mzPushMsg);
                marketIntent.putExtra("pushTitle", mzPushMsg.getTitle());
                marketIntent.putExtra("pushTime", DateTimeUtils.getCurrentTime());
            } catch (Exception e) {
                // responseParams 为字符串时单独解析
                try {
                    // Fallback for a payload whose responseParams is a quoted JSON string rather
                    // than a nested object, which makes the direct Gson mapping throw. The string
                    // is pulled out and removed from the object, the rest is mapped to
                    // PushMessageInfo, and the string is parsed on its own into
                    // ResponseParamsBean.
                    JsonObject jsonObject = new JsonParser().parse(mzPushMessage.getSelfDefineContentString()).getAsJsonObject();
                    // If responseParams is absent, JsonObject.get returns null and getAsString
                    // throws; that is caught below and the intent goes out without message extras.
                    String response = jsonObject.get("responseParams").getAsString();
                    // The field has to be removed first, because mapping the object with the
                    // string still in place would fail the same way as the first attempt.
                    jsonObject.remove("responseParams");
                    Gson gson = new Gson();
                    PushMessageInfo pushMsg = gson.fromJson(jsonObject, PushMessageInfo.class);
                    PushMessageInfo.ResponseParamsBean responseParamsBean = gson.fromJson(response, PushMessageInfo.ResponseParamsBean.class);
                    pushMsg.setResponseParams(responseParamsBean);
                    marketIntent.putExtra("pushMsg", pushMsg);
                    marketIntent.putExtra("pushTitle", pushMsg.getTitle());
                    marketIntent.putExtra("pushTime", DateTimeUtils.getCurrentTime());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // The original exception is logged whether or not the fallback succeeded.
                e.printStackTrace();
                Logger.info(PUSH_TAG, "Exception: " + e.getMessage());
            }
            Logger.info("-- mzPushMessage.getSelfDefineContentString()：" + mzPushMessage.getSelfDefineContentString());
            // SplashActivity opens even when both parse attempts failed, just without the pushMsg,
            // pushTitle and pushTime extras.
            marketIntent.setClass(context, SplashActivity.class);
            AppContext.instance.setInterceptFlag(false);
            // 1 when AccountManager reports the app visible, otherwise 2.
            int clickPushSence = 1;//前台点击
            if(!AccountManager.INSTANCE.isAppVisible()) {
                clickPushSence = 2;//后台点击
            }
            marketIntent.putExtra("clickPushSence", clickPushSence);
            // NEW_TASK is required when starting from a receiver context; CLEAR_TOP removes
            // activities above an existing SplashActivity.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Leaves all dispatching of this broadcast to the Meizu SDK receiver.
        super.onReceive(context, intent);
    }

    /**
     * 当接收到需要在应用通知栏显示的消息时回调
     * @param context 上下文
     * @param s 消息内容
     */
    @Override
    public void onNotifyMessageArrived(Context context, String s) {
        super.onNotifyMessageArrived(context, s);
    }

    @Override
    public void onRegister(Context context, String s) {
        Logger.info("*** onRegister = " + s);
    }
}
