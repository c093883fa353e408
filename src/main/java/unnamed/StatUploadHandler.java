/*
 * Keeps stat records in a StatDatabase and uploads them from one handler thread. Each public
 * method only posts a message, and handleMessage runs it through processMessage on that thread, so
 * database work follows message order. An upload request counts pending rows and, if there are
 * enough, runs call inside a transaction that deletes uploaded rows, reads pending ones and marks
 * them uploading before StatUploader sends them. Server JSON marks the listed sessions uploaded,
 * and a reset message resets upload status. A locked database is retried later through
 * retryMessage.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.yao.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatUploadHandler implements Handler.Callback, Callable<List<Stat>> {

    /**
     * Payloads differ by code: upload carries an Integer limit, save stat a Stat, save JSON a
     * JSONObject, and reset carries none.
     */
    public static final int MSG_RESET_STATUS = 101;
    public static final int MSG_SAVE_JSON = 102;
    public static final int MSG_UPLOAD = 103;
    public static final int MSG_SAVE_STAT = 104;

    public final StatUploader uploader;
    public final StatUploadCallback callback;
    public final Handler handler;
    /**
     * Wraps the payload of a retried message so processMessage can unwrap the original object.
     */
    public static class MessageWrapper {
        public Object payload;
        public int retryCount;
    }

    /**
     * Set once Room's refresh runnable has been wrapped, which stops further hook attempts.
     */
    public volatile boolean invalidationHooked = false;

    public StatUploadHandler(StatUploadService service, StatUploadCallback callback) {
        uploader = new StatUploader(service);
        this.callback = callback;
        // Messages posted through this handler arrive at handleMessage.
        handler = StatCacheUtils.createHandlerThread("com.example.sdk.thread.statCache", this);
    }

    public void resetUploadStatus() {
        Message msg = handler.obtainMessage(MSG_RESET_STATUS);
        handler.sendMessage(msg);
    }

    public void startUpload() {
        // A limit of 0 means any pending row starts an upload.
        requestUpload(0);
    }

    /**
     * An upload runs only when at least reportLimit rows are pending: with a limit of 10, 7
     * pending rows do nothing and 10 upload.
     */
    public void requestUpload(int reportLimit) {
        Message msg = handler.obtainMessage(MSG_UPLOAD, reportLimit);
        handler.sendMessage(msg);
    }

    public void saveStat(String eventId, JSONObject properties) {
        Stat stat = StatCacheUtils.createStat(eventId, properties);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
    }

    public void enqueueJson(JSONObject json) {
        // Only the extracted data is queued; its session ids are parsed later on the handler
        // thread.
        JSONObject jsonObject = ApiUrlBuilder.extractData(json);
        Message msg = handler.obtainMessage(MSG_SAVE_JSON, jsonObject);
        handler.sendMessage(msg);
    }

    @Override
    public List<Stat> call() throws Exception {
        // Runs inside runInTransaction from the upload case, so the delete, the read and the mark
        // commit together.
        StatDatabase.getStatDao().deleteUploaded();
        List<Stat> stats;
        try {
            stats = StatDatabase.getStatDao().queryPending();
        } catch (Exception e) {
            // A failed query counts as no pending rows, and nothing is marked.
            stats = new ArrayList<>();
            AdLog.logException("ygsdk_STAT_UPLOAD", e);
        }
        List<String> sessionIds = new ArrayList<>();
        if (stats.isEmpty()) {
            return stats;
        }
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }
        // Marks the rows by session id, one taken from each fetched stat.
        StatDatabase.getStatDao().markUploading(sessionIds);
        return stats;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) return false;
        // Tried on every message until one attempt succeeds.
        hookInvalidationTracker();
        try {
            processMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Retries a copy because the looper recycles the original message after this callback
            // returns.
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk I/O errors are printed and the message is dropped.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }

        // Returning false lets the Handler also run its own handleMessage, as Handler.Callback
        // defines.
        return false;
    }

    /**
     * On the first lock failure the payload is wrapped and retried in 3 s. A message already
     * wrapped with retryCount 1 ends the current StatDatabase transaction, if one is open, and
     * retries in 5 s.
     */
    public final void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        Object obj = msg.obj;
        if (obj instanceof MessageWrapper) {
            MessageWrapper messageWrapper = (MessageWrapper) obj;
            if (messageWrapper.retryCount == 1) {
                if (StatDatabase.getDatabase().inTransaction()) {
                    StatDatabase.getDatabase().endTransaction();
                }
                AdLog.logInfo("ygsdk_STAT_UPLOAD", "5s后重新上传 ----- ");
                handler.sendMessageDelayed(msg, 5000);
            } else {
                // A wrapped message with any other count passes the lock error on.
                throw e;
            }
        } else {
            MessageWrapper wrapper = new MessageWrapper();
            wrapper.retryCount = 1;
            wrapper.payload = obj;
            // The payload moves inside the wrapper, and processMessage unwraps it by type.
            msg.obj = wrapper;
            AdLog.logInfo("ygsdk_STAT_UPLOAD", "3s后重新上传 ----- ");
            handler.sendMessageDelayed(msg, 3000);
        }
    }

    public final void processMessage(Message msg) {
        Object obj = msg.obj;
        List<String> sessionIds;
        switch (msg.what) {
            case MSG_RESET_STATUS:
                StatDatabase.getStatDao().resetUploading();
                StatDatabase.getStatDao().deleteUploaded();
                StatCacheUtils.logError("更新数据库(重置状态) ----- 上传中更新为未上传,删除上传成功");
                break;

            case MSG_SAVE_JSON:
                // Retried messages carry a MessageWrapper, so each case unwraps it before casting.
                JSONObject actual = obj instanceof MessageWrapper ? (JSONObject) ((MessageWrapper) obj).payload : (JSONObject) obj;
                sessionIds = StatCacheUtils.parseSensorSessionIds(actual);
                // A response without session ids leaves the database untouched.
                if (sessionIds != null && !sessionIds.isEmpty()) {
                    StatDatabase.getStatDao().markUploaded(sessionIds);
                    StatCacheUtils.logError("更新数据库(上传成功) ----- " + sessionIds);
                }
                break;

            case MSG_UPLOAD:
                StatCacheUtils.logError("查找上传 ----- ");
                int limit = obj instanceof MessageWrapper ? (Integer) ((MessageWrapper) obj).payload : (Integer) obj;
                int ing = 0;
                try {
                    // A failed count leaves ing at 0, which skips the upload.
                    ing = StatDatabase.getStatDao().countPending();
                } catch (Exception e) {
                    AdLog.logException("ygsdk_STAT_UPLOAD", e);
                }

                // The callback is told whenever rows are pending, even when the limit then stops
                // the upload.
                if (callback != null && ing != 0) {
                    callback.onStateChanged(2);
                }

                if (ing == 0 || ing < limit) {
                    break;
                }
                // While the config service reports the id disabled, nothing is uploaded and the
                // rows stay pending.
                if (ServiceLocator.get(SdkConfigService.class).isIdDisabled()) {
                    StatCacheUtils.logError("id禁用(不用上传) ----- ");
                    break;
                }
                try {
                    // call runs inside the transaction, and the send happens after it returns.
                    List<Stat> stats = StatDatabase.getDatabase().runInTransaction(this);
                    uploader.upload(stats);
                    StatCacheUtils.logError("请求服务器(正在上传) ----- " + stats);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;

            case MSG_SAVE_STAT:
                Stat record = obj instanceof MessageWrapper ? (Stat) ((MessageWrapper) obj).payload : (Stat) obj;
                try {
                    StatDatabase.getStatDao().insert(record);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                // This log line runs even when the insert failed on a full database.
                StatCacheUtils.logError("存到数据库(等待上传) ----- " + record);
                break;
        }
    }

    /**
     * Swaps Room's private mRefreshRunnable for a wrapper, so exceptions thrown during a refresh
     * are logged and do not escape.
     */
    public final void hookInvalidationTracker() {
        if (invalidationHooked) {
            return;
        }

        try {
            InvalidationTracker tracker = StatDatabase.getDatabase().getInvalidationTracker();
            Field field = tracker.getClass().getDeclaredField("mRefreshRunnable");
            field.setAccessible(true);
            final Runnable refreshRunnable = (Runnable) field.get(tracker);
            if (refreshRunnable == null) {
                // A null runnable leaves the flag unset, so the next message tries again.
                return;
            }
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    try {
                        refreshRunnable.run();
                    } catch (Exception e) {
                        AdLog.logException("ygsdk_STAT_UPLOAD", e);
                    }
                }
            });
            invalidationHooked = true;
        } catch (Exception e) {
            AdLog.logException("ygsdk_STAT_UPLOAD", e);
        }
    }
}
