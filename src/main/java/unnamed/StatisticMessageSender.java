/*
 * Sends a statistic message for one message id by starting a service. The service's action and
 * package come from PushServiceConfig, and the intent carries the caller's package name, the
 * message id and a fixed type code. Any exception is logged instead of thrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class StatisticMessageSender {
    public static final String TYPE_KEY = "type";

    public void sendStatisticMessage(Context context, String messageID) {
        try {
            Intent intent = new Intent();
            intent.setAction(PushServiceConfig.getInstance().getServiceAction(context));
            intent.setPackage(PushServiceConfig.getInstance().getServicePackage(context));
            intent.putExtra("appPackage", context.getPackageName());
            intent.putExtra("messageID", messageID);
            intent.putExtra(TYPE_KEY, 12312);
            context.startService(intent);
        } catch (Exception e) {
            PushLog.e("statisticMessage--Exception" + e.getMessage());
        }
    }
}
