/*
 * Fetches the strategy configuration from the server in three forms, a protobuf V2 response, a
 * JSON V3 response and a strategy file, and hands each parsed AutoStrategyConfig to a caller's
 * listener. Only loadStrategy moves the shared state out of idle. It then releases the callbacks
 * queued through whenReady, so code that needs the configuration can wait for the first answer.
 * The JSON and file paths also pass part of the result through AutoStrategyManager, whose callback
 * supplies more configs that are appended before the listener fires. The key and value methods
 * forward to AutoStrategyDataLoader, which uses the same cache manager.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single shared instance is reached through InstanceHolder. The state moves from STATE_IDLE to
 * STATE_LOADED or STATE_FAILED and never returns to STATE_IDLE.
 */
public class AutoStrategyRequester {
    public static final boolean ENABLED = false;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    /**
     * Only onStrategyResponse and onStrategyError change this, and whenReady reads it while
     * holding the pendingCallbacks lock.
     */
    public int state = STATE_IDLE;
    public final AutoStrategyApi api;
    /**
     * This holds the callbacks that arrived through whenReady while the state was idle. It is
     * guarded by synchronizing on the list itself and is emptied by every flush.
     */
    public final List<ResultCallback4<Boolean>> pendingCallbacks = new ArrayList<>();
    public final AutoStrategyManager cacheManager;
    public final AutoStrategyDataLoader dataLoader;

    public static final String TAG = "AutoStrategy";

    public static AutoStrategyRequester getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The manager registers itself with the cache manager before building the data loader, which
     * receives that same cache manager.
     */
    public AutoStrategyRequester() {
        api = new AutoStrategyApi(SceneAdSdk.getApplication());
        cacheManager = AutoStrategyManager.getInstance();
        cacheManager.setRequester(this);
        dataLoader = new AutoStrategyDataLoader(cacheManager);
    }

