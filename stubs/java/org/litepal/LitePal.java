// Stand-in for LitePal (org.litepal.LitePal), kept in stubs/: LitePal is not served. Only the static members the app's
// DAOs call, on Android's SQLite through org.litepal.crud.LitePalStore. conditions = the WHERE text with ? marks, then
// one value per mark (always bound as parameters). The database opens lazily on the context of
// com.example.libbase.BaseApplication (nothing in the app calls LitePal.initialize).
package org.litepal;

import android.content.ContentValues;

import org.litepal.crud.LitePalStore;
import org.litepal.crud.LitePalSupport;

import java.util.Collection;
import java.util.List;

public class LitePal {
    private LitePal() {}

    public static FluentQuery where(String... conditions) { return new FluentQuery(conditions, null); }

    public static FluentQuery order(String column) { return new FluentQuery(null, column); }

    public static <T> List<T> findAll(Class<T> modelClass) { return LitePalStore.query(modelClass, null, "id", null, false); }

    /** The most recently inserted row, or null; isEager also loads the entity lists (one level). */
    public static <T> T findLast(Class<T> modelClass, boolean isEager) {
        List<T> l = LitePalStore.query(modelClass, null, "id DESC", "1", isEager);
        return l.isEmpty() ? null : l.get(0);
    }

    public static <T> T findLast(Class<T> modelClass) { return findLast(modelClass, false); }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        LitePalStore.saveAll(collection);
        // Always true here, because a failed save throws out of LitePalStore.saveAll; LitePal's
        // own saveAll catches the failure and returns false instead.
        return true;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) { return LitePalStore.deleteAll(modelClass, conditions); }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePalStore.updateAll(modelClass, values, conditions);
    }

    public static <T> boolean isExist(Class<T> modelClass, String... conditions) { return LitePalStore.isExist(modelClass, conditions); }

    /** MAX(columnName) read as columnType (Int::class.java works); 0 on an empty table. */
    public static <T> T max(Class<?> modelClass, String columnName, Class<T> columnType) {
        return LitePalStore.max(modelClass, columnName, columnType);
    }
}
