package unnamed;

import android.app.Application;
import android.content.Context;

/*
 * Stand-in for the Xiaomi push channel (the Mi push SDK is not served): plain. It registers
 * nothing, so no registration id arrives and no alias is bound. Channel 2, as MiMessageReceiver
 * reports its ids.
 */
public class PushServiceFirst implements PushService {

    @Override
    public void init(Application application) {
    }

    @Override
    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    @Override
    public boolean unbindAlias(Context context, String alias) {
        return false;
    }

    @Override
    public int getType() {
        return 2;
    }
}
