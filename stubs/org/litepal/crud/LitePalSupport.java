// Working replacement for LitePal (org.litepal), which no registry serves: own code, only the members this app calls.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalStore;

import java.lang.reflect.Field;

/** A model stored in its class's table: save() inserts it or updates its row, delete() removes the row. */
public class LitePalSupport {
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
        for (Class<?> c = getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!LitePalStore.isIdField(f) || java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    Class<?> t = f.getType();
                    f.set(this, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    /**
     * Only this object's own columns (LitePalStore.values) are written, so associated models are
     * neither saved nor linked, unlike LitePal's own save, which also stores the foreign keys of
     * associated models.
     */
    public boolean save() {
        SQLiteDatabase db = LitePalStore.prepare(getClass());
        String table = LitePalStore.table(getClass());
        if (baseObjId > 0) {
            int rows = db.update(table, LitePalStore.values(this), "id = ?", new String[]{String.valueOf(baseObjId)});
            if (rows > 0) return true;
        }
        long id = db.insert(table, null, LitePalStore.values(this));
        if (id <= 0) return false;
        assignBaseObjId(id);
        return true;
    }

    /** Saves on a worker thread; the listener hears the outcome on the main thread. */
    public SaveExecutor saveAsync() {
        return new SaveExecutor(this);
    }

    public interface SaveCallback {
        void onFinish(boolean success);
    }

    public static class SaveExecutor {
        private final LitePalSupport model;

        SaveExecutor(LitePalSupport model) {
            this.model = model;
        }

        public void listen(SaveCallback callback) {
            android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
            new Thread(() -> {
                boolean success = model.save();
                if (callback != null) main.post(() -> callback.onFinish(success));
            }).start();
        }
    }

    public int delete() {
        if (baseObjId <= 0) return 0;
        int rows = LitePalStore.prepare(getClass()).delete(LitePalStore.table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
