/*
 * Screens cached ads against server-supplied risk rules once a shown ad's ECPM reaches a risk
 * threshold. checkAbnormalEcpm compares the price with the threshold. When the threshold is
 * reached, fetchRiskPlatforms sends a request whose success and failure both end in one observer,
 * which calls runRiskCheck. runRiskCheck indexes the rules by lowercased platform and lets
 * filterRiskAds mark matching ads in the normal, high-price, shared and bottom pools; reloadAds
 * then requests fresh ads for affected positions that no pool still covers. The static checking
 * flag allows one check at a time; checkAbnormalEcpm clears it when the price is below the
 * threshold, and runRiskCheck clears it otherwise.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AbnormalAdChecker {
    /**
     * Stays set for the whole check, from the threshold test through the reloads; while it is set,
     * further calls to checkAbnormalEcpm return at once.
     */
    public static final AtomicBoolean checking = new AtomicBoolean(false);

    public static void checkAbnormalEcpm(Context context, double price) {
        if (checking.get()) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测正在进行中，不重复检测");
            return;
        }

        checking.set(true);

        AdLog.log("ygsdk_AD_LOAD", "异常检测开始...");
        // Default threshold, replaced by riskEcpm whenever a strategy config exists. With the
        // default, a price of 480 ends the check here, while 520 goes on to fetch the rules.
        double risk = 500.0;
        // 配置接口控制的riskECPM修改风控阈值
        AdConfigResponse.PosConfig config = GlobalConfigManager.getInstance().getStrategyConfig();
        if (config != null) {
            risk = config.riskEcpm;
            AdLog.log("ygsdk_AD_LOAD", "异常检测：全局接口下发的riskECPM=" + risk);
        }

        // A price equal to the threshold counts as reaching it and fetches the rules.
        if (price < risk) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测结束：当前展示ECPM" + price + "<" + risk);
            checking.set(false);
        } else {
            // The flag stays set across the network call; runRiskCheck clears it once the observer
            // fires.
            fetchRiskPlatforms(list -> runRiskCheck(context, list));
        }
    }

    public static void runRiskCheck(Context context, List<AbnormalParamResp.AbnormalParam> riskPlatforms) {
        // Reached with null both when the request fails and when the response cannot be parsed, so
        // this branch must clear the flag itself.
        if (riskPlatforms == null || riskPlatforms.size() < 1) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测结束：服务器异常(riskPlatforms=null)或无数据(riskPlatforms is empty)");
            checking.set(false);
            return;
        }

        ArrayMap<String, AbnormalParamResp.AbnormalParam> filterParams = toPlatformMap(riskPlatforms);

        if (SceneAdSdk.isDebugMode()) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测：过滤条件按平台整理=" + JSON.toJSONString(filterParams));
        }

        // Keyed by pool group id, so several matching ads of one group yield a single reload.
        // Across the four pools, a later pool's loader replaces an earlier one with the same key.
        ArrayMap<String, AdLoader> needReloadAds = new ArrayMap<>();

        filterRiskAds(AdCachePool.getNormalPoolFactory().getCachedAdSets(), filterParams, needReloadAds, "普通池-");
        filterRiskAds(AdCachePool.getHighEcpmPoolFactory().getCachedAdSets(), filterParams, needReloadAds, "高价池-");
        filterRiskAds(AdCachePool.getAuxPoolFactory().getCachedAdSets(), filterParams, needReloadAds, "共享池-");
        filterRiskAds(AdCachePool.getBottomPoolFactory().getCachedAdSets(), filterParams, needReloadAds, "兜底池-");

        // Reloads are issued before the flag is cleared, so no new check can start while they are
        // being started.
        reloadAds(context, needReloadAds);

        checking.set(false);
        AdLog.log("ygsdk_AD_LOAD", "异常检测结束：正常结束");
    }

    public static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> params) {
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : params) {
            // Lowercased so filterRiskAds can match platform names regardless of case; if two
            // rules name the same platform, the later one replaces the earlier.
            map.put(param.getPlatform().toLowerCase(), param);
        }
        return map;
    }

    public static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> result) {
        // Server environment 0 selects the test host; any other value uses the production host.
        String baseUrl = ServiceLocator.get(AdResProvider.class).getServerEnv() == 0 ? "http://test.adsdk.example/" : "https://api.adsdk.example/";
        String url = ApiUrlBuilder.build(baseUrl, "publish_indicator_service", "/api/risk/queryAdRisk");
        // The success and failure handlers both pass their outcome to the same observer, and that
        // observer is how the check resumes after the request.
        JsonRequestBuilder.builder(SceneAdSdk.getApplication())
                .url(url).success(response -> parseRiskPlatforms(result, response))
                .fail(error -> onFetchError(result, error)).method(1)
                .retryPolicy(new VolleyRetryPolicy(15_000, 3, 1))
                .build().send();
    }

    public static void parseRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> result,
                                          JSONObject response) {
        List<AbnormalParamResp.AbnormalParam> list = null;
        if (response != null) {
            if (SceneAdSdk.isDebugMode()) {
                AdLog.log("ygsdk_AD_LOAD", "异常检测：过滤条件=" + response.toString());
            }
            // Parsed from the org.json text into the response class; a null parse result leaves
            // the list null.
            AbnormalParamResp object = JSON.parseObject(response.toString(), AbnormalParamResp.class);
            if (object != null) {
                list = object.getRiskPlatforms();
            }
        }
        // The observer is called even when no list was obtained, so runRiskCheck can end the
        // check.
        if (result != null) {
            result.onChanged(list);
        }
    }

    public static void onFetchError(Observer<List<AbnormalParamResp.AbnormalParam>> todoFetchPlatforms, VolleyError error) {
        if (todoFetchPlatforms != null) {
            // The error itself is dropped; a failure reaches runRiskCheck as a null list, the same
            // as an empty response.
            todoFetchPlatforms.onChanged(null);
        }
    }

    /**
     * Marks and collects the ads of one pool that break a rule. An ad is taken only when all of
     * these hold: its platform has a rule; its ad id and position type are listed, or the list
     * holds -99 as a wildcard; its ECPM is strictly above the rule's ECPM; and it is not a bid or
     * server-bid ad unless the rule includes bids. Each taken ad is marked abnormal with remove
     * reason 2 and stored in filteredParams under its group id.
     */
    public static void filterRiskAds(Collection<? extends SortedSet<PoolEntry>> source,
                                     ArrayMap<String, AbnormalParamResp.AbnormalParam> filterParams,
                                     ArrayMap<String, AdLoader> filteredParams, String msg) {
        if (source == null || source.isEmpty()) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测：" + msg + "无缓存广告");
            return;
        }
        for (SortedSet<PoolEntry> sortedSet : source) {
            if (sortedSet == null) continue;
            for (PoolEntry poolEntry : sortedSet) {
                if (poolEntry == null) continue;
                AdLoader loader = poolEntry.loader;
                if (loader == null) continue;
                AdLog.log("ygsdk_AD_LOAD", "异常检测：" + msg + "广告信息=" + poolEntry.toString());
                // Ads without an ad source fall under the name EMPTY, which matches only a rule
                // whose platform is empty in any letter case.
                String platform = loader.getAdSource() != null ? loader.getAdSource().getPlatformName() : "EMPTY";
                if (!filterParams.containsKey(platform.toLowerCase())) {
                    AdLog.log("ygsdk_AD_LOAD", "异常检测：" + msg + "无需处理广告平台" + platform + ", 需要处理的广告源" + filterParams.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam config = filterParams.get(platform.toLowerCase());
                if (config == null) continue;

                // Example: adIds ["-99"] matches every ad id, while adIds ["101"] lets only ad id
                // 101 through.
                if (!(config.getAdIds().contains("-99") || config.getAdIds().contains(loader.getAdId()))) {
                    AdLog.log("ygsdk_AD_LOAD", "异常检测：" + msg + "无需处理代码位" + loader.getAdId());
                    continue;
                }
                if (!(config.getAdPosTypes().contains(-99) || config.getAdPosTypes().contains(loader.getAdPosType()))) {
                    AdLog.log("ygsdk_AD_LOAD", "异常检测：" + msg + "无需处理广告类型" + loader.getAdPosType());
                    continue;
                }
                // With a rule ECPM of 300, an ad at 300 is kept and one at 301 is removed.
                if (config.getEcpm() >= loader.getEcpm()) {
                    AdLog.log("ygsdk_AD_LOAD", "异常检测：" + msg + "无需处理ECPM " + loader.getEcpm() + "<=" + config.getEcpm());
                    continue;
                }
                // bid广告仅在includeBid时剔除
                if (config.isIncludeBid() || (!loader.isBidAd() && !loader.isServerBidAd())) {
                    String poolGroupId;
                    // An ad with no pool group falls back to its position id as the key.
                    if (TextUtils.isEmpty(loader.getPoolGroupId())) {
                        poolGroupId = loader.getPositionId();
                    } else {
                        poolGroupId = loader.getPoolGroupId();
                    }
                    AdLog.log("ygsdk_AD_LOAD", "异常检测：" + msg + "剔除广告" + poolGroupId);
                    loader.setAbnormal(true);
                    loader.setRemoveReason(2);
                    filteredParams.put(poolGroupId, loader);
                } else {
                    AdLog.log("ygsdk_AD_LOAD", "异常检测：" + msg + "无需处理bid广告");
                }
            }
        }
    }

    public static void reloadAds(Context context, ArrayMap<String, AdLoader> needReloadAds) {
        if (needReloadAds == null || needReloadAds.isEmpty()) return;
        for (String key : needReloadAds.keySet()) {
            AdLoader loader = needReloadAds.get(key);
            // Loaders that fail shouldReload stay marked abnormal but get no replacement.
            if (loader != null && shouldReload(loader)) {
                reloadAd(context, loader);
            }
        }
    }

    /**
     * Refuses a reload in these cases: the ad has no request context; the ad was filled from the
     * high-price pool, the bottom pool or the startup preload; or any of the four pools still
     * holds a cached ad for the request's position. A reload therefore happens only where nothing
     * else could serve the position.
     */
    public static boolean shouldReload(AdLoader loader) {
        if (loader == null || loader.getRequestContext() == null) return false;
        AdWorker params = loader.getRequestContext();
        if (params.isHighEcpmFill()) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测：广告[物理位" + loader.getPositionId() + "代码位" + loader.getAdId() + "]无需加载-来源于高价池");
            return false;
        }
        if (params.isFallbackPool()) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测：广告[物理位" + loader.getPositionId() + "代码位" + loader.getAdId() + "]无需加载-来源于兜底池");
            return false;
        }
        if (params.isRefreshFill()) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测：广告[物理位" + loader.getPositionId() + "代码位" + loader.getAdId() + "]无需加载-来源于启动预加载");
            return false;
        }
        if (AdCachePool.getNormalPoolFactory().peekNormalCache(params.getRequestPosId()) != null) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测：广告[物理位" + loader.getPositionId() + "代码位" + loader.getAdId() + "]无需加载-普通池有缓存");
            return false;
        }

        // The high-price pool is consulted only when the ad config is absent or its
        // checkCacheExpiry returns false.
        if (!(params.getAdConfig() != null && params.getAdConfig().checkCacheExpiry())
                && AdCachePool.getHighEcpmPoolFactory().peekHighEcpmCache(params.getVPosIdString(), true) != null) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测：广告[物理位" + loader.getPositionId() + "代码位" + loader.getAdId() + "]无需加载-高价池有缓存");
            return false;
        }

        if (AdCachePool.getAuxPoolFactory().peekSharedCache(params.getPosIdString(), params.getPosId(), params.getVAdPosId(), true) != null) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测：广告[物理位" + loader.getPositionId() + "代码位" + loader.getAdId() + "]无需加载-共享池有缓存");
            return false;
        }
        if (AdCachePool.getBottomPoolFactory().peekBottomCache(params.getAdPositionTypeString()) != null) {
            AdLog.log("ygsdk_AD_LOAD", "异常检测：广告[物理位" + loader.getPositionId() + "代码位" + loader.getAdId() + "]无需加载-兜底池有缓存");
            return false;
        }
        return true;
    }

    public static void reloadAd(Context context, AdLoader loader) {
        if (context == null || loader == null) return;
        AdLog.log("ygsdk_AD_LOAD", "异常检测：广告[物理位" + loader.getPositionId() + "]开始重新加载");
        AdEventListener adInfo = new AdEventListener(loader.getPositionId());
        // Loads anew by physical position id only; the removed loader's ad id is not passed on.
        new AdWorker(context, adInfo).load();
    }
}
