// Working replacement for LitePal (org.litepal), which no registry serves: own code, only the members this app calls.
package org.litepal;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

/** A query built up from a where clause with its arguments, an order, an offset and a limit. */
public class FluentQuery {
    String where;
    String[] whereArgs;
    String orderBy;
    int offset = -1;
    int limit = -1;

    /** conditions[0] is the where clause with ? placeholders, the rest are its arguments. */
    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            whereArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String limitClause = null;
        if (limit >= 0 || offset >= 0) {
            limitClause = (offset > 0 ? offset : 0) + "," + (limit >= 0 ? limit : Integer.MAX_VALUE);
        }
        try (Cursor cursor = LitePalStore.prepare(modelClass).query(LitePalStore.table(modelClass), null, where, whereArgs,
                null, null, orderBy, limitClause)) {
            return LitePalStore.read(modelClass, cursor);
        }
    }

    /** Associated models are not stored, so eager and lazy finds read the same columns. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return find(modelClass);
    }

    public <T> T findFirst(Class<T> modelClass) {
        int savedLimit = limit;
        limit = 1;
        List<T> list = find(modelClass);
        limit = savedLimit;
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        try (Cursor cursor = LitePalStore.prepare(modelClass).query(LitePalStore.table(modelClass), new String[]{"count(1)"},
                where, whereArgs, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
