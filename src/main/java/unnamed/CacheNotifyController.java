/*
 * Turns the backend's high-price-not-shown notification switch into one running AdCacheMonitor.
 * Global config events arrive on the main thread through the shared event bus, and only after
 * register(). A highPriceBackendNotify flag of 1 starts a monitor; any other value stops, releases
 * and drops it.
 */
package unnamed;

import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheNotifyController {

    public AdCacheMonitor cacheMonitor;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(GlobalConfigEvent event) {
        AdConfigResponse config = event.getConfig();
        // A null config or a missing adReqFreqConfigDto leaves the current monitor untouched.
        if (config != null && config.adReqFreqConfigDto != null) {
            if (config.adReqFreqConfigDto.highPriceBackendNotify == 1) {
                // Repeated events with the flag at 1 reuse the existing monitor, so init and start
                // run once per monitor instance.
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.init();
                    cacheMonitor.start();
                }
            } else {
                if (cacheMonitor != null) {
                    cacheMonitor.stop();
                    cacheMonitor.release();
                }
                cacheMonitor = null;
                AdLog.info("ygsdk_AD_CACHE_NOTIFY", "后台【未开启】 高价广告未展示通知开关");
            }
        }
    }

    public void register() {
        EventBusHolder.getInstance().register(this);
    }

    public void unregister() {
        EventBusHolder.getInstance().unregister(this);
    }
}
