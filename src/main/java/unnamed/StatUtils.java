/*
 * Builds and reads statistics data. buildStat turns an event name and JSON params into a Stat
 * stamped with the current session and time and marked as not uploaded. buildUploadPayload turns a
 * batch of such Stats into a sensorList JSON object, enriching each event's params.
 * parseSensorSessionIds reads the session ids back out of a sensorList object. Two helpers create
 * a Handler that runs on a newly started HandlerThread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {
    /**
     * 构建{@link Stat}
     *
     * @param eventName 事件名
     * @param params    事件属性
     * @return stat {@link Stat}
     */
    @NonNull
    public static Stat buildStat(String eventName, JSONObject params) {
        Stat stat = new Stat();
        stat.sessionId = ChannelUtil.getSessionId();
        stat.eventName = eventName;
        // Null params are stored as an empty string, which buildUploadPayload later treats as an
        // empty JSON object.
        stat.content = params == null ? "" : params.toString();
        stat.statCacheTime = DateUtils.now();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
    }

    /**
     * 解析stats对应的sessionId
     *
     * @return sessionId列表，无数据时为null
     */
    @Nullable
    public static List<String> parseSensorSessionIds(JSONObject dataObject) {
        if (null == dataObject) {
            return null;
        }
        JSONArray response = dataObject.optJSONArray("sensorList");
        // A missing array and an empty one both give null, never an empty list.
        if (null == response || 0 == response.length()) {
            return null;
        }
        List<String> sessionIdList = new ArrayList<>(response.length());
        for (int position = 0; position < response.length(); position++) {
            JSONObject eventData = response.optJSONObject(position);
            // optString yields an empty string when sessionId is absent, so the list keeps one
            // entry per array element, in order.
            String sessionId = eventData.optString("sessionId");
            sessionIdList.add(sessionId);
        }
        return sessionIdList;
    }

    @NonNull
    public static Handler createHandlerThread(@NonNull String threadName, @Nullable Handler.Callback callback) {
        HandlerThread handlerThread = new HandlerThread(threadName);
        // Starting first matters because getLooper returns null for a thread that is not alive;
        // nothing here quits the thread, so stopping its looper is the caller's job.
        handlerThread.start();
        return new Handler(handlerThread.getLooper(), callback);
    }

    /**
     * 构建上行数据的JSON
     *
     * @param stats     循环缓存队列中的数据
     * @param firstTime 一次打开启动
     * @return 上行的json对象
     */
    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> stats, long firstTime) {
        JSONObject json = new JSONObject();
        JSONArray sensorList = new JSONArray();
        try {
            // now is read once, so every offset is measured against the same instant; a Stat
            // cached at 1000 and built at 4500 gets offset 3500.
            long now = DateUtils.now();
            String groupSessionId = ChannelUtil.getSessionId();
            for (Stat stat : stats) {
                JSONObject jsonItem = new JSONObject();
                jsonItem.put("eventName", stat.eventName);
                jsonItem.put("sessionId", stat.sessionId);
                JSONObject params;
                if (TextUtils.isEmpty(stat.content)) {
                    params = new JSONObject();
                } else {
                    params = new JSONObject(stat.content);
                }
                // These keys are added after parsing, so they overwrite same-named keys already in
                // the stored content.
                params.put("group_sessionId", groupSessionId);
                params.put("event_first_time", firstTime);
                params.put("event_sessionId", stat.sessionId);
                jsonItem.put("params", params);
                jsonItem.put("offset", now - stat.statCacheTime);
                sensorList.put(jsonItem);
            }
            json.put("sensorList", sensorList);
        } catch (JSONException e) {
            logError("构建json出错 ----- " + e);
        }
        if (json.has("sensorList")) {
            return json;
        }
        return null;
    }

    public static void logError(String error) {
    }

    @NonNull
    public static Handler createHandler(@NonNull String threadName) {
        // Same as createHandlerThread with no callback, so messages go to the Handler's own
        // handleMessage.
        return createHandlerThread(threadName, null);
    }


}
