/*
 * Turns a raw push payload into analytics reports and, for some pass-through messages, a
 * notification whose tap opens SplashActivity; it also uploads a push client id. handleMessage
 * decodes the bytes as UTF-8, parses them with Gson into a PushMessageInfo, reports arrival, and
 * may then build a PendingIntent and show it through DownloadController. Exceptions along that
 * path are caught and logged rather than passed to the caller.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quaronia.finevideo.http.RetrofitHelper;
import com.quaronia.finevideo.http.bean.PushMessageInfo;
import com.quaronia.finevideo.http.bean.UpdateGtIdRequest;
import com.quaronia.finevideo.module.splash.SplashActivity;
import com.quaronia.finevideo.utils.DateTimeUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Random;

public class PushMessageHandler {

    public static final String TAG = "PushMessageHandler";

    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;
    public static final int typeFour = 4;
    public static final int typeFive = 5;
    public static final int typeSix = 6;


    public static void handleMessage(Context context, byte[] msg, String messageId, String taskId) {
        String data = null;
        String pushTitle = null;
        try {
            // data stays null if decoding throws, so the final log line then prints null.
            data = new String(msg, "utf-8");
            PushMessageInfo pushMsg = new Gson().fromJson(data, PushMessageInfo.class);
            // Arrival is reported here only for a parsed message with a non-empty title and no
            // response params; otherwise pushTitle stays null and goes into the notification
            // extras as null.
            if (pushMsg != null && pushMsg.getResponseParams() == null && !TextUtils.isEmpty(pushMsg.getTitle())) {
                String label = pushMsg.getLabel();
                pushTitle = pushMsg.getTitle();
                int pushSource = pushMsg.getPushSource();
                Logger.log("*** 个推推送到达统计 = " + data);
                SensorsEventReporter.INSTANCE.reportNotification(pushTitle, label, pushSource);
            }


            // Runs only for pass_through 0 on platforms RomDetector.isOtherPlatform() accepts, and
            // reports arrival again from the message's own fields.
            if (pushMsg.getPass_through() == 0 && RomDetector.isOtherPlatform()) {
                //透传发通知栏
                pushMsg.setPass_through(0);
                pushMsg.setMessageId(messageId);
                pushMsg.setTaskId(taskId);
                Intent intent = new Intent();
                // A random value from 1000 to 9999 serves as both the PendingIntent request code
                // and the notification id, so repeated pushes rarely replace one another.
                int notificationId = new Random().nextInt(9000) + 1000;
                Intent clickIntent = new Intent(context, SplashActivity.class);
                clickIntent.putExtras(intent);
                // The whole PushMessageInfo, now carrying messageId and taskId, travels as an
                // extra for SplashActivity to read.
                clickIntent.putExtra("pushMsg", pushMsg);
                clickIntent.putExtra("pushTitle", pushTitle);
                clickIntent.putExtra("pushTime", DateTimeUtils.getCurrentTime());

                PushAutoTrackHelper.hookIntentGetActivity(context, notificationId, clickIntent, Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, clickIntent, Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE);
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, notificationId, clickIntent, Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE);

                new DownloadController(context).showNotification(pendingIntent, notificationId, pushMsg.getTitle(), pushMsg.getContent(), DateTimeUtils.getCurrentTimestamp());

                Logger.log("*** 个推推送到达统计 = " + data);
                String label = pushMsg.getLabel();
                String title = pushMsg.getTitle();
                int pushSource = pushMsg.getPushSource();
                SensorsEventReporter.INSTANCE.reportNotification(title, label, pushSource);
                Logger.log("PushMessageHandler -> 收到透传推送，创建一个通知栏");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.log("Exception: " + ex.getMessage());

        }
        Logger.log("onReceiveMessageData -> " + data);
    }

    public static void uploadGtId(int gtType, String gtId) {
        // A null or empty id returns before any network request is made.
        if (TextUtils.isEmpty(gtId)) return;
        RetrofitHelper.INSTANCE.postJson("nice-push-service/push/upload_gt",
                new UpdateGtIdRequest(gtType, gtId));
    }
}
