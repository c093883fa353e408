// Working replacement for LitePal (org.litepal), which no registry serves: own code, only the members this app calls.
package org.litepal;

import android.content.Context;

/** Entry point of the store: queries over the tables of the model classes. */
public final class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        // No litepal.xml is read here, while LitePal takes the database name, version and mapped
        // classes from that file.
        LitePalStore.initialize(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    /** The row with the smallest id, or null when the table is empty. */
    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().order("id").findFirst(modelClass);
    }
}
