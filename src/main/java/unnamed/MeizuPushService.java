/*
 * Connects the app to the Meizu push SDK. init registers with the app id and key, and the alias
 * methods subscribe or unsubscribe an alias only after the SDK has issued a push id. getType
 * returns 4.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.PushManager;

/**
 * 魅族推送
 *
 */
public class MeizuPushService implements PushService {
    public static final String APP_ID = "YOUR_MEIZU_APP_ID";
    public static final String APP_KEY = "YOUR_MEIZU_APP_KEY";

    @Override
    public void init(Application application) {
        Logger.log("-- MeiZuPushServiceImpl init");
        PushManager.register(application, APP_ID, APP_KEY);
    }

    @Override
    public boolean bindAlias(Context context, String alias) {
        String pushId = PushManager.getPushId(context);
        // A null or empty push id means registration is not complete, so nothing is sent and false
        // is returned; true only means the request was issued.
        if (!TextUtils.isEmpty(pushId)) {
            PushManager.subScribeAlias(context, APP_ID, APP_KEY, pushId, alias);
            return true;
        }
        return false;
    }

    @Override
    public boolean unbindAlias(Context context, String alias) {
        String pushId = PushManager.getPushId(context);
        if (!TextUtils.isEmpty(pushId)) {
            PushManager.unSubScribeAlias(context, APP_ID, APP_KEY, pushId, alias);
            return true;
        }
        return false;
    }

    @Override
    public int getType() {
        return 4;
    }
}
