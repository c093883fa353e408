/*
 * Xiaomi push receiver that caches the latest values the SDK reports and routes messages into the
 * app. Pass-through content is handed to PushMessageHandler, while a notification arrival only
 * updates the cached content, topic, alias or account. A notification click parses its content
 * into PushMessageInfo and opens MainActivity for action type 1, or SplashActivity otherwise, and
 * tags the intent with a foreground or background click scene. Successful command results update
 * the cached registration ID, alias, topic and accepted time window. A successful registration
 * result also stores the ID in AppContext and uploads it under channel code 2.
 */
package com.quaronia.finevideo.service.revicer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quaronia.finevideo.AppContext;
import com.quaronia.finevideo.http.bean.PushMessageInfo;
import com.quaronia.finevideo.module.splash.SplashActivity;
import com.quaronia.finevideo.mvp.model.PushId;
import com.quaronia.finevideo.ui.activity.MainActivity;
import com.quaronia.finevideo.utils.DateTimeUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import unnamed.AccountManager;
import unnamed.Logger;
import unnamed.PushMessageHandler;

public class MiMessageReceiver extends PushMessageReceiver {
    private static final String TAG = "com.quaronia.finevideo.mipush";
    /**
     * Per-instance cache of the latest values seen in callbacks; of these, only the registration
     * ID is passed on, in onReceiveRegisterResult.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    /**
     * 接收透传消息
     *
     * @param context 上下文
     * @param message 消息内容
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Only the first non-empty value among topic, alias and user account is cached for each
        // message, in that priority; the other two keep their earlier values.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();

        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();

        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        // Content is encoded with the platform default charset and passed with an empty task ID,
        // whereas the Getui path forwards the message's own task ID.
        PushMessageHandler.handleMessage(context,mMessage.getBytes(),message.getMessageId(),"");
        Log.d("PushMessageHandler", "onReceivePassThroughMessage message = " + mMessage);
    }

    /**
     * 通知栏消息到达时回调
     *
     * @param context 上下文
     * @param message 消息内容
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Arrival does not call PushMessageHandler; it only refreshes the cache.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();

        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();

        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    /**
     * 当获取到到推送消息回调，且针对Notification点击事件
     *
     * @param context 上下文
     * @param message 消息内容
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.d("PushMessageHandler","xiaomi : onNotificationMessageClicked, msg = " + message);
        Intent marketIntent = new Intent();
        // A click with empty content starts nothing.
        if(!TextUtils.isEmpty(message.getContent())) {
            String miPushMsg = message.getContent();
            try {
                Gson gson = new Gson();
                PushMessageInfo miPushMsgInfo = gson.fromJson(miPushMsg, PushMessageInfo.class);
                marketIntent.putExtra("pushMsg", miPushMsgInfo);
                marketIntent.putExtra("pushTitle", miPushMsgInfo.getTitle());
                marketIntent.putExtra("pushTime", DateTimeUtils.getCurrentTime());
                //点击推送通知时把原始内容传递给目标页面
                marketIntent.putExtra("pushMessageInfo", miPushMsg);
                // Action type 1 goes to MainActivity with the MAIN action and only NEW_TASK, which
                // is needed when starting from a receiver context; any other type goes to
                // SplashActivity with CLEAR_TOP added.
                if (miPushMsgInfo.getActionType() == 1) {
                    marketIntent.setClass(context, MainActivity.class);
                    marketIntent.setAction("com.quaronia.commonbusiness.consts.IntentActionConst.MAIN");
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    marketIntent.setClass(context, SplashActivity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("PushMessageHandler","xiaomi : miPushMsg parse error");
                // A payload that fails to parse still opens SplashActivity, without the message
                // extras.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.setClass(context, SplashActivity.class);
            }
            AppContext.instance.setInterceptFlag(false);
            // 1 when AccountManager reports the app visible, otherwise 2.
            int clickPushSence = 1;//前台点击
            if(!AccountManager.INSTANCE.isAppVisible()) {
                clickPushSence = 2;//后台点击
            }
            marketIntent.putExtra("clickPushSence", clickPushSence);
            context.startActivity(marketIntent);
        }
    }

    /**
     * 命令执行结果回调
     * @param context 上下文
     * @param message 消息内容
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or short argument list yields null for the missing argument instead of throwing.
        String cmdArg1 = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch updates its cached value only when the result code is 0; a failed command
        // leaves the previous value in place.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // accept-time carries two arguments, the start and end of the window, which are stored
            // exactly as received.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    /**
     * 首次注册回调注册结果，返回注册的regId
     * @param context 上下文
     * @param message 消息内容
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Unlike onCommandResult, this path publishes the ID: after a successful registration it
        // logs the ID, stores PushId(2, regId) in AppContext and uploads it.
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Logger.info("RegId: " + mRegId);
                AppContext.instance.addPushId(new PushId(2, mRegId));
                PushMessageHandler.uploadGtId(2,mRegId);
            }
        }
    }
}
