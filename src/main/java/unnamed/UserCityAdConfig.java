/*
 * Answers ad-config queries without real counts: both counters return -1, so buildAndReport leaves
 * them out, and the availability check always fails its callback.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.yao.guang.base.beans.UserInfo;

public class UserCityAdConfig extends BaseSdkModule implements AdConfigProvider {
    @Override
    public void init(Application app) {
        super.init(app);
    }

    @Override
    public int getShowTimes(Context context) {
        return -1;
    }

    @Override
    public int getClickTimes(Context context) {
        return -1;
    }

    @Override
    public void checkAdAvailable(Context context, RequestCallback<Boolean> callback) {
        if (callback != null) {
            callback.onFail("方法实现已删除");
        }
    }

    @Override
    public String getCurrentCity() {
        // Same lookup as buildAndReport uses for ad_location, so both report the same city.
        UserInfo userInfo = ServiceLocator.getService(UserModuleApi.class).getUserInfo();
        if (userInfo != null) {
            return userInfo.getCurrentCity();
        }
        return null;
    }
}
