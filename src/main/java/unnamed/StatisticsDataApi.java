/*
 * Collects analytics events and either sends them through ApiClientHolder or queues them while SDK
 * init is delayed. TRACK events are sent with device-wide super properties, the cached user
 * profile, the event's own properties and live network and first-day flags. Profile events carry
 * only their own properties. The super properties and device id are filled in either by the
 * constructor, when init is not delayed, or later by init, which also replays the queue. Access to
 * the profile cache and the queue is serialized by locking on those objects.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsDataApi {
    public static final String TAG = "StatisticsDataApi";

    /**
     * Null until the first event is queued; the list also serves as its own lock.
     */
    public List<PendingEvent> pendingEvents;
    public String deviceId = null;
    /**
     * Immutable map from buildSuperProperties. It stays null while init is delayed, and during
     * that time handleEvent queues events instead of reading it.
     */
    public Map<String, Object> superProperties;
    public final ProfileCache profileStore;
    public final InstallDateStore installDateStore;
    public SimpleDateFormat dateFormat;

    public StatisticsDataApi() {
        if (!SdkConfigProvider.getInstance().isInitDelayed()) {
            deviceId = DevSettingChecker.getDeviceId(SceneAdSdk.getApplication());
            this.superProperties = buildSuperProperties();
        }
        this.profileStore = new ProfileCache();
        this.installDateStore = new InstallDateStore();
    }

    public static StatisticsDataApi getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * An opted-out call leaves the id, the super properties and the queue untouched. Otherwise
     * queued events are replayed in the order they were added.
     */
    public void init(boolean isOptOut) {
        if (!isOptOut) {
            deviceId = DevSettingChecker.getDeviceId(SceneAdSdk.getApplication());
            this.superProperties = buildSuperProperties();
            if (this.pendingEvents != null) {
                synchronized (pendingEvents) {
                    // Replay runs from a copy, and the list is cleared first. If sendEvent queues
                    // an event again, it is added to the emptied list instead of to the list being
                    // iterated.
                    List<PendingEvent> replay = new ArrayList<>(this.pendingEvents);
                    pendingEvents.clear();
                    for (PendingEvent pendingEvent : replay) {
                        sendEvent(pendingEvent.type, pendingEvent.name, pendingEvent.properties);
                    }
                }
            }
        }
    }

    public void profileSet(JSONObject jsonObject) {
        sendEvent(EventType.PROFILE_SET, null, jsonObject);
    }

    public void track(String eventName, JSONObject jsonObject) {
        sendEvent(EventType.TRACK, eventName, jsonObject);
    }

    public void trackEvent(String eventName) {
        sendEvent(EventType.TRACK, eventName, new JSONObject());
    }

    /**
     * This is the only entry point that passes callbacks through to the client.
     */
    public void profileSetOnce(JSONObject jsonObject, Listener<JSONObject> listener, ErrorListener errorListener) {

        handleEvent(EventType.PROFILE_SET_ONCE, null, jsonObject, listener, errorListener);
    }

    public JSONObject getProfile() {
        synchronized (profileStore) {
            return profileStore.load();
        }
    }

    /**
     * A null argument is a no-op. Otherwise the cached profile is loaded,
     * DeviceUtil.mergeProperties is applied, and the result is saved, all under one lock so
     * concurrent updates are not lost.
     */
    public void updateProfile(JSONObject additionalProperties) {
        if (additionalProperties == null) {
            return;
        }

        synchronized (profileStore) {
            JSONObject cachedProfile = profileStore.load();
            DeviceUtil.mergeProperties(additionalProperties, cachedProfile);
            profileStore.save(cachedProfile);
        }
    }

    public void clearProfile() {
        synchronized (profileStore) {
            profileStore.save(new JSONObject());
        }
    }

    public void unsetProfile(String name) {
        synchronized (profileStore) {
            JSONObject ob = profileStore.load();
            ob.remove(name);
            profileStore.save(ob);
        }
    }

    /**
     * Returns true when no first-day date is stored. Otherwise it compares that stored text with
     * the given time formatted as yyyy-MM-dd in the default locale, so a stored 2020-01-05 matches
     * any time on that local day.
     */
    public final boolean isFirstDay(long timeMillis) {
        String day = installDateStore.getFirstDayDate();
        if (TextUtils.isEmpty(day)) {
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        String today = dateFormat.format(timeMillis);
        return day.equals(today);
    }

    public final void sendEvent(String type, String name, JSONObject jsonObject) {
        handleEvent(type, name, jsonObject, null, null);
    }

    /**
     * The list is created on first use; each addition happens under its lock.
     */
    public final void cacheEvent(String type, String name, JSONObject jsonObject) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(type, name, jsonObject));
        }
    }

    /**
     * While init is delayed the event is queued, but the listener and errorListener are not
     * stored. A deferred PROFILE_SET_ONCE is later replayed through sendEvent and therefore runs
     * without callbacks.
     */
    public final void handleEvent(String type, String name, JSONObject jsonObject, Listener<JSONObject> listener, ErrorListener errorListener) {
        if (SdkConfigProvider.getInstance().isInitDelayed()) {
            cacheEvent(type, name, jsonObject);
            return;
        }
        try {
            if (EventType.TRACK.equals(type)) {
                // Properties are copied in this order: super properties, then the cached profile,
                // then the event's own properties, and the network and first-day fields are added
                // after them.
                JSONObject props = new JSONObject(superProperties);
                synchronized (profileStore) {
                    JSONObject profile = profileStore.load();
                    DeviceUtil.copyProperties(profile, props);
                }
                DeviceUtil.copyProperties(jsonObject, props);
                String network = NetworkTypeUtil.getNetworkType(SceneAdSdk.getApplication());
                // $wifi is true only when the network type string is exactly WIFI.
                props.put("$wifi", network.equals("WIFI"));
                props.put("$network_type", network);
                props.put("$is_first_day", isFirstDay(System.currentTimeMillis()));
                // Runs after all the copies, so a $device_id from the profile or the event is
                // replaced by the super-property value whenever one exists.
                if (props.has("$device_id") && superProperties.containsKey("$device_id")) {
                    props.put("$device_id", superProperties.get("$device_id"));
                }
                if (SceneAdSdk.isDebug()) {
                    JSONObject logJson = new JSONObject();
                    // The debug log nests the properties under the event name.
                    logJson.put(name, props);
                    AdLog.debug("ygsdk_AD_STATIST", JsonUtils.formatJson(logJson.toString()));
                }

                ApiClientHolder.getInstance().track(name, props);
            } else {
                // Profile events get no super properties. A type other than the three constants
                // sends nothing.
                JSONObject props = new JSONObject();
                DeviceUtil.copyProperties(jsonObject, props);
                if (EventType.PROFILE_SET.equals(type)) {
                    ApiClientHolder.getInstance().profileSet(props, listener, errorListener);
                } else if (EventType.PROFILE_SET_ONCE.equals(type)) {
                    ApiClientHolder.getInstance().profileSetOnce(props, listener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSON error drops the event after printing the stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Each field is gathered on its own, and a failure skips only that field. An exception in the
     * SDK version lookup leaves out all three version keys, and sdk_version repeats the version
     * code. The map is returned unmodifiable.
     */
    public final Map<String, Object> buildSuperProperties() {
        Map<String, Object> deviceInfo = new HashMap<>();

        deviceInfo.put("$os", "Android");

        try {
            SdkHostService metaData = ServiceLocator.get(SdkHostService.class);
            deviceInfo.put("sdk_version_name", metaData.getSDKVersionName());
            deviceInfo.put("sdk_version_code", metaData.getSDKVersionCode());
            deviceInfo.put("sdk_version", metaData.getSDKVersionCode());
        } catch (Exception exception) {
        }

        final String osVersion = Build.VERSION.RELEASE;
        // A null release string is stored as UNKNOWN.
        deviceInfo.put("$os_version", osVersion == null ? "UNKNOWN" : osVersion);

        final String manufacturer = DeviceUtil.getManufacturer();
        deviceInfo.put("$manufacturer", manufacturer);

        // A model name is stored trimmed, and a null or empty one is stored as UNKNOWN.
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            model = model.trim();
            deviceInfo.put("$model", model);
        } else {
            deviceInfo.put("$model", "UNKNOWN");
        }

        // Use try catch to avoid NameNotFoundException.
        try {
            PackageManager manager = SceneAdSdk.getApplication().getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(SceneAdSdk.getApplication().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            deviceInfo.put("$app_version", versionName);
        } catch (Exception exception) {
            AdLog.error(TAG, "Exception getting app version name");
            AdLog.logException(TAG, exception);
        }

        // These display metrics are used only when the real-size lookup below throws.
        final DisplayMetrics displayMetrics = SceneAdSdk.getApplication().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            WindowManager wm = (WindowManager) SceneAdSdk.getApplication().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            Point size = new Point();
            display.getRealSize(size);

            width = size.x;
            height = size.y;
            // The real screen size and the current rotation are handed to DeviceUtil, which
            // produces the stored width and height.
            deviceInfo.put("$screen_width", DeviceUtil.getScreenWidth(rotation, width, height));
            deviceInfo.put("$screen_height", DeviceUtil.getScreenHeight(rotation, width, height));
        } catch (Exception e) {
            deviceInfo.put("$screen_width", width);
            deviceInfo.put("$screen_height", height);
        }
        // The device id key is added only when an id is already known, so a map built before init
        // has none.
        if (!TextUtils.isEmpty(deviceId)) {
            deviceInfo.put("$device_id", deviceId);
        }
        return Collections.unmodifiableMap(deviceInfo);
    }

    /**
     * Holder class: JVM class initialization creates the single instance once, on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final StatisticsDataApi INSTANCE = new StatisticsDataApi();

        public static StatisticsDataApi getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Snapshot of one deferred call, kept until init replays it.
     */
    public class PendingEvent {
        public String type;
        public String name;
        public JSONObject properties;

        public PendingEvent(String type, String name, JSONObject properties) {
            this.type = type;
            this.name = name;
            this.properties = properties;
        }
    }

    /**
     * String tags that handleEvent compares with equals to pick a route.
     */
    public interface EventType {
        String TRACK = "TRACK";
        String PROFILE_SET_ONCE = "PROFILE_SET_ONCE";
        String PROFILE_SET = "PROFILE_SET";
    }
}
