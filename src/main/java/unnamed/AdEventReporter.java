/*
 * Turns ad lifecycle callbacks into analytics events sent through AdEventDispatcher, and forwards
 * error statistics to a separate request controller. The report methods pass a placement, source,
 * style and operation code to buildAndReport, which assembles one JSONObject with the user's city
 * and the show and click counts, nesting the city under extraParam. sendAdEvent then maps the
 * operation code to an event name, drops codes without a name, lifts the extraParam entries to the
 * top level and dispatches the event. One shared instance holds the application context and the
 * statistics controller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报帮助类
 */
public class AdEventReporter {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile AdEventReporter instance;
    public Context appContext;
    public AdStatisticController requestManager;

    public AdEventReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.requestManager = new AdStatisticController(context.getApplicationContext());
    }


    /**
     * 获取对象实例
     *
     * @param context 上下文
     * @return 实例
     */
    public static AdEventReporter getInstance(Context context) {
        // Only the first caller's context is used; once the instance exists, later contexts are
        // ignored.
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter(context);
                }
            }
        }
        return instance;
    }

    /**
     * 发送广告上报事件
     *
     * @param adBean    广告数据
     * @param eventCode 事件代码
     */
    public final void sendAdEvent(@NonNull JSONObject adBean, int eventCode) {
        String ed;
        // Codes 0, 1, 3, 4, 5 and 6 have names; 2 and any other code leave ed empty, and the event
        // is dropped without sending.
        switch (eventCode) {
            case 0:
                ed = "ad_show";
                break;
            case 1:
                ed = "ad_click";
                break;
            case 3:
                ed = "ad_video_show";
                break;
            case 4:
                ed = "self_custom_app_download";
                break;
            case 5:
                ed = "self_custom_ad_pre_donwload";
                break;
            case 6:
                ed = "ad_close";
                break;
            default:
                ed = "";
                break;
        }
        if (TextUtils.isEmpty(ed)) {
            return;
        }
        JSONObject extra = adBean.optJSONObject("extraParam");
        if (extra != null) {
            // The nested object is removed before its keys are copied, so adBean is changed in
            // place and its entries become top-level keys. They overwrite any same-named key set
            // earlier; e.g. ad_location moves from extraParam to the top.
            adBean.remove("extraParam");
            try {
                Iterator<String> iterator = extra.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    adBean.put(key, extra.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdEventDispatcher.getInstance().trackEvent(appContext, ed, adBean);
    }

    /**
     * 上报广告展示事件（仅广告展示）
     *
     * @param adSource    广告源
     * @param adSourceId  广告源ID
     */
    public void reportAdShow(AdEventListener listener, String adSource, String adSourceId, int adStyle, Map<String, Object> extras) {
        // listener must be non-null because the placement is read from it.
        sendAdRequest(listener.getAdPlacement(), adSource, adSourceId, adStyle, 0, listener, extras);
    }

    public void reportAdShowWithParam(AdEventListener listener, String adSource, String adSourceId, int adStyle, Map<String, Object> extras, Map<String, Object> extraParam) {
        buildAndReport(listener.getAdPlacement(), adSource, adSourceId, adStyle, 0, listener, extras, extraParam);
    }

    /**
     * 上报视频广告展示事件
     *
     * @param adPlacement 广告位ID
     * @param adSource    广告源
     * @param adSourceId  广告源ID
     */
    public void reportAdVideoShow(String adPlacement, String adSource, String adSourceId, int adStyle, Map<String, Object> extras) {
        sendAdRequest(adPlacement, adSource, adSourceId, adStyle, 3, null, extras);
    }

    /**
     * 上报下载广告下载事件
     */
    public void reportDownloadStart(String adPlacement, String adSource, String adSourceId, int adStyle, Map<String, Object> extras) {
        sendAdRequest(adPlacement, adSource, adSourceId, adStyle, 4, null, extras);
    }

    /**
     * 上报下载广告下载预加载事件
     */
    public void reportDownloadPreload(String adPlacement, String adSourceId, int adStyle, Map<String, Object> extras) {
        // The ad source is fixed here rather than passed in.
        sendAdRequest(adPlacement, "Mustang", adSourceId, adStyle, 5, null, extras);
    }


    /**
     * 操作码2没有对应的事件名，不会上报
     *
     * @param adPlacement 广告位ID
     * @param adSource    广告源
     * @param adSourceId  广告源ID
     */
    public void reportAdEvent(String adPlacement, String adSource, String adSourceId, int adStyle, Map<String, Object> extras) {
        sendAdRequest(adPlacement, adSource, adSourceId, adStyle, 2, null, extras);
    }

    /**
     * 上报广告点击事件（仅广告点击）
     *
     * @param adSource    广告源
     * @param adSourceId  广告源ID
     */
    public void reportAdClick(AdEventListener listener, String adSource, String adSourceId, int adStyle, Map<String, Object> extras) {
        sendAdRequest(listener.getAdPlacement(), adSource, adSourceId, adStyle, 1, listener, extras);
    }

    public void reportAdClickWithParam(AdEventListener listener, String adSource, String adSourceId, int adStyle, Map<String, Object> extras, Map<String, Object> extraParam) {
        buildAndReport(listener.getAdPlacement(), adSource, adSourceId, adStyle, 1, listener, extras, extraParam);
    }

    public void reportAdCloseWithParam(AdEventListener listener, String adSource, String adSourceId, int adStyle, Map<String, Object> extras, Map<String, Object> extraParam) {
        buildAndReport(listener.getAdPlacement(), adSource, adSourceId, adStyle, 6, listener, extras, extraParam);
    }

    /**
     * 上报错误统计
     */
    public void reportAdStat(int event, String adPlacement, String adSourceId, String adSource, String reason) {
        // Goes straight to the statistics controller, bypassing buildAndReport and the event-name
        // mapping; the static callbacks below only log the outcome.
        requestManager.reportEvent(event, adPlacement, adSourceId, adSource, reason, AdEventReporter::onStatsSuccess, AdEventReporter::onStatsError);
    }


    public static void onStatsSuccess(JSONObject response) {
        AdLog.debug(null, "错误统计请求返回正常");
    }

    public static void onStatsError(VolleyError volleyError) {
        AdLog.error(null, "错误统计请求返回异常 " + volleyError.getMessage());
    }

    public final void sendAdRequest(String adPlacement, String adSource, String adSourceId, int adStyle, int operation, AdEventListener listener, Map<String, Object> extra) {
        buildAndReport(adPlacement, adSource, adSourceId, adStyle, operation, listener, extra, null);
    }

    public final void buildAndReport(String adPlacement, String adSource, String adSourceId, int adStyle, int operation, AdEventListener listener, Map<String, Object> extra, Map<String, Object> extraParam) {
        JSONObject adInfo = new JSONObject();
        // A null or non-numeric placement is sent as -1; for example "1024" becomes 1024 and "abc"
        // becomes -1.
        int adPlacementInt = -1;
        try {
            adPlacementInt = Integer.parseInt(adPlacement);
        } catch (Exception ex) {
        }
        try {
            adInfo.put("adPlacement", adPlacementInt);
            adInfo.put("adSource", adSource);
            adInfo.put("operation", operation);
            adInfo.put("ad_source_id", adSourceId);
            // Non-positive styles are sent as an empty string, so style 0 and style -1 look the
            // same downstream.
            adInfo.put("ad_style", adStyle > 0 ? String.valueOf(adStyle) : "");
            // The label depends only on whether adSource equals the general-ad literal; every
            // other source, including null, is labeled as an SDK ad.
            adInfo.put("adMode", TextUtils.equals(adSource, "commonad") ? "通用广告" : "SDK广告");
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    // Caller extras are added after the fixed fields and replace any fixed field
                    // with the same key.
                    adInfo.put(entry.getKey(), entry.getValue());
                }
            }
            if (extraParam == null) {
                extraParam = new HashMap<>();
            }
            UserInfo userInfo = ServiceLocator.getService(UserModuleApi.class).getUserInfo();
            // This writes into the caller's map when one was passed, so the caller sees
            // ad_location added afterwards. The value is null when no user is known.
            extraParam.put("ad_location", userInfo != null ? userInfo.getCurrentCity() : null);
            adInfo.put("extraParam", new JSONObject(extraParam));
            AdConfigProvider provider = ServiceLocator.getService(AdConfigProvider.class);
            int showTimes = provider.getShowTimes(appContext);
            // Counts of zero or less are left out rather than sent, which is what happens with a
            // provider that returns -1.
            if (showTimes > 0) {
                adInfo.put("adShowTimes", showTimes);
            }
            int clickTimes = provider.getClickTimes(appContext);
            if (clickTimes > 0) {
                adInfo.put("adClickTimes", clickTimes);
            }
        } catch (JSONException e) {
            // A JSON failure stops the remaining puts, but the partly filled object is still sent
            // below.
            e.printStackTrace();
        }
        sendAdEvent(adInfo, operation);
    }
}
