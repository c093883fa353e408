/*
 * Implements the push service on top of the SDK's PushManager singleton: init starts it with the
 * application context, and the alias methods log the alias, then bind or unbind it and return the
 * SDK's result.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.igexin.sdk.PushManager;

public class PushServiceFallback implements PushService {

    @Override
    public boolean bindAlias(Context context, String alias) {
        Logger.log("绑定别名： " + alias);
        return PushManager.getInstance().bindAlias(context, alias);
    }

    @Override
    public boolean unbindAlias(Context context, String alias) {
        Logger.log("解绑别名： " + alias);
        return PushManager.getInstance().unBindAlias(context, alias, false);
    }

    @Override
    public void init(Application appContext) {
        PushManager.getInstance().initialize(appContext.getApplicationContext());
    }

    @Override
    public int getType() {
        return 1;
    }

}
