/*
 * Runs id-keyed alarms on AlarmManager and delivers each one to a listener. The constructor
 * registers an AlarmReceiver for the given action. Each schedule call sends a broadcast
 * PendingIntent for that action, carrying the id as an extra, and records an AlarmEntry under that
 * id. When the broadcast arrives, the receiver looks up the entry. A one-shot entry is dropped,
 * and a repeating one is armed again one interval later; in both cases the listener is then
 * called. Because the receiver is registered in the constructor, an instance can receive alarms as
 * soon as it exists.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 基于 AlarmManager 的定时器，可重复的定时器通过 setExactAndAllowWhileIdle 逐次设置下一次触发
 */
public class AlarmScheduler {
    /**
     * Extra key that carries the alarm id. The receiver falls back to INVALID_ID when the extra is
     * missing, so such a broadcast would match an alarm only if one were scheduled with id -1.
     */
    public static final String ALARM_ID = "alarmId";
    public static final int INVALID_ID = -1;

    public Context context;
    public AlarmManager alarmManager = null;
    public AlarmReceiver receiver = null;
    /**
     * An entry is present from scheduling until it is cancelled or a one-shot alarm fires, which
     * is what isScheduled reports.
     */
    public SparseArray<AlarmEntry> alarms = new SparseArray<>();  // 保存id对应的pendingIntent
    public String action;

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    public boolean isScheduled(int id) {
        return alarms.get(id) != null;
    }

    /**
     * Schedules an exact alarm. When repeat is true, the receiver re-arms it each time it fires;
     * for example, delay 5000 and interval 60000 first fires about 5 s after the call, and then 60
     * s after each firing is handled.
     */
    public void scheduleExactAlarm(int id, long delayMills, long intervalMills, boolean repeat, AlarmListener listener) {
        // The check sits outside the try, so a null listener reaches the caller instead of being
        // swallowed below.
        if (listener == null) {
            throw new IllegalArgumentException("参数错误！listener不能为null");
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(ALARM_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The request code is the id, so scheduling the same id again yields an equal
            // PendingIntent with updated extras, and the new alarm replaces the earlier one in
            // AlarmManager.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Wall-clock time, matching the RTC alarm types.
            long triggerTime = System.currentTimeMillis() + delayMills;

            // 实现精准闹钟
            int type = AlarmManager.RTC;
            if (repeat) {
                type = AlarmManager.RTC_WAKEUP;
            }
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            // Stored as repeating only when repeat is true; the repeat flag also chooses the type
            // kept in the entry.
            alarms.put(id, new AlarmEntry(pendingIntent, listener, repeat, type, intervalMills));
        } catch (Exception e) {
            // Because put runs after the AlarmManager call, a failure stores no new entry, and any
            // earlier entry for this id is left as it was.
            e.printStackTrace();
        }
    }

    // 取消所有定时器
    public void cancelAll() {
        // Cancels with the system, then clears the map, so isScheduled no longer reports them.
        for (int i = 0; i < alarms.size(); i++) {
            AlarmEntry alarmEntry = alarms.valueAt(i);
            // The stored PendingIntent is the one the system alarm was set with, so cancel removes
            // that alarm.
            alarmManager.cancel(alarmEntry.intent);
        }
        alarms.clear();
    }

    /**
     * 添加定时器，如果已经存在，会覆盖之前的定时器
     *
     * @param id            定时器id
     * @param delayMills    多久启动，单位毫秒
     * @param repeat        为true时使用RTC_WAKEUP唤醒设备，否则使用RTC
     * @param listener      定时器回调
     */
    public void scheduleAlarm(int id, long delayMills, boolean repeat, AlarmListener listener) {
        // Thrown before the try, so it is not caught and printed like the other failures.
        if (listener == null) {
            throw new IllegalArgumentException("参数错误！listener不能为null");
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(ALARM_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            long triggerTime = System.currentTimeMillis() + delayMills;

            int type = AlarmManager.RTC;
            if (repeat) {
                type = AlarmManager.RTC_WAKEUP;
            }
            // Non-exact scheduling, so the system may deliver this alarm later than triggerTime.
            alarmManager.set(type, triggerTime, pendingIntent);
            // Always stored as one-shot, so the receiver drops it after it fires even when repeat
            // is true; here repeat only picks RTC_WAKEUP over RTC.
            alarms.put(id, new AlarmEntry(pendingIntent, listener, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared final, so the call from the constructor cannot reach an override in a subclass.
     */
    public final void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
    }

    /**
     * An unknown id is ignored.
     */
    public void cancelAlarm(int id) {
        AlarmEntry alarmEntry = alarms.get(id);
        if (alarmEntry != null) {
            alarmManager.cancel(alarmEntry.intent);
            alarms.remove(id);
        }
    }

    public interface AlarmListener {
        void onAlarm(int alarmId);
    }

    public class AlarmEntry {
        public PendingIntent intent;           // 真实的定时器
        public AlarmListener listener;
        public boolean repeating;
        public int type;
        public long interval;

        public AlarmEntry(PendingIntent intent, AlarmListener listener, boolean repeating, int type, long interval) {
            this.intent = intent;
            this.listener = listener;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    /**
     * Inner class that reads the outer action and alarms fields and runs for every broadcast
     * matching the registered filter.
     */
    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            String intentAction = intent.getAction();
            if (action.equals(intentAction)) {
                int id = intent.getIntExtra(ALARM_ID, INVALID_ID);
                AlarmEntry alarmEntry = alarms.get(id);
                if (alarmEntry != null) {
                    // The entry is removed before the listener runs, so a listener that schedules
                    // the same id again from onAlarm keeps its new entry.
                    if (!alarmEntry.repeating) {
                        alarms.remove(id);
                    } else {
                        try {
                            // 设置下一个定时器
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmEntry.interval, alarmEntry.intent);
                        } catch (Throwable e) {
                        }
                    }
                    alarmEntry.listener.onAlarm(id);
                }
            }
        }
    }
}
