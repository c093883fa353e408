// Working replacement for LitePal (org.litepal), which no registry serves: own code, a store on the
// platform's SQLite with only the members this app calls.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Maps a model class to a table named after the class, with one column per field of a plain type
 * (String, numbers, boolean, char, java.util.Date as millis) and the row id in column "id". Tables
 * and missing columns are made when a class is first used.
 */
public final class LitePalStore {
    static final String DB_NAME = "litepal.db";
    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> prepared = new HashSet<>();

    private LitePalStore() {
    }

    static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        helper = null;
        prepared.clear();
    }

    public static synchronized SQLiteDatabase database() {
        if (helper == null) {
            if (appContext == null) appContext = com.blankj.utilcode.util.Utils.getApp();
            // The version stays 1 and no create or upgrade step runs; tables and new columns come
            // lazily from prepare, while LitePal creates and upgrades tables for the classes and
            // version listed in litepal.xml.
            helper = new SQLiteOpenHelper(appContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase(java.util.Locale.ROOT);
    }

    /** The fields stored as columns: plain-typed, not static or transient, the id field left out. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class && !c.getName().startsWith("org.litepal."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Field annotations are not read, so LitePal's @Column settings such as ignore,
                // unique and defaultValue have no effect here.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                if (isIdField(f)) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    public static boolean isIdField(Field f) {
        String n = f.getName();
        return (n.equalsIgnoreCase("id") || n.equals("_id")) && (f.getType() == long.class || f.getType() == int.class
                || f.getType() == Long.class || f.getType() == Integer.class);
    }

    /**
     * A byte[] field gets no column here, though LitePal stores byte[] fields as blobs.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == java.util.Date.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        return null;
    }

    /** Makes the class's table, and adds the columns of fields the table does not have yet. */
    public static synchronized SQLiteDatabase prepare(Class<?> type) {
        SQLiteDatabase db = database();
        if (prepared.contains(type)) return db;
        String table = table(type);
        db.execSQL("create table if not exists " + table + " (id integer primary key autoincrement)");
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
            while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(java.util.Locale.ROOT));
        }
        for (Field f : columns(type)) {
            if (!existing.contains(f.getName().toLowerCase(java.util.Locale.ROOT))) {
                db.execSQL("alter table " + table + " add column " + f.getName() + " " + sqlType(f.getType()));
            }
        }
        prepared.add(type);
        return db;
    }

    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                String k = f.getName();
                if (v == null) values.putNull(k);
                else if (v instanceof Boolean) values.put(k, (Boolean) v ? 1 : 0);
                else if (v instanceof java.util.Date) values.put(k, ((java.util.Date) v).getTime());
                else if (v instanceof Character) values.put(k, v.toString());
                else if (v instanceof Number && (v instanceof Float || v instanceof Double)) values.put(k, ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(k, ((Number) v).longValue());
                else values.put(k, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Reads the rows of a cursor into new instances of the model class. */
    public static <T> List<T> read(Class<T> type, Cursor cursor) {
        List<T> list = new ArrayList<>();
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i < 0 || cursor.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, cursor.getString(i));
                    else if (t == char.class || t == Character.class) { String s = cursor.getString(i); if (!s.isEmpty()) f.set(model, s.charAt(0)); }
                    else if (t == int.class || t == Integer.class) f.set(model, cursor.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, cursor.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(model, cursor.getShort(i));
                    else if (t == byte.class || t == Byte.class) f.set(model, (byte) cursor.getInt(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, cursor.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(model, cursor.getFloat(i));
                    else if (t == double.class || t == Double.class) f.set(model, cursor.getDouble(i));
                    else if (t == java.util.Date.class) f.set(model, new java.util.Date(cursor.getLong(i)));
                }
                if (model instanceof org.litepal.crud.LitePalSupport) ((org.litepal.crud.LitePalSupport) model).assignBaseObjId(id);
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + type, e);
        }
        return list;
    }
}
