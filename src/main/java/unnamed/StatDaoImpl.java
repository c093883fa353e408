/*
 * Room data access for cached statistics events in table_stat_event, covering inserts, a count, a
 * capped fetch and bulk flag updates. Rows carry two flags: is_upload, read as uploadEnable, and
 * uploaded, read as uploadSuccess. The fetch and count take rows with is_upload = 0.
 * markPendingUpload and markUploaded set the flags by session id, resetUploadFlags clears
 * is_upload where uploaded is still 0, and deleteUploaded removes rows where uploaded is set.
 * Every write runs in its own transaction, which commits only if the statement did not throw.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDaoImpl implements StatDao {
    public final RoomDatabase database;

    /**
     * Binds a Stat to the seven-column insert and serves both the single insert and the list
     * insert.
     */
    public final EntityInsertionAdapter<Stat> insertionAdapter;

    public final SharedSQLiteStatement clearUploadedStatement;

    public final SharedSQLiteStatement resetUploadStatement;

    public StatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Stat>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a Stat whose id is 0 is inserted with a
                // null id; OR REPLACE makes a conflicting row give way to the new one.
                return "INSERT OR REPLACE INTO `table_stat_event` (`id`,`session_id`,`stat_event_name`,`stat_content`,`stat_time`,`is_upload`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Stat value) {
                // Placeholders are numbered from 1 in the column order of the insert text, so the
                // binding order must match it: id, session_id, stat_event_name, stat_content,
                // stat_time, is_upload, uploaded.
                stmt.bindLong(1, value.id);
                // Null strings are bound as SQL NULL explicitly rather than passed to bindString.
                if (value.sessionId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.sessionId);
                }
                if (value.eventName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.eventName);
                }
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                stmt.bindLong(5, value.statCacheTime);
                final int _tmp;
                // Booleans are stored as 1 or 0, and getPendingStats reads any nonzero value back
                // as true.
                _tmp = value.uploadEnable ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.uploadSuccess ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
            }
        };
        this.clearUploadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_stat_event WHERE uploaded = 1";
                return _query;
            }
        };
        this.resetUploadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only rows with is_upload set and uploaded still 0 are reset, so rows already
                // marked uploaded keep is_upload = 1 and do not return to the pending set.
                final String _query = "UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0";
                return _query;
            }
        };
    }

    @Override
    public void insertStat(final Stat statEvent) {
        // Room's guard, which throws when called from inside a suspending transaction; every
        // method checks it before doing anything.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            this.insertionAdapter.insert(statEvent);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertStats(final List<Stat> statEvents) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes into one transaction, so a failure partway through leaves none
            // of the list stored.
            this.insertionAdapter.insert(statEvents);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteUploaded() {
        this.database.assertNotSuspendingTransaction();
        // Acquire hands out the shared compiled statement; releasing it in finally, even after a
        // failure, lets the next call reuse it.
        final SupportSQLiteStatement _stmt = this.clearUploadedStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearUploadedStatement.release(_stmt);
        }
    }

    @Override
    public void resetUploadFlags() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.resetUploadStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.resetUploadStatement.release(_stmt);
        }
    }

    @Override
    public void markUploaded(final List<String> sessionIds) {
        this.database.assertNotSuspendingTransaction();
        // The IN list gets one placeholder per id, e.g. three ids give IN (?,?,?) bound at indexes
        // 1 to 3. Because the count changes from call to call, the statement is compiled each time
        // rather than shared.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (");
        final int _inputSize = sessionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : sessionIds) {
            // A null id is bound as NULL, which matches no row because IN never finds NULL equal
            // to anything.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int countPendingStats() {
        // Counts the same rows getPendingStats fetches, but without its limit of 200.
        final String _sql = "SELECT count(*) From  table_stat_event WHERE is_upload = 0";
        // The query takes no bind arguments; release in finally gives the query object back to
        // Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // count(*) returns one row; the fallback to 0 covers a cursor with no rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        // Returns at most 200 rows per call, in no set order since the query has no ORDER BY.
        final String _sql = "SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are found by name once, so the column order of SELECT * does not
            // matter; a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_event_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_content");
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_time");
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void markPendingUpload(final List<String> sessionIds) {
        // Built the same way as markUploaded but sets is_upload, so matching rows drop out of
        // getPendingStats and countPendingStats.
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (");
        final int _inputSize = sessionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Every Stat column maps to a primitive or a String, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
