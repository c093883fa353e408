/*
 * Loads ad position configuration from the network and turns each JSON response into config beans,
 * which it hands back through callbacks. For an ad load, loadAd first asks PresetStrategyManager
 * for a preset config. If it gets one, that config is delivered at once; otherwise the network
 * request sends success to loadWithPreStrategy and failure to onRequestError. On success, the
 * server config may be swapped for the cached one, then passed to deliverConfig, and the result is
 * saved as the persistent or the temporary config. On failure, every error except a lost
 * connection falls back to the cached config, then to the preset, and only then reports a code and
 * message pair. A single shared instance is created lazily with double-checked locking.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPositionLoader {
    public static final String TAG = "AdController";
    /**
     * volatile is needed by the double-checked locking in getInstance so that no thread can see a
     * reference to a partly built instance.
     */
    public static volatile AdPositionLoader instance;
    public final Context context;
    public final AdNetController loader;
    public final BottomAdPoolLoader strategyCache;

    public AdPositionLoader(Context context) {
        // The application context is kept so that the long-lived singleton does not hold on to the
        // caller's context.
        this.context = context.getApplicationContext();
        loader = new AdNetController(this.context);
        strategyCache = new BottomAdPoolLoader();
    }

    /**
     * Only the first call uses the context argument; every later call returns the existing
     * instance and ignores it.
     */
    public static AdPositionLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AdPositionLoader.class) {
                if (instance == null) {
                    instance = new AdPositionLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求广告位信息列表
     */
    public void requestAdProdIds(RequestCallback<List<AdProdID2PosAdIDBean>> callback) {
        loader.loadPosList(response -> onAdProdIdResponse(callback, response), error -> onAdProdIdError(callback, error));
    }

    public static void onAdProdIdError(RequestCallback<List<AdProdID2PosAdIDBean>> callback, VolleyError error) {
        // The Volley error is dropped, so the caller gets a null message for a network failure and
        // for a missing "configs" array alike.
        callback.onFail(null);
    }

    public static void onAdProdIdResponse(RequestCallback<List<AdProdID2PosAdIDBean>> callback, JSONObject response) {
        // optJSONArray returns null when "configs" is absent or is not an array, and that case is
        // reported as a failure with a null message.
        JSONArray configs = response.optJSONArray("configs");
        if (configs == null) {
            callback.onFail(null);
        } else {
            List<AdProdID2PosAdIDBean> list = JSON.parseArray(configs.toString(), AdProdID2PosAdIDBean.class);
            callback.onSuccess(list);
        }
    }

    /**
     * 请求高价广告池配置
     */
    public void requestHighEcpmConfig(RequestCallback<HighEcpmPositionConfigBean> callback) {
        loader.loadRatePoolConfig(response -> onHighEcpmResponse(callback, response), error -> onHighEcpmError(callback, error));
    }

    public static void onHighEcpmError(RequestCallback<HighEcpmPositionConfigBean> callback, VolleyError error) {
        // getMessage may be null, so callers must accept a null failure message.
        callback.onFail(error.getMessage());
    }

    private void onHighEcpmResponse(RequestCallback<HighEcpmPositionConfigBean> callback, JSONObject response) {
        // Unlike the preload path, onSuccess is called here even when parsing yields null.
        HighEcpmPositionConfigBean bean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            // The four pool lists are changed in place before delivery, so the callback receives
            // beans whose nested items already carry their parent's fields.
            fillPoolConfigs(bean.poolConfigs);
            fillPoolConfigs(bean.errorPoolConfigs);
            fillPoolConfigs(bean.bottomAdPoolConfigs);
            fillPoolConfigs(bean.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(bean);
    }

    public void requestPreLoad(RequestCallback<PreLoadBean> callback) {
        loader.loadPreLoadList(response -> onPreLoadResponse(callback, response), error -> onPreLoadError(callback, error));
    }

    public static void onPreLoadError(RequestCallback<PreLoadBean> callback, VolleyError error) {
        callback.onFail(error.getMessage());
    }

    public static void onPreLoadResponse(RequestCallback<PreLoadBean> callback, JSONObject response) {
        PreLoadBean bean = JSON.parseObject(response.toString(), PreLoadBean.class);
        if (bean != null) {
            callback.onSuccess(bean);
        } else {
            // A null parse result becomes a failure with a fixed network-error message, not a null
            // success.
            callback.onFail("网络异常");
        }
    }

    /**
     * For each pool, the pool id is first copied into the cp and v position ids and the pool name
     * into the position name. This has to happen before propagateConfigItems, which reads those
     * getters. Items get a null product id and use the pool id as their position id.
     */
    public final void fillPoolConfigs(List<? extends PositionConfigBean> configs) {
        if (configs != null) {
            for (PositionConfigBean config : configs) {
                config.setCpAdPosId(config.getAdPoolId()); //保存cp侧广告位id到cpAdPosId
                config.setVAdPosId(config.getAdPoolId());
                config.setAdPosName(config.getAdPoolName());
                propagateConfigItems(null, config.getAdPoolId(), config, config.getAdConfig());
                propagateConfigItems(null, config.getAdPoolId(), config, config.getBidConfigs());
            }
        }
    }

    /**
     * Overwrites fields on every item from the parent bean; a null list is a no-op. Fields of an
     * item that are already set are replaced, including with nulls from the parent.
     */
    public final void propagateConfigItems(String adProductID,
            String adPoolId, PositionConfigBean parent,
            ArrayList<PositionConfigBean.PositionConfigItem> subConfigs) {
        if (subConfigs == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : subConfigs) {
            item.setVAdPosId(parent.getVAdPosId());
            item.setVadPosName(parent.getVadPosName());
            item.setAdProductID(adProductID);
            item.setAdPositionID(adPoolId);
            item.setStgId(parent.getStgId());
            item.setStgName(parent.getStgName());
            item.setCrowdId(parent.getCrowdId());
            item.setModuleId(parent.getModuleId());
            item.setModuleName(parent.getModuleName());
            item.setCpAdPosId(parent.getCpAdPosId());
            item.setAdPosName(parent.getAdPosName());
            item.setAdPositionType(parent.getAdPositionType());
            item.setAdPositionTypeName(parent.getAdPositionTypeName());
            // The parent's show limit becomes the item's maximum show count, under a different
            // name.
            item.setMaxShowCount(parent.getShowLimit());
            item.setEcpmLimit(parent.getEcpmLimit());
            item.setMuted(parent.getMuted());
            item.setIp(parent.getIp());
            item.setAutoStrategyId(parent.getAutoStrategyId());
            item.setAutoStrategyType(parent.getAutoStrategyType());
            item.setBidStrategyType(parent.getBidStrategyType());
            //标记是否加载预置缓存广告
            item.setUsePresetCache(parent.isUsePresetCache());
            item.setUseLocalStgReason(parent.getUseLocalStgReason());
        }
    }

    public void loadAd(final ConfigRequest request) {
        /**
         * 响应交给 loadWithPreStrategy 处理
         */
        Response.Listener<PositionConfigBean> localPreStgListener = config -> {
            loadWithPreStrategy(request, config);
        };
        /**
         * 请求失败时交给 onRequestError 处理
         */
        Response.ErrorListener errorLister = error -> onRequestError(request, error);

        PositionConfigBean tempConfig = null;
        AdLog.debug("ygsdk_AD_LOAD", "检查加载时是否使用预置策略");
        boolean needRequestAd = true;
        //先判断是否需要使用预置策略
        PresetResult holder = PresetStrategyManager.getInstance().checkPreset(request.getPosId(), request.getScene());
        if (holder.usePreset) {
            tempConfig = holder.getConfig();
            if (tempConfig != null) {
                needRequestAd = false;
                AdLog.debug("ygsdk_AD_LOAD", "物理位：" + request.getPosId() + " 首次开屏,优先使用预置策略");
                tempConfig.setUseLocalStgReason("业务指定用预置策略");
                tempConfig.setUsePresetCache(true);
                // Runs synchronously on the calling thread, so the callback can fire before loadAd
                // returns, and no network request is made.
                localPreStgListener.onResponse(tempConfig);

            }
        }

        if (needRequestAd) {
            loader.requestAdConfig(request, localPreStgListener, errorLister);
        }
    }

    private void loadWithPreStrategy(ConfigRequest request, PositionConfigBean config) {
        PositionConfigBean tempConfig = null;
        // Called for the position id before any cached config is read below.
        AdPositionConfigs.prepareConfig(request.getPosId());
        int type = config.getAdPositionType();
        // Only positive position types are marked; zero or negative types are skipped.
        if (type > 0) {
            FirstAdMarker.markPosType(config.getAdPositionType());
        }
        // Preset configs from loadAd also pass through here, so they are marked as server configs
        // too.
        config.setLocalCacheConfig(false); //标记为服务端下发类

        // When the server signals that the strategy is unchanged, the previously cached config
        // replaces the response. If nothing is cached, the server's own config is delivered
        // instead.
        if (config.isUsePreStg()) {
            AdLog.debug("ygsdk_AD_LOAD", "使用上一次广告缓存配置 " + request.getPosId());
            tempConfig = AdPositionConfigs.getCachedConfig(request.getPosId());
            if (tempConfig != null) {
                if (SceneAdSdk.isDebugMode()) {
                    AdLog.debug("ygsdk_AD_LOAD", "上一次广告缓存配置 " + JSON.toJSONString(tempConfig));
                }
                tempConfig.setUseLocalStgReason("stg策略相同，服务端不重复下发");
            }
        }

        deliverConfig(request, new PositionConfigCallback() {
            @Override
            public void onSuccess(PositionConfigBean result) {
                if (result != null) {
                    // Configs flagged as previous-strategy, first-stage bid or preset are stored
                    // only as the temporary config, so they never overwrite the persistent cache.
                    boolean needCache = checkNeedCache(AdPositionLoader.this, request, result);
                    if (needCache) {
                        AdLog.debug("ygsdk_AD_LOAD", "缓存广告位[" + request.getPosId() + "]配置");
                        AdPositionConfigs.saveConfig(request.getPosId(), result);
                    } else {
                        AdPositionConfigs.setTempConfig(request.getPosId(), result);
                    }
                }
                if (request.getCallback() != null) {
                    request.getCallback().onSuccess(result);
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (request.getCallback() != null) {
                    request.getCallback().onFail(code, error);
                }
            }
        }, tempConfig != null ? tempConfig : config);
    }

    private void onRequestError(ConfigRequest request, VolleyError error) {
        PositionConfigBean cacheConfig = null;
        // A NoConnectionError skips every fallback, so it always ends in onFail with code -500 and
        // the no-network message.
        if (!(error instanceof NoConnectionError)) {
            // The second stage of a bid request never uses the cache or the preset.
            if (!request.isBidSecondStage()) {
                cacheConfig = AdPositionConfigs.getCachedConfig(request.getPosId());
                if (cacheConfig == null) {
                    AdLog.debug("ygsdk_NET_REQUEST", "网络请求失败，尝试使用本地预置策略 " + error.getClass().getSimpleName());
                    // The preset is looked up with scene 0 rather than the request's scene.
                    cacheConfig = PresetStrategyManager.getInstance().getPreset(request.getPosId(), 0).getConfig();
                    if (cacheConfig == null) {
                        AdLog.debug("ygsdk_NET_REQUEST", "没有找到适合[" + request.getPosId() + "]的本地预置策略");
                    }
                } else {
                    AdLog.debug("ygsdk_NET_REQUEST", "网络请求失败，使用缓存策略");
                }
            }else {
                AdLog.error("ygsdk_AD_LOAD","广告接口请求失败，Bid实时算法第二段，不使用缓存配置, error:" + error);
            }
        }

        // The reason is built even when a fallback config exists and is stored on it as
        // "code-message"; for example, a timeout gives "500-接口请求超时".
        Pair<Integer, String> reason = buildErrorPair(error);

        if (cacheConfig != null) {
            //标记为本地缓存类
            cacheConfig.setLocalCacheConfig(true);
            cacheConfig.setUseLocalStgReason(reason.first + "-" + reason.second);
            deliverConfig(request, request.getCallback(), cacheConfig);
            // Set after deliverConfig, so the request callback runs before the temporary config is
            // updated.
            AdPositionConfigs.setTempConfig(request.getPosId(), cacheConfig);
            return;
        }
        if (request.getCallback() != null) {
            request.getCallback().onFail(reason.first, reason.second);
        }
    }

    /**
     * Maps the error to a code and text: YGServerError keeps its own code and gets a server
     * prefix; ParseError keeps -500 and appends each stack frame after ";"; TimeoutError gives
     * 500; NoConnectionError gives -500 with the no-network text; anything else gives -1 with
     * "ClassName:message".
     */
    public final Pair<Integer, String> buildErrorPair(VolleyError error) {
        String errorReason = error.getClass().getSimpleName() + ":" + error.getMessage();
        int errorCode = -500;
        if (error instanceof YGServerError) {
            errorReason = "服务器异常" + ":" + errorReason;
            errorCode = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder builder = new StringBuilder();
            builder.append("解析失败：");
            for (StackTraceElement element : error.getStackTrace()) {
                builder.append(";")
                        .append(element.toString());
            }
            errorReason += builder.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorReason = "接口请求超时";
        } else if (error instanceof NoConnectionError) {
            errorReason = "无网络";
        } else {
            errorCode = -1;
        }
        return new Pair<>(errorCode, errorReason);
    }

    public final void deliverConfig(ConfigRequest adRequest, PositionConfigCallback callback, PositionConfigBean config) {
        // Prediction is requested before the null-callback check, so it happens even when nobody
        // receives the config.
        if (config != null && config.isAlgStrategy()) {
            LaunchCounter.getInstance().requestPredict();
        }
        if (callback == null) {
            return;
        }
        // A null or empty config always becomes failure code -1, so callers never receive an empty
        // config on success.
        if (config == null || config.isEmpty()) {
            callback.onFail(-1, "没有广告规则配置");
            return;
        }
        // An empty ip is filled with the strategy manager's request id before the fields are
        // copied to the items.
        if (TextUtils.isEmpty(config.getIp())) {
            config.setIp(AdStrategyManager.getInstance().getRequestId());
        }
        // Here items get the request's product id and position id, whereas fillPoolConfigs passes
        // null and the pool id.
        propagateConfigItems(adRequest.getProductId(), adRequest.getPosId(), config, config.getAdConfig());
        propagateConfigItems(adRequest.getProductId(), adRequest.getPosId(), config, config.getBidConfigs());
        callback.onSuccess(config);
    }

    public static boolean checkNeedCache(AdPositionLoader position, ConfigRequest request, PositionConfigBean tempConfig) {
        return position.needsCache(request, tempConfig);
    }

    /**
     * Caching is skipped when any one of three flags holds. For example, a bid strategy with a
     * null or empty bid list is a first-stage config and is not cached, while the same strategy
     * with a non-empty bid list is cached. Only two of the three skip reasons are logged.
     */
    public final boolean needsCache(ConfigRequest request, PositionConfigBean tempConfig) {
        boolean needCache = true;
        //使用Bid策略且请求未带Bid列表时，为第一段Bid配置
        boolean isFirstStageBid = tempConfig.isBidStrategy()
                && (request.getBidList() == null || request.getBidList().size() == 0);
        //如果使用的是上一次广告配置，就不需要再更新缓存了
        boolean needMarkUsePreStrategy = tempConfig.isUsePreStg();

        boolean usePresetCache = tempConfig.isUsePresetCache();
        if (needMarkUsePreStrategy || isFirstStageBid || usePresetCache) {
            needCache = false;
        }
        if (AdLog.isDebug()) {
            if (!needCache) {
                if (needMarkUsePreStrategy) {
                    AdLog.debug("ygsdk_AD_LOAD", "广告位[" + request.getPosId() + "]返回isUsePreStg:true，使用上一次的缓存配置");
                } else if (isFirstStageBid) {
                    AdLog.debug("ygsdk_AD_LOAD", "广告位[" + request.getPosId() + "]实时Bid算法策略，第一段返回的Bid配置不需要缓存");
                }
            }
        }
        return needCache;
    }

}
