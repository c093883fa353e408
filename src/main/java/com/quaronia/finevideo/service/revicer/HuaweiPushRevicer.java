/*
 * Huawei HMS push receiver. Pass-through messages are only decoded as UTF-8 and logged, and the
 * method returns false so the SDK continues its own handling. When a notification or one of its
 * buttons is opened, the notification is cancelled and the first element of the pushMsg extra's
 * JSON array is parsed into PushMessageInfo. SplashActivity is then started with that message and
 * a foreground or background click scene. New tokens are stored in AppContext and uploaded under
 * channel code 3.
 */
package com.quaronia.finevideo.service.revicer;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.huawei.hms.support.api.push.PushReceiver;
import com.quaronia.finevideo.AppContext;
import com.quaronia.finevideo.http.bean.PushMessageInfo;
import com.quaronia.finevideo.module.splash.SplashActivity;
import com.quaronia.finevideo.mvp.model.PushId;
import com.quaronia.finevideo.utils.DateTimeUtils;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AccountManager;
import unnamed.Logger;
import unnamed.PushMessageHandler;

/**
 * Push广播接收器
 */
public class HuaweiPushRevicer extends PushReceiver {
    public static final String ACTION_UPDATE_UI = "action.updateUI";
    public static final String ACTION_UPDATE_TOKEN = "action.updateToken";
    public static final String LOG_TAG = "HuaweiPushRevicer";

    /**
     * 透传消息，在透传消息回调接口会回传透传消息的内容
     *
     * @param context 上下文
     * @param msg 消息内容
     * @param bundle
     * @return 返回false表示应用会继续处理这次收到的透传消息,比如弹出Push通知栏消息；返回true表示应用不再继续处理这次透传的消息。
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, "UTF-8");
            Log.w(LOG_TAG, "-------Receive a Push pass-by message： " + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 点击通知栏或通知按钮时取消该通知，并解析推送内容后打开启动页
     * @param context
     * @param event
     * @param extras
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (Event.NOTIFICATION_OPENED.equals(event) ||
                Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            Logger.INSTANCE.error("PushMessageHandler", "onEvent");
            // A missing pushNotifyId reads as 0, and then no notification is cancelled.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (null != manager) {
                    manager.cancel(notifyId);
                }
            }
            String content = extras.getString("pushMsg");
            try {
                // The pushMsg extra must be a JSON array whose first element is the message
                // object; an empty array makes get(0) throw JSONException, which skips the launch.
                JSONArray json = new JSONArray(content);
                if(json.get(0) == null) {
                    Logger.INSTANCE.error("PushMessageHandler","onEvent 数据为空");
                    // Calls the superclass and returns here so that the call at the end of the
                    // method is not made a second time.
                    super.onEvent(context, event, extras);
                    return;
                }
                Intent marketIntent = new Intent();
                // A failure to map the element onto PushMessageInfo is only logged: SplashActivity
                // still opens, just without the pushMsg, pushTitle and pushTime extras.
                try {
                    Gson gson = new Gson();
                    PushMessageInfo pushMsg = gson.fromJson(json.get(0).toString(), PushMessageInfo.class);
                    marketIntent.putExtra("pushMsg", pushMsg);
                    marketIntent.putExtra("pushTitle", pushMsg.getTitle());
                    marketIntent.putExtra("pushTime", DateTimeUtils.getCurrentTime());
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.info(LOG_TAG, "Exception: " + e.getMessage());
                }
                Logger.info("-- " + json.get(0));
                marketIntent.setClass(context, SplashActivity.class);
                // 1 when AccountManager reports the app visible, otherwise 2, passed on so the
                // splash screen receives the click scene.
                int clickPushSence = 1;//前台点击
                if(!AccountManager.INSTANCE.isAppVisible()) {
                    clickPushSence = 2;//后台点击
                }
                AppContext.instance.setInterceptFlag(false);
                marketIntent.putExtra("clickPushSence", clickPushSence);
                // NEW_TASK is required to start an activity from a receiver context; CLEAR_TOP
                // removes activities above an existing SplashActivity instance.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(marketIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The superclass onEvent runs for every event type, including the ones handled above.
        super.onEvent(context, event, extras);
    }

    /**
     * 系统返回Push的Token，应用打开后，Push会主动向App申请Token，申请成功后，会通过该接口返回当前terminal获取的token
     *
     * @param context 上下文
     * @param token 消息内容
     * @param extras
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
       Logger.info( "*** 华为推送token = " + token);
       AppContext.instance.addPushId(new PushId(3, token));
       PushMessageHandler.uploadGtId(3,token);
    }

    /**
     * 连接Push Server后的异步回调接口，返回的pushState参数代表Push链接的状态，true表示已连接，false表示连接断开
     *
     * @param context 上下文
     * @param pushState 状态
     */
    @Override
    public void onPushState(Context context, boolean pushState) {
    }
}
