package unnamed;

import android.app.Application;
import android.content.Context;

/*
 * Stand-in for the Huawei push channel (the HMS push SDK is not served): plain. It registers
 * nothing, so no registration id arrives and no alias is bound. Channel 3, as HuaweiPushRevicer
 * reports its ids.
 */
public class PushServiceSecond implements PushService {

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
        return 3;
    }
}
