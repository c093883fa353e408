/*
 * Builds analytics events for ad loading, display, clicks, installs, cache use and bidding, and
 * uploads them through EventTracker. Each static report method fills an org.json JSONObject from a
 * StatisticsAdBean or AdGetStatBean, using shared helpers that add placement, strategy, bid, limit
 * and extra fields. It then passes the payload to the singleton's trackAdEvent or trackEvent.
 * buildEventProps wraps every payload with device properties cached when the singleton is built,
 * plus network type, user city and an insertion timestamp. Impression and click events are also
 * handed to AdEventDispatcher. Source-request events first pass a sampling and error-message
 * filter that can drop them.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.blankj.utilcode.util.JsonUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatReporter {

    /**
     * Device properties computed once, when the instance is built, and shared by every event;
     * buildDeviceProps returns an unmodifiable map, so buildEventProps copies it into a fresh
     * JSONObject instead of adding to it.
     */
    public final Map<String, Object> commonProps = buildDeviceProps();

    /**
     * Runs the source-request report on ThreadUtil's executor rather than the caller's thread. The
     * lambda keeps a reference to the bean rather than a snapshot, so fields the caller changes
     * before the task runs show up in the report.
     */
    public static void reportSourceRequestAsync(final StatisticsAdBean adEcpmResult, final int resultCode, final String resultInfo) {
        ThreadUtil.execute(() -> reportSourceRequestDelegate(adEcpmResult, resultCode, resultInfo));
    }

    public static void reportSourceRequestDelegate(StatisticsAdBean adEcpmResult, int resultCode, String resultInfo) {
        reportSourceRequest(adEcpmResult, resultCode, resultInfo);
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialised, which happens
     * on the first getInstance call. That is also when buildDeviceProps runs, so
     * SceneAdSdk.getApplication() must already return the application by then.
     */
    public static class InstanceHolder {

        public static final AdStatReporter INSTANCE = new AdStatReporter();

        public static AdStatReporter getInstance() {
            return INSTANCE;
        }

    }

    public AdStatReporter() {
    }

    /**
     * Every static report method goes through this accessor, so they all share one set of cached
     * device properties.
     */
    public static AdStatReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Adds the bean's caller-supplied event data to the payload by calling DeviceUtil.merge with
     * the payload as the second argument, the same argument order buildEventProps uses when it
     * folds a payload into the outgoing properties. Most report methods call this after their own
     * fields, just before sending.
     */
    public static void putExtraProps(JSONObject jo, StatisticsAdBean adEcpmResult) {
        if (adEcpmResult.getEventDataJsonObject() != null) {
            DeviceUtil.merge(adEcpmResult.getEventDataJsonObject(), jo);
        }
    }

    /**
     * Copies the limit settings of a position config onto the bean, where putLimitFields and
     * reportUnitRequest later read them.
     */
    public static void applyLimitConfig(StatisticsAdBean adEcpmResult, PositionConfigBean adConfig) {
        // Limit type is 7 when a limit strategy string is present and 0 otherwise. This is the
        // only branch here that clears a previous value; the ad-id and platform lists below are
        // copied only when non-empty, so an empty list in the config leaves whatever the bean
        // already held.
        if (!TextUtils.isEmpty(adConfig.getLimitStg())) {
            AdLog.debug("ygsdk_AD_LOADER_INTERCEPT", "setLimitStg " + adConfig.getLimitStg());
            adEcpmResult.setLimitStg(adConfig.getLimitStg());
            adEcpmResult.setLimitType(7);
        } else {
            adEcpmResult.setLimitType(0);
        }
        // The fastjson serialisation for the log runs only in debug mode, which saves the
        // conversion cost in release builds.
        if (adConfig.getLimitAdId() != null && adConfig.getLimitAdId().size() > 0) {
            if (SceneAdSdk.isDebugMode()) {
                AdLog.debug("ygsdk_AD_LOADER_INTERCEPT", "setLimitAdId " + JSON.toJSONString(adConfig.getLimitAdId()));
            }
            adEcpmResult.setLimitAdId(adConfig.getLimitAdId());
        }

        if (adConfig.getLimitPlatform() != null && adConfig.getLimitPlatform().size() > 0) {
            if (SceneAdSdk.isDebugMode()) {
                AdLog.debug("ygsdk_AD_LOADER_INTERCEPT", "setLimitPlatform " + JSON.toJSONString(adConfig.getLimitPlatform()));
            }
            adEcpmResult.setLimitPlatform(adConfig.getLimitPlatform());
        }
    }

    /**
     * Serialises the error bean with fastjson, then reparses the text as an org.json object
     * because trackAdEvent accepts only that type. If the reparse fails, the stack trace is
     * printed and no event is sent.
     */
    public static void reportSceneError(AdErrorBean adErrorBean) {
        // A SimplePropertyPreFilter built with only the class and no included names accepts every
        // property, so all bean properties are written.
        String jsonString = JSON.toJSONString(adErrorBean, new SimplePropertyPreFilter(adErrorBean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            AdStatReporter.getInstance().trackAdEvent("sceneadsdk_new_error_event", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the start of an ad request with only position, session, project tag and sub-package
     * flag. The upload sits outside the try, so a failing put still sends whatever keys were
     * written before it.
     */
    public static void reportAdStart(StatisticsAdBean adEcpmResult) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("adpos_id", adEcpmResult.getAdposId());
            jo.put("session_id", adEcpmResult.getSessionId());
            jo.put("project_id", AdStrategyManager.getInstance().getStrategyTag());
            jo.put("is_sub_package", SceneAdSdk.getConfig().isSubPackage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Extra props are merged after the fixed keys.
        AdStatReporter.putExtraProps(jo, adEcpmResult);
        AdStatReporter.getInstance().trackAdEvent("Mustang_ad_start", jo);
    }

    /**
     * Reports an interception with the given limit type. A null bean returns without sending, and
     * a JSONException anywhere skips the upload, because trackAdEvent sits inside the try.
     */
    public static void reportLimit(StatisticsAdBean adEcpmResult, int limitType) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            jo.put("take", adEcpmResult.getTake());
            jo.put("limit_type", limitType);
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_ad_limit", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes each limit field only when it holds a value: limit_stg for a non-empty string,
     * limit_placement and limit_source_id for non-null, non-empty lists. The exception propagates
     * so that the caller's own try block decides whether the event is still sent.
     */
    public static void putLimitFields(JSONObject jo, StatisticsAdBean adEcpmResult) throws JSONException {
        if (!TextUtils.isEmpty(adEcpmResult.getLimitStg())) {
            jo.put("limit_stg", adEcpmResult.getLimitStg());
        }
        if (adEcpmResult.getLimitAdId() != null && adEcpmResult.getLimitAdId().size() > 0) {
            jo.put("limit_placement", adEcpmResult.getLimitAdId());
        }
        if (adEcpmResult.getLimitPlatform() != null && adEcpmResult.getLimitPlatform().size() > 0) {
            jo.put("limit_source_id", adEcpmResult.getLimitPlatform());
        }
    }

    /**
     * Unlike the other report methods, a null bean is logged as an error before returning. The
     * placement id is logged before the payload is built, so it appears even when building later
     * fails.
     */
    public static void reportCacheLimit(StatisticsAdBean adEcpmResult, int cacheLimitType) {
        if (adEcpmResult == null) {
            AdLog.error("ygsdk_AD_LOADER_INTERCEPT", "上报埋点：Mustang_ad_cache_limit 异常：statisticsAdBean == null");
            return;
        }
        AdLog.info("ygsdk_AD_LOADER_INTERCEPT", "开始上报埋点：Mustang_ad_cache_limit[" + adEcpmResult.getPlacementId() + "]");
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            jo.put("take", adEcpmResult.getTake());
            // The cache limit type is sent as a string, whereas reportLimit sends limit_type as a
            // number; backend consumers see different JSON types for the two fields.
            jo.put("cache_limit_type", String.valueOf(cacheLimitType));
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_ad_cache_limit", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a rewarded-ad click with request count, request type and timing. take comes from the
     * bean's click duration, not from the load duration used by the request events.
     */
    public static void reportClickRewarded(StatisticsAdBean adEcpmResult) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("unit_request_num", adEcpmResult.getUnitRequestNum());
            jo.put("unit_request_type", adEcpmResult.getUnitRequestType());
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            jo.put("take", adEcpmResult.getClickTake());
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_click_rewarded", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as reportClickRewarded, but take is the bean's rewarded-close duration and the
     * event name differs.
     */
    public static void reportRewardedClose(StatisticsAdBean adEcpmResult) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("unit_request_num", adEcpmResult.getUnitRequestNum());
            jo.put("unit_request_type", adEcpmResult.getUnitRequestType());
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            jo.put("take", adEcpmResult.getRewardedCloseTake());
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_ad_rewarded_close", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a non-ad event: builds the full property set and uploads it. A JSONException during
     * building is swallowed, so the event is silently lost.
     */
    public void trackEvent(String eventName, JSONObject jo) {
        try {
            JSONObject joProp = buildEventProps(eventName, jo);
            EventTracker.getInstance(SceneAdSdk.getApplication()).uploadEvent(eventName, joProp);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same as trackEvent, and additionally forwards impression and click events to
     * AdEventDispatcher with the fully built properties. Upload happens first, so a dispatch
     * failure cannot stop the upload.
     */
    public void trackAdEvent(String eventName, JSONObject jo) {
        JSONObject joProp;
        try {
            joProp = buildEventProps(eventName, jo);
            EventTracker.getInstance(SceneAdSdk.getApplication()).uploadEvent(eventName, joProp);
            // Exact string matches only; the impression-error event sent by reportImpression is
            // not dispatched.
            if (eventName.equals("Mustang_ad_impression") || eventName.equals("Mustang_ad_click")) {
                AdEventDispatcher.getInstance().dispatch(SceneAdSdk.getApplication(), eventName, joProp);
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Table read by matchesErrorMessage: an error code maps to the message text that lets a
     * filtered source-request event through. It is a public mutable HashMap filled once in the
     * static block below.
     */
    public static final Map<Integer, String> errorMessages = new HashMap<>();

    static {

        // Entry 20001 holds two alternatives joined by the separator, and 200 holds an empty
        // string, which matchesErrorMessage treats as matching any message.
        errorMessages.put(310001, "appid不存在");
        errorMessages.put(40021, "apk签名SHA1值与媒体平台录入的SHA1不一致");
        errorMessages.put(40006, "广告位ID不合法");
        errorMessages.put(40004, "视频资源缓存失败");
        errorMessages.put(40003, "广告数据为空");
        errorMessages.put(20001, "该代码位设置了底价，此次出价未过底价XMILESOR因屏蔽导致的广告填充不足，请优化平台中该代码位的屏蔽内容。如关键词屏蔽和包名屏蔽是否过多");
        errorMessages.put(6000, "未知错误，详细码：102006");
        errorMessages.put(5004, "没有广告");
        errorMessages.put(200, "");
    }

    // "XMILESOR" separates alternative messages registered for one code
    public static boolean matchesErrorMessage(int errorCode, String errorMessage) {
        // Unknown codes never match. Worked cases: (5004, the stored text) gives true; (5004, any
        // other text) gives false; 200 with any text gives true because its stored text is empty;
        // 20001 matches either of its two alternatives exactly.
        if (errorMessages.containsKey(errorCode)) {
            String message = errorMessages.get(errorCode);
            if (TextUtils.isEmpty(message)) {
                return true;
            }
            if (message == null) {
                return false;
            }
            // split treats the separator as a regular expression; it has no special characters, so
            // it splits on the literal text. Each piece is compared with equals, so case and
            // whitespace must match exactly.
            if (message.contains("XMILESOR")) {
                String[] split = message.split("XMILESOR");
                for (String s : split) {
                    if (s.equals(errorMessage)) {
                        return true;
                    }
                }
            } else if (message.equals(errorMessage)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uploads a source-request event unless one of two gates drops it. In debug mode a dropped
     * event is logged with the payload it would have carried and a marker that names the reason,
     * so the drop can be traced.
     */
    public static void reportSourceRequest(StatisticsAdBean adEcpmResult, int resultCode, String resultInfo) {
        if (adEcpmResult == null) {
            return;
        }
        // First gate: the bean's upload flag, decided before this call. When it is false, nothing
        // is uploaded for any result code.
        if (!adEcpmResult.getIsSourceRequestUpload()) {
            if (SceneAdSdk.isDebugMode()) {
                try {
                    JSONObject jo = new JSONObject();
                    putCommonAdProps(adEcpmResult, jo);
                    jo.put("result_code", resultCode);
                    jo.put("result_info", resultInfo);
                    jo.put("start_request_time", adEcpmResult.getStartRequestTime());
                    jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
                    jo.put("take", adEcpmResult.getTake());
                    if (adEcpmResult.getPriceTake() > 0) {
                        jo.put("price_take", adEcpmResult.getPriceTake());
                    }
                    if (adEcpmResult.getMaterialTake() > 0) {
                        jo.put("material_take", adEcpmResult.getMaterialTake());
                    }
                    JSONObject joProp = new JSONObject();
                    joProp.put("事件拦截", "不满足上传几率");
                    joProp.put("Mustang_ad_source_request", jo);
                    AdLog.info(statsTag, JsonUtils.formatJson(joProp.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Second gate applies only to stg type "3" or "6". getStgType is dereferenced directly, so
        // it must be non-null here.
        if (adEcpmResult.getStgType().equals("3") || adEcpmResult.getStgType().equals("6")) {
            // Bidding sources skip the message check: a priority of exactly "bid" only logs and
            // falls through to the upload.
            if (!"bid".equals(adEcpmResult.getPriority())) {
                // Non-bid requests in these pools are uploaded only when the code and message
                // match the errorMessages table. Example: stg type "3", code 5004 with its stored
                // message, is sent; code 5004 with any other text is dropped.
                if (!matchesErrorMessage(resultCode, resultInfo)) {
                    if (SceneAdSdk.isDebugMode()) {
                        try {
                            JSONObject jo = new JSONObject();
                            putCommonAdProps(adEcpmResult, jo);
                            jo.put("result_code", resultCode);
                            jo.put("result_info", resultInfo);
                            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
                            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
                            jo.put("take", adEcpmResult.getTake());
                            if (adEcpmResult.getPriceTake() > 0) {
                                jo.put("price_take", adEcpmResult.getPriceTake());
                            }
                            if (adEcpmResult.getMaterialTake() > 0) {
                                jo.put("material_take", adEcpmResult.getMaterialTake());
                            }
                            JSONObject joProp = new JSONObject();
                            joProp.put("事件拦截", "高价池请求事件拦击不上传");
                            joProp.put("Mustang_ad_source_request", jo);
                            AdLog.info(statsTag, JsonUtils.formatJson(joProp.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            } else {
                AdLog.debug(statsTag, "高价池/兜底池 Bidding不需要拦截请求事件");
            }
        }
        // Reached when both gates pass or do not apply. price_take and material_take appear only
        // when positive, and cache_price only when non-null, so a zero or missing value leaves the
        // key out.
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("result_code", resultCode);
            jo.put("result_info", resultInfo);
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            jo.put("take", adEcpmResult.getTake());
            if (adEcpmResult.getPriceTake() > 0) {
                jo.put("price_take", adEcpmResult.getPriceTake());
            }
            if (adEcpmResult.getMaterialTake() > 0) {
                jo.put("material_take", adEcpmResult.getMaterialTake());
            }
            if (adEcpmResult.getCachePrice() != null) {
                jo.put("cache_price", adEcpmResult.getCachePrice());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getBidType())) {
                jo.put("bid_type", adEcpmResult.getBidType());
            }
            // false leaves out wf_count, which reportImpression and reportUnitRequest include.
            putBidProps(jo, adEcpmResult, false);
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_ad_source_request", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Install-start, install-finish, download-start and download-finish all send only the common
     * ad props plus extras. putCommonAdProps catches its own JSONException, so no try is needed
     * here.
     */
    public static void reportInstallStart(StatisticsAdBean adEcpmResult) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        putCommonAdProps(adEcpmResult, jo);
        AdStatReporter.putExtraProps(jo, adEcpmResult);
        AdStatReporter.getInstance().trackAdEvent("Mustang_install_start", jo);
    }

    public static void reportInstallFinish(StatisticsAdBean adEcpmResult) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        putCommonAdProps(adEcpmResult, jo);
        AdStatReporter.putExtraProps(jo, adEcpmResult);
        AdStatReporter.getInstance().trackAdEvent("Mustang_install_finish", jo);
    }

    /**
     * take is the bean's install duration. adpool_adpos_id is added only when non-null.
     */
    public static void reportInstallSuccess(StatisticsAdBean adEcpmResult) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("unit_request_num", adEcpmResult.getUnitRequestNum());
            jo.put("unit_request_type", adEcpmResult.getUnitRequestType());
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            if (adEcpmResult.getAdpoolAdposId() != null) {
                jo.put("adpool_adpos_id", adEcpmResult.getAdpoolAdposId());
            }
            jo.put("take", adEcpmResult.getInstallTake());
            jo.put("is_install", adEcpmResult.getIsInstall());
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_install_success", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportDownloadStart(StatisticsAdBean adEcpmResult) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        putCommonAdProps(adEcpmResult, jo);
        AdStatReporter.putExtraProps(jo, adEcpmResult);
        AdStatReporter.getInstance().trackAdEvent("Mustang_download_start", jo);
    }

    public static void reportDownloadFinish(StatisticsAdBean adEcpmResult) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        putCommonAdProps(adEcpmResult, jo);
        AdStatReporter.putExtraProps(jo, adEcpmResult);
        AdStatReporter.getInstance().trackAdEvent("Mustang_download_finish", jo);
    }

    /**
     * check_click_same_position is added only when the bean's flag is non-null; otherwise the key
     * is absent, not false.
     */
    public static void reportAdClose(StatisticsAdBean adEcpmResult) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("unit_request_num", adEcpmResult.getUnitRequestNum());
            jo.put("unit_request_type", adEcpmResult.getUnitRequestType());
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            jo.put("take", adEcpmResult.getCloseTake());
            if (adEcpmResult.getIsCilckSame() != null) {
                jo.put("check_click_same_position", adEcpmResult.getIsCilckSame());
            }
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_ad_close", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries the install fields (take from the install duration, is_install) as well as the
     * click-position check. The resulting event is one of the two that trackAdEvent also
     * dispatches.
     */
    public static void reportClick(StatisticsAdBean adEcpmResult) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("unit_request_num", adEcpmResult.getUnitRequestNum());
            jo.put("unit_request_type", adEcpmResult.getUnitRequestType());
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            if (adEcpmResult.getAdpoolAdposId() != null) {
                jo.put("adpool_adpos_id", adEcpmResult.getAdpoolAdposId());
            }
            jo.put("take", adEcpmResult.getInstallTake());
            jo.put("is_install", adEcpmResult.getIsInstall());
            if (adEcpmResult.getIsCilckSame() != null) {
                jo.put("check_click_same_position", adEcpmResult.getIsCilckSame());
            }
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_ad_click", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the richest payload: show details, cache pool state, counts of impressions today and
     * in total, device checks and bid fields. The result code picks the event name, and
     * adGetStatBean is optional.
     */
    public static void reportImpression(StatisticsAdBean adEcpmResult, AdGetStatBean adGetStatBean, int resultCode, String resultInfo) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("result_code", resultCode);
            jo.put("result_info", resultInfo);
            if (!TextUtils.isEmpty(adEcpmResult.getCachePoolStrWhenAdShow())) {
                jo.put("cache_pool_status", adEcpmResult.getCachePoolStrWhenAdShow());
            }
            jo.put("impression_type", adEcpmResult.getImpressionType());
            jo.put("impression_order", adEcpmResult.getImpressionOrder());
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            if (adEcpmResult.getAdpoolAdposId() != null) {
                jo.put("adpool_adpos_id", adEcpmResult.getAdpoolAdposId());
            }
            jo.put("take", adEcpmResult.getImpressionTake());
            // -1 marks an absent cache ecpm, so the key is written only for other values.
            if (adEcpmResult.getAdPoolCachePlacementEcpm() != -1) {
                jo.put("cache_placement_ecpm", adEcpmResult.getAdPoolCachePlacementEcpm());
            }
            if (adEcpmResult.getGetTake() > 0) {
                jo.put("get_take", adEcpmResult.getGetTake());
            }
            jo.put("is_local_stg", adEcpmResult.getIsUseLocalStg());
            if (!TextUtils.isEmpty(adEcpmResult.getFetchLocalStgReason())) {
                jo.put("local_reasons", adEcpmResult.getFetchLocalStgReason());
            }
            // A null adGetStatBean only leaves out M_session_id and is_fill. It does not stop the
            // event.
            if (adGetStatBean != null) {
                if (!TextUtils.isEmpty(adGetStatBean.getSessionId())) {
                    jo.put("M_session_id", adGetStatBean.getSessionId());
                }
                if (adGetStatBean.getFillFlag() != null) {
                    jo.put("is_fill", adGetStatBean.getFillFlag());
                }
            }
            jo.put("today_imp_times", adEcpmResult.getTodayImpTimes());
            jo.put("total_imp_times", adEcpmResult.getTotalImpTimes());
            if (adEcpmResult.getIsShowWithView() != null) {
                jo.put("check_show_with_view", adEcpmResult.getIsShowWithView());
            }
            if (adEcpmResult.getIsSameResource() != null) {
                jo.put("check_same_resource", adEcpmResult.getIsSameResource());
            }
            // The developer-setting, USB-debug and VPN checks are queried fresh for each
            // impression rather than cached with the device properties.
            jo.put("check_is_devsetting", DevSettingChecker.isDevSettingEnabled(SceneAdSdk.getApplication()));
            jo.put("check_is_usbdebug", DevSettingChecker.isUsbDebugEnabled(SceneAdSdk.getApplication()));
            jo.put("check_is_vpn", VpnChecker.isVpnActive());
            if (adEcpmResult.getCachePrice() != null) {
                jo.put("cache_price", adEcpmResult.getCachePrice());
            }
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            // Called after putExtraProps, so the bid keys written here replace any same-named keys
            // the merge added.
            AdStatReporter.putBidProps(jo, adEcpmResult, true);
            // For source "meteor" with a positive loss ecpm, ad_ecpm_number written by
            // putCommonAdProps is overwritten with that value. At 0 or below, the common value
            // stays.
            if ("meteor".equals(adEcpmResult.getSourceId())) {
                if (adEcpmResult.getMeteorLossEcpm() > 0) {
                    jo.put("ad_ecpm_number", adEcpmResult.getMeteorLossEcpm());
                }
            }
            // Only code 200 is sent as Mustang_ad_impression, and that is the name trackAdEvent
            // forwards to AdEventDispatcher. Any other code, for example 5004, goes out as
            // Mustang_ad_impression_error and is not dispatched.
            if (resultCode == 200) {
                AdStatReporter.getInstance().trackAdEvent("Mustang_ad_impression", jo);
            } else {
                AdStatReporter.getInstance().trackAdEvent("Mustang_ad_impression_error", jo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a failed ad load with strategy, config result and auto-strategy fields. error_info
     * repeats config_result_message. The upload is outside the try, so a failing put still sends
     * the keys written before it.
     */
    public static void reportAdError(StatisticsAdBean adEcpmResult) {
        JSONObject jo = new JSONObject();
        try {
            putAdPosProps(adEcpmResult, jo);
            jo.put("stg_id", adEcpmResult.getStgId());
            jo.put("stg_name", adEcpmResult.getStgName());
            jo.put("config_result_code", adEcpmResult.getConfigResultCode());
            jo.put("config_result_message", adEcpmResult.getConfigResultMessage());
            jo.put("error_info", adEcpmResult.getConfigResultMessage());
            jo.put("ad_error", adEcpmResult.getAdError());
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            jo.put("take", adEcpmResult.getTake());
            jo.put("session_id", adEcpmResult.getSessionId());
            jo.put("auto_stg_type", adEcpmResult.getAutoStrategyType());
            jo.put("auto_stg", adEcpmResult.getAutoStrategyVersion());
            putLimitFields(jo, adEcpmResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Extras are merged and the event sent even when building stopped early on an exception.
        AdStatReporter.putExtraProps(jo, adEcpmResult);
        AdStatReporter.getInstance().trackAdEvent("Mustang_ad_error", jo);
    }

    /**
     * Overload that needs no bean: it sends only position and session ids, through trackEvent, so
     * nothing is dispatched.
     */
    public static void reportAdStart(String adposId, String sessionId) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("adpos_id", adposId);
            jo.put("session_id", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatReporter.getInstance().trackEvent("M_show_start", jo);
    }

    /**
     * Reports the config request outcome: strategy, crowd, module and config result, plus the
     * limit fields. It is sent even if an earlier put throws.
     */
    public static void reportConfigRequest(StatisticsAdBean adEcpmResult) {
        JSONObject jo = new JSONObject();
        try {
            putAdPosProps(adEcpmResult, jo);
            jo.put("stg_type", adEcpmResult.getStgType());
            jo.put("stg_id", adEcpmResult.getStgId());
            jo.put("stg_name", adEcpmResult.getStgName());
            jo.put("crowd_pack_id", adEcpmResult.getCrowdId());
            jo.put("ad_module", adEcpmResult.getAdModule());
            jo.put("ad_module_name", adEcpmResult.getAdModuleName());
            jo.put("config_result_code", adEcpmResult.getConfigResultCode());
            jo.put("config_result_message", adEcpmResult.getConfigResultMessage());
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            jo.put("take", adEcpmResult.getTake());
            jo.put("session_id", adEcpmResult.getSessionId());
            AdStatReporter.putLimitFields(jo, adEcpmResult);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatReporter.putExtraProps(jo, adEcpmResult);
        AdStatReporter.getInstance().trackAdEvent("Mustang_ad_config_request", jo);
    }

    /**
     * Reports one ad unit request, with explicit start, finish and take values in place of the
     * bean's timings. A JSONException anywhere skips the upload.
     */
    public static void reportUnitRequest(StatisticsAdBean adEcpmResult, long start, long finish, long take) {
        JSONObject jo = new JSONObject();
        try {
            putAdPosProps(adEcpmResult, jo);
            putBidProps(jo, adEcpmResult, true);
            jo.put("source_id", adEcpmResult.getSourceId());
            jo.put("placement_id", adEcpmResult.getPlacementId());
            jo.put("stg_id", adEcpmResult.getStgId());
            jo.put("stg_name", adEcpmResult.getStgName());
            jo.put("crowd_pack_id", adEcpmResult.getCrowdId());
            jo.put("ad_module", adEcpmResult.getAdModule());
            jo.put("ad_module_name", adEcpmResult.getAdModuleName());
            jo.put("stg_type", adEcpmResult.getStgType());
            // With no fill, ecpm values are forced to 0. Example: fillCount 0 sends 0 and 0
            // whatever getAdEcpm returns; fillCount 2 sends the bean's two ecpm values.
            final int fillCount = adEcpmResult.getFillCount();
            jo.put("fill_count", fillCount);
            if (fillCount == 0) {
                jo.put("ad_ecpm_number", 0);
                jo.put("ad_ecpm_real", 0);
            } else {
                jo.put("ad_ecpm_number", adEcpmResult.getAdEcpm());
                jo.put("ad_ecpm_real", adEcpmResult.getAdEcpmReveal());
            }
            jo.put("unit_request_num", adEcpmResult.getUnitRequestNum());
            jo.put("unit_request_type", adEcpmResult.getUnitRequestType());
            jo.put("priority", adEcpmResult.getPriority());
            jo.put("weight", adEcpmResult.getWeight());
            jo.put("best_waiting", adEcpmResult.getStratifyBestWaiting());
            jo.put("start_request_time", start);
            jo.put("finish_request_time", finish);
            jo.put("take", take);
            jo.put("session_id", adEcpmResult.getSessionId());
            jo.put("is_local_config", adEcpmResult.getIsUsePresetStrategy());
            jo.put("cache_placement_id", adEcpmResult.getCachePlacementId());
            jo.put("cache_source_id", adEcpmResult.getCacheSourceId());
            // The cached and current placement ecpm keys are left out when their value is -1, the
            // absent marker used throughout this class.
            if (adEcpmResult.getCachePlacementEcpm() != -1) {
                jo.put("cache_placement_ecpm", adEcpmResult.getCachePlacementEcpm());
            }
            jo.put("cache_placement_priority", adEcpmResult.getCachePlacementPriority());
            jo.put("current_placement_id", adEcpmResult.getCurrentPlacementId());
            jo.put("current_source_id", adEcpmResult.getCurrentSourceId());
            if (adEcpmResult.getCurrentPlacementEcpm() != -1) {
                jo.put("current_placement_ecpm", adEcpmResult.getCurrentPlacementEcpm());
            }
            jo.put("current_placement_priority", adEcpmResult.getCurrentPlacementPriority());
            if (adEcpmResult.getCacheTake() > 0) {
                jo.put("cache_take", adEcpmResult.getCacheTake());
            }
            jo.put("limit_type", adEcpmResult.getLimitType());
            if (!TextUtils.isEmpty(adEcpmResult.getLimitStg())) {
                jo.put("limit_stg", adEcpmResult.getLimitStg());
            }
            if (adEcpmResult.getLimitAdId() != null && adEcpmResult.getLimitAdId().size() > 0) {
                jo.put("limit_placement", adEcpmResult.getLimitAdId());
            }
            if (adEcpmResult.getLimitPlatform() != null && adEcpmResult.getLimitPlatform().size() > 0) {
                jo.put("limit_source_id", adEcpmResult.getLimitPlatform());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getMSessionId())) {
                jo.put("M_session_id", adEcpmResult.getMSessionId());
            }
            jo.put("preload_type", adEcpmResult.getPreloadType());
            jo.put("is_predict", adEcpmResult.getIsPredict());
            if (!TextUtils.isEmpty(adEcpmResult.getPredictEcpm())) {
                jo.put("predict_ecpm", adEcpmResult.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getPredictId())) {
                jo.put("predict_id", adEcpmResult.getPredictId());
            }
            if (adEcpmResult.getHasAutoConfig() != null) {
                jo.put("has_auto_config", adEcpmResult.getHasAutoConfig());
            }
            if (adEcpmResult.getCachePrice() != null) {
                jo.put("cache_price", adEcpmResult.getCachePrice());
            }
            jo.put("target_fill", adEcpmResult.getConfigWtfFillCount());
            if (adEcpmResult.getHasAutoConfig() != null) {
                jo.put("has_auto_config", adEcpmResult.getHasAutoConfig());
            }
            // Ties the request to the app-start session held by AdPositionConfigs, not to the
            // bean.
            jo.put("appstart_sessionid", AdPositionConfigs.getSessionId());
            putLimitFields(jo, adEcpmResult);
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_ad_unit_request", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone event with no bean: four string fields, sent through trackEvent.
     */
    public static void reportInfoImpression(String infoPositionId, String infoPositionName, String sourceId, String placeId) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("info_position_id", infoPositionId);
            jo.put("info_position_name", infoPositionName);
            jo.put("source_id", sourceId);
            jo.put("place_id", placeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatReporter.getInstance().trackEvent("Hummer_info_impression", jo);
    }

    /**
     * Sends the bid outcome with the posted-back price as a string. A null bean returns early; a
     * JSONException still lets the partial payload go.
     */
    public static void reportBidResult(StatisticsAdBean adEcpmResult, boolean result, int biddingPrice) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("bid_result", result ? "竞胜" : "竞败");
            jo.put("price_postback", String.valueOf(biddingPrice));
            jo.put("source_id", adEcpmResult.getSourceId());
            jo.put("placement_id", adEcpmResult.getPlacementId());
            jo.put("ad_ecpm_number", adEcpmResult.getAdEcpm());
            // Session id fallback: the request session if non-empty, else the bean's session, else
            // "". Example: request session empty and session "s1" gives "s1".
            if (!TextUtils.isEmpty(adEcpmResult.getReqSessionId())) {
                jo.put("session_id", adEcpmResult.getReqSessionId());
            } else if (!TextUtils.isEmpty(adEcpmResult.getSessionId())) {
                jo.put("session_id", adEcpmResult.getSessionId());
            } else {
                jo.put("session_id", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatReporter.putExtraProps(jo, adEcpmResult);
        AdStatReporter.getInstance().trackAdEvent("Bid_result_postback", jo);
    }

    /**
     * take here is the bean's click duration. check_show_with_view is added only when its flag is
     * non-null.
     */
    public static void reportRewardedShow(StatisticsAdBean adEcpmResult) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("unit_request_num", adEcpmResult.getUnitRequestNum());
            jo.put("unit_request_type", adEcpmResult.getUnitRequestType());
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            jo.put("take", adEcpmResult.getClickTake());
            if (adEcpmResult.getIsShowWithView() != null) {
                jo.put("check_show_with_view", adEcpmResult.getIsShowWithView());
            }
            putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_ad_rewarded", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Result code and info come from adError, which is dereferenced without a check, so callers
     * must pass a non-null value.
     */
    public static void reportRewardedFailure(StatisticsAdBean adEcpmResult, AdErrorInfo adError) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("result_code", adError.getResultCode());
            jo.put("result_info", adError.getResultInfo());
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            jo.put("take", adEcpmResult.getClickTake());
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_rewarded_failure", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes placement, position type, limit, load-mode and local-strategy fields, plus the user's
     * IP and city when available. It catches its own JSONException, so a failure leaves the later
     * keys unwritten but never reaches the caller.
     */
    public static void putAdPosProps(StatisticsAdBean adEcpmResult, JSONObject jo) {
        try {
            jo.put("content_id", adEcpmResult.getContentId());
            jo.put("adpos_id", adEcpmResult.getAdposId());
            jo.put("adpos_db_id", adEcpmResult.getAdposDbId());
            // With no virtual position id, the real id and name stand in. Example: empty vAdposId
            // and adposId "p1" gives v_adpos_id "p1".
            final String vAdposId = adEcpmResult.getVAdposId();
            if (TextUtils.isEmpty(vAdposId)) {
                jo.put("v_adpos_id", adEcpmResult.getAdposId());
                jo.put("v_adpos_name", adEcpmResult.getAdposName());
            } else {
                jo.put("v_adpos_id", vAdposId);
                jo.put("v_adpos_name", adEcpmResult.getVAdposName());
            }
            jo.put("adpos_name", adEcpmResult.getAdposName());
            jo.put("ad_pos_type", adEcpmResult.getAdPosType());
            jo.put("ad_pos_type_name", adEcpmResult.getAdPosTypeName());
            jo.put("show_limit", adEcpmResult.getShowLimit());
            jo.put("ecpm_limit", adEcpmResult.getEcpmLimit());
            jo.put("project_id", AdStrategyManager.getInstance().getStrategyTag());
            jo.put("is_sub_package", SceneAdSdk.getConfig().isSubPackage());
            jo.put("mustang_load_mode", adEcpmResult.getLoadMode());
            if (!TextUtils.isEmpty(adEcpmResult.getCsjRequestId())) {
                jo.put("csj_request_id", adEcpmResult.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getPlacementRequestId())) {
                jo.put("placement_request_id", adEcpmResult.getPlacementRequestId());
            }
            jo.put("is_local_stg", adEcpmResult.getIsUseLocalStg());
            jo.put("is_local_config", adEcpmResult.getIsUsePresetStrategy());
            if (!TextUtils.isEmpty(adEcpmResult.getFetchLocalStgReason())) {
                jo.put("local_reasons", adEcpmResult.getFetchLocalStgReason());
            }
            // IP and city are added only when ServiceLocator returns the user module and it has
            // user info. Otherwise both keys are absent.
            final UserModuleApi userModuleService = ServiceLocator.get(UserModuleApi.class);
            if (userModuleService != null) {
                final UserInfo userInfo = userModuleService.getUserInfo();
                if (userInfo != null) {
                    final String currentIp = userInfo.getCurrentIp();
                    final String currentCity = userInfo.getCurrentCity();
                    jo.put("request_IP", currentIp);
                    jo.put("aliyun_location", currentCity);
                }
            }
            jo.put("ad_worker_hash_code", adEcpmResult.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an ad fetch from the aggregate bean. Cache type 2 leaves out is_fill and the whole
     * bid block, and auto-strategy types 2 and 4 add the bid fields. It is sent through trackEvent
     * even after an exception.
     */
    public static void reportGet(AdGetStatBean aggStatisticsBean) {

        JSONObject jo = new JSONObject();
        try {
            final int autoStgType = aggStatisticsBean.getAutoStgType();
            // Computed once and reused by both conditions below.
            final boolean nis = aggStatisticsBean.getCacheType() == 2;
            AdStatReporter.putFeedProps(aggStatisticsBean, jo);
            jo.put("take", aggStatisticsBean.getTake());
            if (!nis) {
                jo.put("is_fill", aggStatisticsBean.getIsFill());
            }
            // Example: cache type 1 with auto type 4 writes the feed and bid fields; cache type 2
            // with auto type 4 writes neither.
            if (!nis && (autoStgType == 2 || autoStgType == 4)) {
                jo.put("get_feed", aggStatisticsBean.getGetFeed(aggStatisticsBean.getFeedIndex()));
                if (!TextUtils.isEmpty(aggStatisticsBean.getBidRange())) {
                    jo.put("bid_range", aggStatisticsBean.getBidRange());
                }
                jo.put("bid_ecpm", aggStatisticsBean.getBidEcpm());
                if (!TextUtils.isEmpty(aggStatisticsBean.getBidSourceId())) {
                    jo.put("bid_source_id", aggStatisticsBean.getBidSourceId());
                }
                jo.put("fill_stage", aggStatisticsBean.getFillStage());
            }
            if (!TextUtils.isEmpty(aggStatisticsBean.getAutoStg())) {
                jo.put("auto_stg", aggStatisticsBean.getAutoStg());
            }
            jo.put("auto_stg_type", autoStgType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatReporter.getInstance().trackEvent("M_get", jo);
    }

    /**
     * Fields shared by the M_get and M_show events. It falls back to the real position id and name
     * when the virtual id is empty, the same rule as putAdPosProps.
     */
    public static void putFeedProps(AdGetStatBean aggStatisticsBean, JSONObject jo) throws JSONException {
        jo.put("adpos_id", aggStatisticsBean.getAdposId());
        jo.put("session_id", aggStatisticsBean.getSessionId());
        jo.put("ad_scene", aggStatisticsBean.getAdScene());
        jo.put("adpos_name", aggStatisticsBean.getAdposName());
        jo.put("ad_pos_type", aggStatisticsBean.getAdPosType());
        jo.put("ad_pos_type_name", aggStatisticsBean.getAdPosTypeName());
        if (TextUtils.isEmpty(aggStatisticsBean.getVAdposId())) {
            jo.put("v_adpos_id", aggStatisticsBean.getAdposId());
            jo.put("v_adpos_name", aggStatisticsBean.getAdposName());
        } else {
            jo.put("v_adpos_id", aggStatisticsBean.getVAdposId());
            jo.put("v_adpos_name", aggStatisticsBean.getVAdposName());
        }
        jo.put("stg_id", aggStatisticsBean.getStgId());
        jo.put("stg_name", aggStatisticsBean.getStgName());
        jo.put("crowd_pack_id", aggStatisticsBean.getCrowdPackId());
        jo.put("is_cache", aggStatisticsBean.getCacheType());
        jo.put("ad_ecpm_number", aggStatisticsBean.getAdEcpmNumber());
        jo.put("ad_ecpm_real", aggStatisticsBean.getAdEcpmReal());
    }

    /**
     * Minimal prepare event: position, session and scene only.
     */
    public static void reportPrepare(AdGetStatBean aggStatisticsBean) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("adpos_id", aggStatisticsBean.getAdposId());
            jo.put("session_id", aggStatisticsBean.getSessionId());
            jo.put("ad_scene", aggStatisticsBean.getAdScene());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatReporter.getInstance().trackEvent("M_prepare", jo);
    }

    /**
     * Reports the show result of the aggregate bean and logs the timing summary to the load log
     * tag. The upload runs after the try, so it happens even when building fails partway.
     */
    public static void reportShow(AdGetStatBean aggStatisticsBean) {
        JSONObject jo = new JSONObject();
        int feedIndex;
        try {
            putFeedProps(aggStatisticsBean, jo);
            jo.put("is_success", aggStatisticsBean.isSuccess());
            jo.put("result_code", aggStatisticsBean.getResultCode());
            jo.put("result_info", aggStatisticsBean.getResultInfo());
            jo.put("error_type", aggStatisticsBean.getErrorType());

            final long unitTake = aggStatisticsBean.getUnitTake();
            if (unitTake > 0) {
                jo.put("unit_take", unitTake);
            }
            jo.put("pre_take", aggStatisticsBean.getPreTake());
            jo.put("stg_feed", aggStatisticsBean.getStgFeed());
            feedIndex = aggStatisticsBean.getGetFeedIndex();
            jo.put("get_feed", aggStatisticsBean.getGetFeed(feedIndex));
            int fillEcpm = aggStatisticsBean.getFillFeed();
            // Non-positive fill values are sent as -1. Example: a fill of 0 sends -1, and 350
            // sends 350; the log line below prints the raw value.
            jo.put("fill_feed", fillEcpm > 0 ? fillEcpm : -1);
            AdLog.info("ygsdk_AD_LOAD", "=================================================");
            AdLog.info("ygsdk_AD_LOAD", "trackMShow ："
                    + "unit_take[" + unitTake + "], pre_take[" + aggStatisticsBean.getPreTake() + "], "
                    + "stg_feed[" + aggStatisticsBean.getStgFeed() + "], get_feed[" + feedIndex + "], fill_feed[" + fillEcpm + "]");
            AdLog.info("ygsdk_AD_LOAD", "=================================================");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatReporter.getInstance().trackEvent("M_show", jo);
    }

    /**
     * Shorthand that passes a null reason, so cache_event_reason is left out.
     */
    public static void reportCacheEventBrief(StatisticsAdBean adEcpmResult, String cacheKey, int cacheEventType, String cacheEventInfo) {
        reportCacheEvent(adEcpmResult, cacheKey, cacheEventType, cacheEventInfo, null);
    }

    /**
     * Records a cache pool event with its type, optional info, key and reason, each optional
     * string written only when non-empty, plus show-time cache state and impression counts.
     */
    public static void reportCacheEvent(StatisticsAdBean adEcpmResult, String cacheKey, int cacheEventType, String cacheEventInfo, String cacheEventReason) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("cache_event_type", cacheEventType);
            if (!TextUtils.isEmpty(cacheEventInfo)) {
                jo.put("cache_event_info", cacheEventInfo);
            }
            if (!TextUtils.isEmpty(cacheKey)) {
                jo.put("cache_event_cache_key", cacheKey);
            }
            if (!TextUtils.isEmpty(adEcpmResult.getCachePoolStrWhenAdShow())) {
                jo.put("cache_pool_status", adEcpmResult.getCachePoolStrWhenAdShow());
            }
            jo.put("impression_type", adEcpmResult.getImpressionType());
            jo.put("impression_order", adEcpmResult.getImpressionOrder());
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            if (adEcpmResult.getAdpoolAdposId() != null) {
                jo.put("adpool_adpos_id", adEcpmResult.getAdpoolAdposId());
            }
            if (adEcpmResult.getAdPoolCachePlacementEcpm() != -1) {
                jo.put("cache_placement_ecpm", adEcpmResult.getAdPoolCachePlacementEcpm());
            }
            if (!TextUtils.isEmpty(cacheEventReason)) {
                jo.put("cache_event_reason", cacheEventReason);
            }
            jo.put("today_imp_times", adEcpmResult.getTodayImpTimes());
            jo.put("total_imp_times", adEcpmResult.getTotalImpTimes());
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_ad_cache_event", jo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Notice event with the common ad props, request timing and take.
     */
    public static void reportNotice(StatisticsAdBean adEcpmResult) {
        if (adEcpmResult == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonAdProps(adEcpmResult, jo);
            jo.put("start_request_time", adEcpmResult.getStartRequestTime());
            jo.put("finish_request_time", adEcpmResult.getFinishRequestTime());
            jo.put("take", adEcpmResult.getTake());
            AdStatReporter.putExtraProps(jo, adEcpmResult);
            AdStatReporter.getInstance().trackAdEvent("Mustang_ad_notice", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an SDK-level error with no ad context. A JSONException is swallowed without logging,
     * so the event is then lost.
     */
    public static void reportCommonError(int resultCode, String resultInfo) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("result_code", resultCode);
            jo.put("result_info", resultInfo);
            postEvent("common_error_event", jo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Sends through trackEvent, so no dispatch happens regardless of the name.
     */
    public static void postEvent(String eventName, JSONObject jo) {
        AdStatReporter.getInstance().trackEvent(eventName, jo);
    }

    /**
     * Adds bid and waterfall details. bid_num and auto_stg_type are always written; the other keys
     * depend on their values, and additionInfo controls only wf_count.
     */
    public static void putBidProps(JSONObject jo, StatisticsAdBean adEcpmResult, boolean additionInfo) throws JSONException {
        if (!TextUtils.isEmpty(adEcpmResult.getBidRange())) {
            jo.put("bid_range", adEcpmResult.getBidRange());
        }
        // A negative bid price is treated as no bid, so 0 is still sent.
        if (adEcpmResult.getBidPrice() >= 0) {
            jo.put("bid_ecpm", adEcpmResult.getBidPrice());
        }
        jo.put("bid_num", adEcpmResult.getBidLevel());
        // wf_num is written only together with a non-empty wf_range, never alone.
        if (!TextUtils.isEmpty(adEcpmResult.getWtfRange())) {
            jo.put("wf_range", adEcpmResult.getWtfRange());
            jo.put("wf_num", adEcpmResult.getWtfLevel());
        }
        if (!TextUtils.isEmpty(adEcpmResult.getBidSourceId())) {
            jo.put("bid_source_id", adEcpmResult.getBidSourceId());
        }
        if (!TextUtils.isEmpty(adEcpmResult.getAutoStrategyVersion())) {
            jo.put("auto_stg", adEcpmResult.getAutoStrategyVersion());
        }
        if (additionInfo) {
            jo.put("wf_count", adEcpmResult.getAutoConfigWtfCount());
        }
        jo.put("auto_stg_type", adEcpmResult.getAutoStrategyType());
    }

    /**
     * Base props for most ad events: putAdPosProps first, then source, mediation, strategy,
     * creative, ecpm, session and prediction fields. Exceptions are caught here, so callers' try
     * blocks never see failures from this method.
     */
    public static void putCommonAdProps(StatisticsAdBean adEcpmResult, JSONObject jo) {
        AdStatReporter.putAdPosProps(adEcpmResult, jo);
        try {
            jo.put("source_id", adEcpmResult.getSourceId());
            jo.put("placement_id", adEcpmResult.getPlacementId());
            jo.put("mediation", adEcpmResult.getMediation());
            jo.put("mediation_id", adEcpmResult.getMediationId());
            jo.put("stg_id", adEcpmResult.getStgId());
            jo.put("stg_name", adEcpmResult.getStgName());
            jo.put("crowd_pack_id", adEcpmResult.getCrowdId());
            jo.put("ad_module", adEcpmResult.getAdModule());
            jo.put("ad_module_name", adEcpmResult.getAdModuleName());
            jo.put("stg_type", adEcpmResult.getStgType());
            jo.put("is_local_config", adEcpmResult.getIsUsePresetStrategy());
            if (!TextUtils.isEmpty(adEcpmResult.getFetchLocalStgReason())) {
                jo.put("local_reasons", adEcpmResult.getFetchLocalStgReason());
            }
            // -1 means no best-waiting value, and the key is then left out.
            final long getStratifyBestWaitingTag = adEcpmResult.getStratifyBestWaiting();
            if (getStratifyBestWaitingTag != -1) {
                jo.put("best_waiting", getStratifyBestWaitingTag);
            }
            if (!TextUtils.isEmpty(adEcpmResult.getAderIds())) {
                jo.put("ader_id", adEcpmResult.getAderIds());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getAdFromId())) {
                jo.put("from_id", adEcpmResult.getAdFromId());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getAdAppName())) {
                jo.put("app_name", adEcpmResult.getAdAppName());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getAdAppPackageName())) {
                jo.put("app_package_name", adEcpmResult.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getAdAppDeveloperName())) {
                jo.put("app_developer_name", adEcpmResult.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getAdReflectionAbnormalClassName())) {
                jo.put("reflection_abnormal_class_name", adEcpmResult.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getAdvertiser())) {
                jo.put("advertiser", adEcpmResult.getAdvertiser());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getAdTitle())) {
                jo.put("headline", adEcpmResult.getAdTitle());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getAdDesc())) {
                jo.put("summary", adEcpmResult.getAdDesc());
            }
            if (adEcpmResult.getPromotionPrdEcpm() != null) {
                jo.put("promotion_prd_ecpm", adEcpmResult.getPromotionPrdEcpm());
            }
            jo.put("ad_ecpm_number", adEcpmResult.getAdEcpm());
            jo.put("ad_ecpm_real", adEcpmResult.getAdEcpmReveal());
            jo.put("ad_type", adEcpmResult.getAdType());
            final String adStyleName = adEcpmResult.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                jo.put("ad_type_name", adStyleName);
            }
            jo.put("ad_style", adEcpmResult.getAdStyle());
            jo.put("ad_mode", adEcpmResult.getAdMode());
            jo.put("priority", adEcpmResult.getPriority());
            jo.put("weight", adEcpmResult.getWeight());
            jo.put("session_id", adEcpmResult.getSessionId());
            jo.put("req_session_id", adEcpmResult.getReqSessionId());
            jo.put("is_single_share", adEcpmResult.getIsSingleAdOpenShare());
            if (!TextUtils.isEmpty(adEcpmResult.getSourceSessionId())) {
                jo.put("source_session_id", adEcpmResult.getSourceSessionId());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getAdSdkVersionName())) {
                jo.put("ad_source_sdk_version_code", adEcpmResult.getAdSdkVersionCode());
                jo.put("ad_source_sdk_version_name", adEcpmResult.getAdSdkVersionName());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getAdSdkPluginVersionName())) {
                jo.put("ad_source_plugin_sdk_version_name", adEcpmResult.getAdSdkPluginVersionName());
            }
            // fill_type is tied to fill_adpos and is written only when fill_adpos is non-empty.
            if (!TextUtils.isEmpty(adEcpmResult.getFillAdpos())) {
                jo.put("fill_type", adEcpmResult.getFillType());
                jo.put("fill_adpos", adEcpmResult.getFillAdpos());
            }
            // share_ecpm needs both upload to be enabled and a non-null sample rate; is_share is
            // written in every case.
            final boolean uploadEnable = AdStrategyManager.isUploadEnabled();
            jo.put("is_share", adEcpmResult.getIsShare());
            if (uploadEnable) {
                final Double sampleRate = AdStrategyManager.getSampleRate();
                if (sampleRate != null) {
                    jo.put("share_ecpm", sampleRate.doubleValue());
                }
            }
            jo.put("is_predict", adEcpmResult.getIsPredict());
            if (!TextUtils.isEmpty(adEcpmResult.getPredictEcpm())) {
                jo.put("predict_ecpm", adEcpmResult.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adEcpmResult.getPredictId())) {
                jo.put("predict_id", adEcpmResult.getPredictId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Log tag for the statistics debug output; also used by reportSourceRequest's drop logs.
     */
    public static String statsTag = "ygsdk_AD_STATIST";

    /**
     * Builds the uploaded properties: a copy of the cached device props, network type, user city
     * and timestamp, then the event payload merged in. Some keys are then set last, and in debug
     * mode the result is logged.
     */
    public final JSONObject buildEventProps(String eventName, JSONObject jo) throws JSONException {
        // A new JSONObject per event, so values added here never leak into the cached map or into
        // other events.
        final JSONObject joProp = new JSONObject(commonProps);
        final String networkType = NetworkTypeUtil.getNetworkType(SceneAdSdk.getApplication());
        joProp.put("xm_network_type", networkType);
        final UserModuleApi userModuleService = ServiceLocator.get(UserModuleApi.class);
        final UserInfo userInfo = userModuleService.getUserInfo();
        // With no user info, put receives null, which in Android's org.json removes the key rather
        // than storing null.
        final String currentLocation = userInfo == null ? null : userInfo.getCurrentCity();
        joProp.put("user_location", currentLocation);
        // Timestamp.toString formats the current time in the default time zone with date, time and
        // fractional seconds.
        joProp.put("ad_event_insertion_timestamp", new Timestamp(System.currentTimeMillis()).toString());
        // Keys put before this merge can be replaced by the payload's fields, depending on
        // DeviceUtil.merge. The keys put after it always keep the values set here.
        DeviceUtil.merge(jo, joProp);
        // Exact match on "WIFI"; any other network type string gives false.
        joProp.put("$wifi", networkType.equals("WIFI"));
        joProp.put("$network_type", networkType);
        joProp.put("$is_first_day", true);
        // Debug logging: events whose name starts with "Mustang" log only the event's own payload,
        // to keep the output short; others log the full property set.
        if (SceneAdSdk.isDebugMode()) {
            JSONObject joStats = new JSONObject();
            if (eventName.startsWith("Mustang")) {
                joStats.put(eventName, jo);
            } else {
                joStats.put(eventName, joProp);
            }
            AdLog.info(statsTag, JsonUtils.formatJson(joStats.toString()));
        }
        return joProp;
    }

    public static String getChannel() {
        return ChannelUtil.getChannel();
    }

    /**
     * Collects OS, manufacturer, brand, model, app version, screen size and product ids. Each
     * appears under both a "$" key and an "xm_" key where the code writes both. The returned map
     * is unmodifiable.
     */
    public final Map<String, Object> buildDeviceProps() {
        final Map<String, Object> props = new HashMap<>();
        props.put("$os", "Android");
        props.put("xm_os", "Android");
        props.put("$os_version", Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE);
        props.put("xm_os_version", Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE);
        props.put("$manufacturer", DeviceUtil.getManufacturer());
        props.put("xm_manufacturer", DeviceUtil.getManufacturer());
        props.put("$brand", Build.BRAND);
        // An empty or null model becomes "UNKNOWN"; otherwise it is trimmed.
        if (TextUtils.isEmpty(Build.MODEL)) {
            props.put("$model", "UNKNOWN");
            props.put("xm_model", "UNKNOWN");
        } else {
            props.put("$model", Build.MODEL.trim());
            props.put("xm_model", Build.MODEL.trim());
        }

        // If the package lookup throws, the three app version keys are simply absent.
        try {
            final PackageInfo packageInfo = SceneAdSdk.getApplication().getPackageManager()
                    .getPackageInfo(SceneAdSdk.getApplication().getPackageName(), 0);
            props.put("$app_version", packageInfo.versionName);
            props.put("app_version", packageInfo.versionCode);
            props.put("app_version_name", packageInfo.versionName);
        } catch (Exception ignored) {
        }
        // Display-metrics sizes are the fallback used only if the real-size query below throws.
        int screenWidth = SceneAdSdk.getApplication().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = SceneAdSdk.getApplication().getResources().getDisplayMetrics().heightPixels;
        // Uses the display's real size with its rotation and lets DeviceUtil derive width and
        // height.
        try {
            Display display = ((WindowManager) SceneAdSdk.getApplication().getSystemService("window"))
                    .getDefaultDisplay();
            final int rotation = display.getRotation();
            final Point point = new Point();
            display.getRealSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
            props.put("$screen_width", DeviceUtil.getScreenWidth(rotation, screenWidth, screenHeight));
            props.put("$screen_height", DeviceUtil.getScreenHeight(rotation, screenWidth, screenHeight));
            props.put("xm_screen_width", DeviceUtil.getScreenWidth(rotation, screenWidth, screenHeight));
            props.put("xm_screen_height", DeviceUtil.getScreenHeight(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            props.put("$screen_width", screenWidth);
            props.put("$screen_height", screenHeight);
            props.put("xm_screen_width", screenWidth);
            props.put("xm_screen_height", screenHeight);
        }
        // SDK version code and name are hard-coded here, not read from the build.
        String product_id = SceneAdSdk.getProductId();
        props.put("prd_id", product_id);
        props.put("sdk_version", 30161);
        props.put("sdk_version_name", "3.1.6.1");
        props.put("xm_lib", "Android");
        props.put("xm_lib_version", "3.1.6.1");
        // Makes the shared map read-only; buildEventProps depends on copying it.
        return Collections.unmodifiableMap(props);
    }

    public static void noOp(StatisticsAdBean adEcpmResult) {
    }

}
