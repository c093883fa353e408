/*
 * Measures how long the app stays in the foreground and counts daily creations of one target
 * activity, sending both in a UsageTimeEvent. Lifecycle callbacks open or continue a wall-clock
 * interval kept in startTimeMillis. A HeartbeatScheduler is created on the first resume of the
 * target activity and runs HeartbeatTask. Each run reports the elapsed time, then posts
 * heartbeatTask through ThreadUtil so that restartTiming either opens a new interval or stops
 * after a move to the background. Daily create counts persist in a KeyValueStore.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class ActivityTimer {
    public static final int REPORT_INTERVAL_MS = 60000;
    public static final String ALIVE_TIME_KEY = "aliveTime";
    public static final String LOG_TAG = "UsageTimer";
    public static final String CREATE_TIMES_TODAY_KEY = "key_create_activity_times_today";
    public static final int HEARTBEAT_PERIOD_MS = 180000;
    /**
     * Empty, so isWhitelisted returns false for every name and no activity is excluded from timing
     * or from the background report.
     */
    public static final String[] ACTIVITY_WHITELIST = new String[0];
    public final String targetActivityName;
    /**
     * Runs after each report, through ThreadUtil.post in HeartbeatTask, so every report is
     * followed by restartTiming.
     */
    public final Runnable heartbeatTask = () -> onUploadTick();
    public KeyValueStore storage = null;
    public HeartbeatScheduler heartbeatTimer = null;
    /**
     * Zero means no interval is open, and elapsedMillis then returns 0.
     */
    public long startTimeMillis = 0;
    public long durationMillis = 0;
    public int createDate = 0;
    public int createTimesToday = 0;
    /**
     * Set when the app leaves the foreground so that the next restartTiming ends timing instead of
     * opening a new interval.
     */
    public boolean inBackground = false;

    public ActivityTimer(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        // Creates storage, which saveCreateCounts relies on, so the create counts can only be
        // saved after construction.
        loadCreateCounts();
    }

    private void onUploadTick() {
        AdLog.info(LOG_TAG, "成功触发上报任务，重置计时器状态");
        restartTiming();
    }

    public void onActivityPaused(Activity activity, int phase) {
        if (!isTimerRunning()) {
            return;
        }
        this.durationMillis = elapsedMillis();
        // Phase 0 is handled as the app going to the background: inBackground is set before
        // runNow, so the restartTiming that follows the report clears the interval rather than
        // restarting it.
        if (phase == 0) {
            String componentName = activity.getClass().getSimpleName();
            if (isWhitelisted(componentName)) {
                AdLog.warn(LOG_TAG, "当前界面记录在白名单中，不立即上报：" + activity.getClass().getSimpleName());
                return;
            }
            AdLog.info(LOG_TAG, "返回桌面或其它原因，应用回到后台 ，直接上报计时埋点");
            this.inBackground = true;
            this.heartbeatTimer.runNow();
        }
        AdLog.info(LOG_TAG, "当前时长：" + getDurationSeconds() + "s");
    }

    // After an upload: stop timing if the app went to background, otherwise start a new interval.
    public final void restartTiming() {
        // After a background report startTimeMillis returns to 0 and timing waits for the next
        // resume; otherwise a new interval starts from now.
        if (this.inBackground || this.startTimeMillis == 0L) {
            this.inBackground = false;
            this.startTimeMillis = 0L;
        } else {
            this.startTimeMillis = System.currentTimeMillis();
        }
        this.durationMillis = 0L;
    }

    public final void saveCreateCounts() {
        this.storage.putInt("record_activity_create_times", this.createTimesToday);
        this.storage.putInt("record_activity_create_date", this.createDate);
    }

    public final void loadCreateCounts() {
        this.storage = new KeyValueStore(SceneAdSdk.getApplication(), "SENSORS_DATA_CONST");
        this.createTimesToday = this.storage.getInt("record_activity_create_times");
        this.createDate = this.storage.getInt("record_activity_create_date");
        // 6 = Calendar.DAY_OF_YEAR
        int todayOfYear = Calendar.getInstance().get(6);
        // A stored day of year that differs from today's starts a fresh count, e.g. stored 45 and
        // today 46 give count 0 and date 46.
        if (this.createDate != todayOfYear) {
            this.createTimesToday = 0;
            this.createDate = todayOfYear;
        }
    }

    public final void updateCreateCount(boolean report) {
        int todayOfYear = Calendar.getInstance().get(6);
        if (this.createDate == todayOfYear) {
            if (report) {
                this.createTimesToday++;
                return;
            }
            return;
        }
        // On a new day the count becomes 1 whatever report is, so a report from reportDuration
        // crossing midnight also counts one creation.
        this.createTimesToday = 1;
        this.createDate = todayOfYear;
    }

    public void onActivityCreated(Activity activity) {
        if (!isTargetActivity(activity)) {
            return;
        }
        updateCreateCount(true);
        saveCreateCounts();
    }

    public final boolean isTargetActivity(Activity activity) {
        return activity.getClass().getCanonicalName().equals(this.targetActivityName);
    }

    public final boolean isWhitelisted(String className) {
        for (String key : ACTIVITY_WHITELIST) {
            if (className.contains(key)) {
                return true;
            }
        }
        return false;
    }

    public void onActivityResumed(Activity activity, int phase) {
        // Only the target activity creates the heartbeat timer, and only once; until then
        // isTimerRunning is false and the other callbacks return early.
        if (this.heartbeatTimer == null && isTargetActivity(activity)) {
            HeartbeatScheduler newTimer = new HeartbeatScheduler();
            this.heartbeatTimer = newTimer;
            newTimer.schedule(new HeartbeatTask(), 60000L, 180000L);
            AdLog.info(LOG_TAG, "开始监听时长心跳");
        }
        if (!isTimerRunning()) {
            return;
        }
        AdLog.info(LOG_TAG, "开始或继续计时");
        // A nonzero start means an interval is already open, so it is continued and only the
        // current duration is refreshed.
        if (this.startTimeMillis != 0) {
            this.durationMillis = elapsedMillis();
            AdLog.info(LOG_TAG, "继续之前的计数，当前时长：" + getDurationSeconds() + "s");
            return;
        }
        String componentName = activity.getClass().getSimpleName();
        if (!isWhitelisted(componentName)) {
            // A fresh interval starts only for a non-whitelisted screen, and the heartbeat timer
            // is reset along with it.
            this.startTimeMillis = System.currentTimeMillis();
            HeartbeatScheduler heartTimer = this.heartbeatTimer;
            if (heartTimer != null) {
                heartTimer.reset();
            }
            AdLog.info(LOG_TAG, "开始计时");
            return;
        }
        AdLog.warn(LOG_TAG, "白名单中的界面，不参与计时 " + componentName);
    }

    public final void reportDuration() {
        // Takes the elapsed time, updates the daily count without adding a creation, and saves it
        // before the event is submitted.
        this.durationMillis = elapsedMillis();
        updateCreateCount(false);
        saveCreateCounts();
        TaskScheduler.submit(new UsageTimeEvent(this.durationMillis, this.createTimesToday));
    }

    public final long elapsedMillis() {
        return this.startTimeMillis == 0L ? 0L : System.currentTimeMillis() - this.startTimeMillis;
    }

    public final boolean isTimerRunning() {
        return this.heartbeatTimer != null;
    }

    public final int getDurationSeconds() {
        // Truncates, e.g. 61999 ms gives 61.
        return (int) (this.durationMillis / 1000);
    }

    public class HeartbeatTask implements Runnable {
        public HeartbeatTask() {
        }

        @Override
        public void run() {
            ActivityTimer.this.reportDuration();
            ThreadUtil.post(ActivityTimer.this.heartbeatTask);
        }
    }
}
