package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's loader of a platform whose SDK is not in the app: plain, fills no
 * ad. It only carries the stat bean the 501/502 reports are sent with.
 */
public class UnsupportedAdLoader extends AdLoader {

    public UnsupportedAdLoader(Context context, AdContext adSource, PositionConfigBean.PositionConfigItem config,
                               AdListener listener, NotificationParams params, String sessionId) {
        super(context, adSource, config, listener, params, sessionId);
    }
}
