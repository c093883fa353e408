/*
 * Collects app analytics events, builds each one as a JSON property object, and routes it either
 * to an in-memory pending list or to EventCache, depending on whether SdkHostService says events
 * should be queued. A process-wide instance comes from getInstance, and the trackAd methods
 * forward straight to AdEventReporter instead of going through track. Page-launch events are also
 * passed to AdEventDispatcher. A page entrance string can be stored statically for the next launch
 * report to use. Queued events stay in pendingEvents until flush2(false) replays them through
 * track and then asks EventUploader to flush.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报封装
 */
public class AnalyticsReporter {
    public static AnalyticsReporter instance;
    /**
     * Entrance string held between calls: setPendingPageEnter stores it, and
     * reportPageLaunchWithPending attaches it to one SA_Launch event and then sets it back to
     * null, so each stored value is used at most once.
     */
    public static volatile String pendingPageEnter;
    public Context context;
    public EventCache eventCache;
    
    // 待发送队列（shouldQueueEvents 为 true 时暂存）
    public List<PendingEvent> pendingEvents;

    public AnalyticsReporter(Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived instance
        // does not hold on to an Activity given by a caller.
        this.context = context.getApplicationContext();
        this.eventCache = new EventCache(this.context);
    }
    /**
     * Parses the event JSON text, makes sure it has a "param" object, and writes both entrance
     * values into it. If "param" is missing or is not an object, a new empty object replaces it;
     * for example {"param":1} becomes {"param":{"sa_page_enter":...,"activityEntrance":...}}. Any
     * failure, such as text that is not a JSON object, returns the input unchanged.
     */
    public static String addEntranceParams(String eventJsonString, String pageEnter, String activityEntrance) {
        try {
            JSONObject eventJson = new JSONObject(eventJsonString);
            JSONObject param = eventJson.optJSONObject("param");
            if (param == null) {
                param = new JSONObject();
                eventJson.put("param", param);
            }
            param.put("sa_page_enter", pageEnter); // 页面来源
            param.put("activityEntrance", activityEntrance); // 活动入口
            return eventJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return eventJsonString; // 解析失败时返回原字符串
        }
    }
    /**
     * The context is used only when the instance is first created; later calls return the existing
     * instance and ignore their argument.
     */
    public static AnalyticsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                if (instance == null) {
                    instance = new AnalyticsReporter(context);
                }
            }
        }
        return instance;
    }

    public void init() {}

    public void reportInitialize() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("sdk_type", "YaoGuang");
            properties.put("sdk_desc", "新归因");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent straight to SdkHostService, so this event skips the pending queue that track applies.
        ServiceLocator.get(SdkHostService.class).trackEvent("SA_Initialize", properties);
    }
    
    /**
     * 上报广告展示
     */
    public void trackAdImpression(AdEventListener adPlacement, String adSource,
                                  String sourceId, int scene, @Nullable Map<String, Object> feature) {
        // These ad reports are handed to AdEventReporter as they are, without going through track,
        // so the shouldQueueEvents check in track does not apply to them here.
        AdEventReporter.getInstance(context).reportAdShow(adPlacement, adSource, sourceId, scene, feature);
    }

    /**
     * 上报广告展示（带自定义参数）
     */
    public void trackAdImpressionWithMeta(AdEventListener adPlacement, String adSource,
                                         String sourceId, int scene, @Nullable Map<String, Object> feature,
                                         Map<String, Object> meta) {
        AdEventReporter.getInstance(context).reportAdShowWithParam(adPlacement, adSource, sourceId, scene, feature, meta);
    }
    
    /**
     * 上报广告事件
     */
    public void trackUserEvent(String adPlacement, String adSource, String sourceId, int scene, @Nullable Map<String, Object> feature) {
        AdEventReporter.getInstance(context).reportAdVideoShow(adPlacement, adSource, sourceId, scene, feature);
    }
    
    /**
     * 上报广告点击
     */
    public void trackAdClick(AdEventListener adPlacement, String adSource, String sourceId, int scene, @Nullable Map<String, Object> feature) {
        AdEventReporter.getInstance(context).reportAdClick(adPlacement, adSource, sourceId, scene, feature);
    }

    /**
     * 上报广告点击（带自定义参数）
     */
    public void trackAdEventWithMeta(AdEventListener adPlacement, String adSource,
                                     String sourceId, int scene, @Nullable Map<String, Object> feature,
                                     Map<String, Object> meta) {
        AdEventReporter.getInstance(context).reportAdClickWithParam(adPlacement, adSource, sourceId, scene, feature, meta);
    }

    /**
     * 上报广告加载错误
     */
    public void trackAdLoadError(int scene, String adPlacement, String adSource, String sourceId, String feature) {
        AdEventReporter.getInstance(context).reportAdStat(scene, adPlacement, adSource, sourceId, feature);
    }

    public void reportAppStart() {
        track("app_start", null);
    }

    public void reportAdRequest(int adType, AdEventListener adPlacement, String adSource, String ecpm, long configTime, Map<String, Object> extraData) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("ad_type", adType);
            // adPlacement must be non-null, and its placement value, not the listener itself, is
            // what gets reported.
            properties.put("ad_placement", adPlacement.getAdPlacement());
            properties.put("ad_source", adSource);
            properties.put("ad_source_id", ecpm);

            // When there is no user info or no current city, put receives null, which in org.json
            // removes the key, so ad_location is simply absent.
            UserInfo userInfo = ServiceLocator.get(UserModuleApi.class).getUserInfo();
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            properties.put("ad_location", currentCity);
            // 添加配置时间
            if (configTime > 0) {
                properties.put("ad_config_time_long", configTime);
            }
            // 添加额外参数
            if (extraData != null) {
                // Extra entries are written last, so a key such as "ad_type" in extraData replaces
                // the value set above.
                for (Map.Entry<String, Object> entry : extraData.entrySet()) {
                    properties.put(entry.getKey(), entry.getValue());
                }
            }
            track("ad_request", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将广告源名称映射为 UROI 的广告网络枚举
     */
    public final UROIAdEnum.ADN toAdNetwork(String adSource) {
        // Only these three exact, case-sensitive source strings map to specific networks; null or
        // any other value, such as "csj", yields other.
        if ("CSJ".equals(adSource)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        }
        if ("GDT".equals(adSource)) {
            return UROIAdEnum.ADN.gdt;
        }
        if ("baidu".equals(adSource)) {
            return UROIAdEnum.ADN.baidu;
        }
        return UROIAdEnum.ADN.other;
    }

    public void reportAdLoadError(int adType, String adPlacement, String adSource, String errorMsg) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("ad_type", adType);
            properties.put("ad_placement", adPlacement);
            properties.put("ad_source", adSource);
            // An empty or null errorMsg leaves ad_source_id out instead of sending an empty
            // string.
            if (!TextUtils.isEmpty(errorMsg)) {
                properties.put("ad_source_id", errorMsg);
            }
            track("ad_load_error", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告配置请求
     * 广告配置时间在ad_request事件的ad_config_time_long参数中上报
     */
    public void reportAdConfigRequest(String adPlacement) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("ad_placement", adPlacement);
            track("request_ad_config", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportPageLaunch(String pageName, String pageEnter) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("sa_page", pageName);
            if (!TextUtils.isEmpty(pageEnter)) {
                properties.put("sa_page_enter", pageEnter);
            }
            // The same properties object goes both to track and to AdEventDispatcher.
            track("SA_Launch", properties);
            AdEventDispatcher.getInstance().dispatch(context, "SA_Launch", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportPageLaunchWithPending(String pageName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("sa_page", pageName);
            // 如果有待用的页面进入来源，使用并清空
            if (!TextUtils.isEmpty(pendingPageEnter)) {
                properties.put("sa_page_enter", pendingPageEnter);
                pendingPageEnter = null; // 使用后清空
            }
            track("SA_Launch", properties);
            AdEventDispatcher.getInstance().dispatch(context, "SA_Launch", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setPendingPageEnter(String pageEnter) {
        AnalyticsReporter.pendingPageEnter = pageEnter;
    }

    public void reportPageHide(String pageName, long resumeTime) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("sa_page", pageName);
            // The resumeTime argument is sent unchanged as event_duration, with no conversion
            // here.
            properties.put("event_duration", resumeTime);
            track("SA_Hide", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportPopShow(String windowName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("window_name", windowName);
            track("pop_show", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportTableWidget(String widgetState, String widgetName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("widget_state", widgetState);
            properties.put("widget_name", widgetName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other reporters, track runs outside the try, so the event is still sent if a
        // put fails, carrying only the keys written before the failure.
        track("table_widget", properties);
    }

    /**
     * 判断时间戳是否为同一天
     */
    public final boolean isSameDay(long timestamp) {
        // Compares year and day of year in the device's default time zone; for example, a
        // timestamp from 23:59 yesterday returns false at 00:00 today.
        Calendar clickCal = Calendar.getInstance();
        clickCal.setTimeInMillis(timestamp);
        
        Calendar nowCal = Calendar.getInstance();
        
        return clickCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)
                && clickCal.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 快手回传：回传广告展示接口
     * @param callbackUrl 回传地址
     * @param firstActiveTs 首次激活时间戳（毫秒）
     */
    public void reportCallbackUrl(String callbackUrl,long firstActiveTs) {
        // Both a non-empty URL and a positive activation timestamp are required; otherwise the
        // call is logged and skipped.
        if (!TextUtils.isEmpty(callbackUrl) && firstActiveTs > 0) {
            // 首日激活判断：仅首日激活才上报
            if (!isSameDay(firstActiveTs)) {
                AdLog.logWarn(null,"非首日激活，不上传快手回传API");
                return;
            }

            // The two query parameters are appended to whatever the URL already has, and
            // event_time is the current time in milliseconds, not the activation time.
            Uri.Builder builder = Uri.parse(callbackUrl).buildUpon();
            builder.appendQueryParameter("event_type", "85");
            builder.appendQueryParameter("event_time", String.valueOf(System.currentTimeMillis()));
            String url = builder.build().toString();
            AdLog.logInfo(null,"回传广告展示给快手 " + url);
            // The request goes through EventCache rather than track, so the pending list is never
            // used for it.
            eventCache.sendRequest(url);


        } else {
            AdLog.logWarn(null,"快手回传URL为空 或 激活时间小于0 ，不回传");
        }
    }

    public void reportClick(String pageName, String clickItem, String activityEntrance) {
        // Clicks without a module name are dropped silently; page and entrance are optional, and
        // the entrance is sent under contentid.
        if (TextUtils.isEmpty(clickItem)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("ck_module", clickItem);
            if (!TextUtils.isEmpty(activityEntrance)) {
                properties.put("contentid", activityEntrance);
            }
            if (!TextUtils.isEmpty(pageName)) {
                properties.put("sa_page", pageName);
            }
            track("SA_Click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报游戏事件
     * @param gameName 游戏名称
     * @param params 额外参数
     */
    public void reportGameEvent(String gameName, JSONObject params) {
        try {
          // A null params gets a fresh object; otherwise the caller's own object is modified by
          // adding game_source, which overwrites any value already there.
          if (params == null) {
              params = new JSONObject();
          }
            params.put("game_source", gameName);
            track("game_event", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报游戏玩法事件
     * @param gameModuleName 游戏名称
     * @param params 额外参数
     */
    public void reportGamePlay(String gameModuleName, JSONObject params) {
        try {
            // Same handling as reportGameEvent, differing only in the event name.
            if (params == null) {
                params = new JSONObject();
            }
            params.put("game_source", gameModuleName);
            track("game_event_play", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 通用事件上报
     */
    public void track(String eventName, JSONObject properties) {
        // shouldQueueEvents is checked on every call: when true the event is kept in pendingEvents
        // until flush2, otherwise EventCache records it at once.
        SdkHostService hostService = ServiceLocator.get(SdkHostService.class);
        boolean isEventBusOpen = false;
        if(hostService.shouldQueueEvents()){
            isEventBusOpen = true;
        }
        if (isEventBusOpen) {
            // 暂存到待发送队列
            enqueuePending(eventName,properties);
        } else {
            eventCache.record(eventName, properties);
        }
    }

    /**
     * 通用事件上报（Map参数，自动转换）
     */
    public void trackMap(String eventName, Map<?, ?> properties) {
        try {
            JSONObject jsonParam = null;
            // A null map is passed on as null properties; a conversion failure is only printed,
            // and the event is not tracked.
            if (properties != null) {
                jsonParam = new JSONObject(properties);
            }
            track(eventName, jsonParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 入待发送队列
     */
    public final void enqueuePending(String eventName, JSONObject properties) {
        // The list is created on the first queued event, so pendingEvents stays null until then,
        // which is why flush2 checks it for null.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, properties));
    }

     /**
     * 上报设备信息
     */
    public void uploadPendingData(){
        // Collects device metadata from a new DeviceMetaProvider on each call and hands it to
        // EventUploader; pendingEvents is not touched.
        DeviceMetaProvider deviceMetaProvider = new DeviceMetaProvider();
        Map<String, Object> deviceMetaSaData = deviceMetaProvider.collect();
        EventUploader.getInstance(context).uploadDeviceMeta(deviceMetaSaData);

    }


    public void flush2(boolean uploadDeviceMetaData) {
        // Work happens only when the argument is false: pending events are replayed, then
        // EventUploader is flushed. With true, the call returns without doing anything.
        if (!uploadDeviceMetaData) {
            if (pendingEvents != null) {
                // Replay goes back through track, so if the bus still says to queue, each event is
                // queued again; the list is copied and cleared first so those events stay queued.
                List<PendingEvent> replay = new ArrayList<>(pendingEvents);
                pendingEvents.clear();
                for (PendingEvent event : replay) {
                    track(event.eventName, event.json);
                }
            }

             // Runs even when nothing was pending, so every call with false asks EventUploader to
             // flush.
             EventUploader.getInstance(context).flush();
        }
    }

    /**
     * 待发送事件
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject json;

        public PendingEvent(String eventName, JSONObject json) {
            this.eventName = eventName;
            this.json = json;
        }
    }

    /**
     * The ad load error report as AdWorker calls it, with the ecpm slot it leaves empty.
     */
    public void report(int adType, String adPlacement, String adSource, String ecpm, String errorMsg) {
        // Forwards to reportAdLoadError, so the event name and the handling of an empty errorMsg
        // are the same as there.
        reportAdLoadError(adType, adPlacement, adSource, errorMsg);
    }
}