    /**
     * A waiter that no longer needs the result can leave before the next flush. Removing a
     * callback that isn't queued changes nothing.
     */
    public void removeCallback(ResultCallback4<Boolean> callback) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }
    }

    /**
     * 加载策略配置
     */
    public void loadStrategy(RequestCallback<AutoStrategyConfig> callback) {
        // Both outcomes update state and flush the waiters, so every loadStrategy call releases
        // whatever is queued at that moment.
        api.requestAutoStrategyV2(response -> onStrategyResponse(callback, response), error -> onStrategyError(callback, error));
    }

    private void onStrategyResponse(RequestCallback<AutoStrategyConfig> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        // The state is set before the callback and the flush, so any code they trigger already
        // sees isReady() return true.
        state = STATE_LOADED;
        AutoStrategyConfig config = AdAutoStrategyConverter.parseResponse(response);
        // The caller's own callback runs before the queued waiters are scheduled.
        callback.onSuccess(config);
        flushPendingCallbacks(true);
    }

    private void onStrategyError(RequestCallback<AutoStrategyConfig> callback, VolleyError error) {
        // The message passed on comes from error.getMessage() and can be null.
        callback.onFail(error.getMessage());
        // Only an idle state becomes failed. An error after a successful load leaves STATE_LOADED
        // in place.
        if (state == STATE_IDLE) {
            state = STATE_FAILED;
        }
        flushPendingCallbacks(false);
    }

    /**
     * This is public, so other code can release waiters with a chosen result without touching
     * state.
     */
    public final void flushPendingCallbacks(boolean result) {
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                // The log line appears only when someone was actually waiting.
                AdLog.log(null, "Ecpm分段配置已返回，继续执行");
            }
            for (ResultCallback4<Boolean> callback : pendingCallbacks) {
                // Each waiting callback runs on AsyncExecutor, not on the thread delivering the
                // response. The list is then cleared, so each callback fires once per flush.
                ThreadUtil.execute(() -> dispatchResult(callback, result));
            }
            pendingCallbacks.clear();
        }
    }

    public static void dispatchResult(ResultCallback4<Boolean> callback, boolean result) {
        callback.onResult(result);
    }

    /**
     * This is true after either outcome, so ready does not mean loaded. After a failed first load,
     * isReady() is true while whenReady passes false.
     */
    public boolean isReady() {
        return state != STATE_IDLE;
    }

    public void whenReady(ResultCallback4<Boolean> callback) {
        // The state is read once here. If idle, the callback waits for the next flush; otherwise
        // it runs synchronously on the caller's thread, with true only for STATE_LOADED.
        int current;
        synchronized (pendingCallbacks) {
            current = state;
            if (current == STATE_IDLE) {
                AdLog.log(null, "等待Ecpm分段配置返回，再继续执行");
                pendingCallbacks.add(callback);
                return;
            }
        }
        callback.onResult(current == STATE_LOADED);
    }

    /**
     * This JSON path leaves state and the waiters alone, so it never releases whenReady callers.
     */
    public void loadStrategyJson(Response.Listener<AutoStrategyConfig> success, Response.ErrorListener failed) {
        api.requestAutoStrategyV3(object -> parseJsonStrategy(success, object), failed);
    }

    /**
     * The value goes straight to the data loader. Nothing here touches the cache manager.
     */
    public void putValue(String key, String value) {
        dataLoader.putValue(key, value);
    }

    /**
     * Fetches the pair through the data loader and, on success, reloads the cache manager's entry
     * for it. The fetched string itself is dropped.
     */
    public void removeValue(String key, String value) {
        dataLoader.fetchValue(key, value, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The cache is reloaded only after a successful fetch; a failure is ignored.
                cacheManager.loadCache(key, value);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * This is the same fetch as removeValue, but the result goes to the caller and the cache is
     * not reloaded.
     */
    public void getValue(String key, String value, RequestCallback<String> callback) {
        dataLoader.fetchValue(key, value, callback);
    }

    private void parseJsonStrategy(Response.Listener<AutoStrategyConfig> success, JSONObject object) {
        AutoStrategyConfig config = new AutoStrategyConfig();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoV2Strategies = new ArrayList<>();

        // The list is attached before it is filled. The listener therefore sees the flash entries
        // followed by the configs delivered for "addr".
        config.setAutoV2Strategies(autoV2Strategies);

        // The response must contain a "flash" array. Otherwise optJSONArray returns null and
        // toString() throws.
        List<AutoStrategyConfig.AutoStrategyConfigTables> flashList = JSON.parseArray(object.optJSONArray("flash").toString(), AutoStrategyConfig.AutoStrategyConfigTables.class);
        autoV2Strategies.addAll(flashList);

        // A missing "addr" key gives null here, and that null is passed on to the cache manager as
        // is.
        JSONArray array = object.optJSONArray("addr");

        // The listener fires only from this callback, so if the cache manager never calls back,
        // success is never invoked.
        cacheManager.parseJsonConfigs(array, configs -> notifyCallback(autoV2Strategies, success, config, configs));
    }

    public static void notifyCallback(ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoV2Strategies, Response.Listener<AutoStrategyConfig> success, AutoStrategyConfig config, List<AutoStrategyConfig.AutoStrategyConfigTables> configs) {
        autoV2Strategies.addAll(configs);
        // A null listener is allowed; the list is still filled either way.
        if (success != null) {
            success.onResponse(config);
        }
    }

    public void loadStrategyFile(Response.Listener<AutoStrategyConfig> callback, Response.ErrorListener errorListener) {
        api.requestAutoStrategyFile(response -> onFileResponse(callback, response), errorListener);
    }

    private void onFileResponse(Response.Listener<AutoStrategyConfig> callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        AutoStrategyConfig config = AdAutoStrategyConverter.parseResponse(response);

        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoV2Strategies = new ArrayList<>();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoStrategies = config.getAutoStrategies();
        // The result order is every auto strategy first, then the filtered V2 configs. These are
        // appended in notifyListAndCallback, which replaces the config's V2 list with the combined
        // one.
        autoV2Strategies.addAll(autoStrategies);

        for (AutoStrategyConfig.AutoStrategyConfigTables addr : autoStrategies) {
            // Each plain auto strategy is cached on its own, and only the V2 list goes through
            // filterAndDownload.
            cacheManager.cacheConfig(addr);
        }
        // Suppose there are 2 auto strategies and 3 V2 entries, of which the manager returns 1.
        // The listener then sees a V2 list of 3 items: the 2 auto strategies followed by the 1
        // returned entry.
        cacheManager.filterAndDownload(config.getAutoV2Strategies(), configs -> notifyListAndCallback(autoV2Strategies, config, callback, configs));
    }

    public static void notifyListAndCallback(ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> list, AutoStrategyConfig config, Response.Listener<AutoStrategyConfig> callback, List<AutoStrategyConfig.AutoStrategyConfigTables> configs) {
        list.addAll(configs);
        // The config's V2 list is swapped for the combined one, so the entries parsed into it
        // earlier are not part of the result.
        config.setAutoV2Strategies(list);
        if (callback != null) {
            callback.onResponse(config);
        }
    }

    /**
     * This is a holder class: the JVM creates INSTANCE on the first getInstance() call, and only
     * once, even under concurrent access.
     */
    public static final class InstanceHolder {
        /**
         * Building the instance also registers it with AutoStrategyManager and creates the api
         * from SceneAdSdk.getApplication(), which must be available by the first getInstance()
         * call.
         */
        public static final AutoStrategyRequester INSTANCE = new AutoStrategyRequester();

        public static AutoStrategyRequester getInstance() {
            return INSTANCE;
        }
    }

}
