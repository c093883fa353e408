/*
 * Counts heartbeats for the ad behavior with id 10030 and keeps the running total in an MMKV
 * store, so it survives restarts. The constructor loads the saved total. Each onHeartbeat skips
 * counting when the user module reports the last in-app time as more than 24 hours ago; otherwise
 * it increments under the write lock, passes the new total to the callback as a string and saves
 * it.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 心跳行为
 */
public class HeartbeatBehavior implements AdBehavior {

    public static final String CACHE_NAME = "HEARTBEAT_COUNT_BEHAVIOR_CACHE";
    public static final String LOG_TAG = "ygsdk_BEHAVIOR_HEARTBEAT_COUNT";
    public static final String COUNT_KEY = "HEARTBEAT_COUNT";
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final MMKV cache;
    public int heartbeatCount;

    /**
     * 从缓存中读取已记录的心跳次数
     */
    public HeartbeatBehavior() {
        this.cache = MMKVProvider.getInstance(CACHE_NAME);
        this.heartbeatCount = cache.getInt(COUNT_KEY, 0);
    }

    @Override
    public void preload(AdLoader adLoader, Callback callback) {
    }

    @Override
    public int getBehaviorId() {
        return 10030;
    }

    @Override
    public void onHeartbeat(Callback callback) {
        UserModuleApi module = ServiceLocator.get(UserModuleApi.class);
        if (module != null) {
            long lastTimeInApp = module.getLastTimeInApp();
            // 24 * 3600 * 1000 is 86,400,000 ms, which fits in an int; when no user module is
            // registered this check is skipped and counting proceeds.
            if (System.currentTimeMillis() - lastTimeInApp > 24 * 3600 * 1000) {
                AdLog.log(LOG_TAG, "自定义心跳行为，非24h内访问，不做记录");
                return;
            }
        }
        this.lock.writeLock().lock();
        try {
            heartbeatCount += 1;
            AdLog.log(LOG_TAG, "自定义心跳行为，当前次数：" + heartbeatCount);
            // The callback runs before the save, so if it throws, the in-memory count has grown
            // but the stored one has not; finally still releases the lock.
            callback.onResult(String.valueOf(heartbeatCount));
            this.cache.encode(COUNT_KEY, heartbeatCount);
        } finally {
            this.lock.writeLock().unlock();
        }
    }
}
