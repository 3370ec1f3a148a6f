// Stand-in for LitePal's storage layer (org.litepal), kept in stubs/: LitePal is not served. Not a LitePal API:
// the internals behind org.litepal.LitePal, FluentQuery and LitePalSupport.save(), on android.database.sqlite.
// Tables come from the <mapping> classes in assets/litepal.xml (database <dbname>.db), columns from their fields
// (String, Int, Long, Short, Double, Float, Boolean; a list of those is one JSON text column; a list of entities is a
// one-to-many association: a "<parent>_id" column in the child's table). Static and transient fields are skipped.
// Columns missing from an existing table are added. Values always travel as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import com.example.libbase.BaseApplication;

import org.json.JSONArray;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LitePalStore {
    private LitePalStore() {}

    private static final class Table {
        final String name;
        final Class<?> cls;
        final List<Field> columns = new ArrayList<>();      // basic fields and lists of basic values
        final List<Field> children = new ArrayList<>();     // lists of entities: one-to-many
        final Map<String, String> extraColumns = new LinkedHashMap<>(); // foreign keys from parents -> type

        Table(Class<?> cls) { this.cls = cls; this.name = cls.getSimpleName(); }

        String fkName() { return name.toLowerCase() + "_id"; }
    }

    private static Context openedFor;
    private static SQLiteDatabase db;
    private static final Map<Class<?>, Table> tables = new HashMap<>();

    // ---- database and schema

    /** Opens the database for the current application (reopened when the application changes, e.g. between tests). */
    static synchronized SQLiteDatabase db() {
        Context context = BaseApplication.getContext();
        if (db != null && openedFor == context) return db;
        if (db != null) db.close();
        tables.clear();
        String dbName = "litepal";
        List<String> classNames = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("dbname".equals(p.getName()) && p.getAttributeValue(null, "value") != null) dbName = p.getAttributeValue(null, "value");
                if ("mapping".equals(p.getName())) classNames.add(p.getAttributeValue(null, "class"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("LitePal: cannot read assets/litepal.xml", e);
        }
        try {
            for (String n : classNames) {
                Class<?> c = Class.forName(n, true, LitePalStore.class.getClassLoader());
                tables.put(c, new Table(c));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("LitePal: mapped class not found", e);
        }
        for (Table t : tables.values()) describe(t);
        SQLiteDatabase d = context.openOrCreateDatabase(dbName.endsWith(".db") ? dbName : dbName + ".db", Context.MODE_PRIVATE, null);
        for (Table t : tables.values()) createOrAlter(d, t);
        db = d;
        openedFor = context;
        return d;
    }

    private static void describe(Table t) {
        for (Class<?> c = t.cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                // A model's own id field is never written on save or filled on query here, while
                // LitePal sets such a field to the row id.
                if (f.getName().equalsIgnoreCase("id")) continue; // the id column is the table's own
                Class<?> child = entityElement(f);
                if (child != null) {
                    Table ct = tables.get(child);
                    if (ct == null) throw new IllegalStateException("LitePal: " + child.getName() + " is not mapped in litepal.xml");
                    f.setAccessible(true);
                    t.children.add(f);
                    ct.extraColumns.put(t.fkName(), "INTEGER");
                } else if (sqlType(f) != null) {
                    f.setAccessible(true);
                    t.columns.add(f);
                }
            }
        }
    }

    private static void createOrAlter(SQLiteDatabase d, Table t) {
        Map<String, String> cols = new LinkedHashMap<>();
        for (Field f : t.columns) cols.put(f.getName(), sqlType(f));
        cols.putAll(t.extraColumns);
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(t.name).append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, String> e : cols.entrySet()) sb.append(", \"").append(e.getKey()).append("\" ").append(e.getValue());
        d.execSQL(sb.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = d.rawQuery("PRAGMA table_info(\"" + t.name + "\")", null)) {
            while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
        }
        // Columns are only ever added, each time the database opens, and litepal.xml's version
        // element is never read; LitePal itself changes tables, dropping removed columns as well,
        // only when that version rises.
        for (Map.Entry<String, String> e : cols.entrySet()) {
            if (!existing.contains(e.getKey().toLowerCase())) {
                d.execSQL("ALTER TABLE \"" + t.name + "\" ADD COLUMN \"" + e.getKey() + "\" " + e.getValue());
            }
        }
    }

    private static Class<?> elementType(Field f) {
        if (!Collection.class.isAssignableFrom(f.getType())) return null;
        Type g = f.getGenericType();
        if (!(g instanceof ParameterizedType)) return null;
        Type a = ((ParameterizedType) g).getActualTypeArguments()[0];
        return a instanceof Class ? (Class<?>) a : null;
    }

    private static Class<?> entityElement(Field f) {
        Class<?> e = elementType(f);
        return e != null && LitePalSupport.class.isAssignableFrom(e) ? e : null;
    }

    private static String basicType(Class<?> c) {
        if (c == String.class) return "TEXT";
        if (c == int.class || c == Integer.class || c == long.class || c == Long.class || c == short.class || c == Short.class
                || c == boolean.class || c == Boolean.class) return "INTEGER";
        if (c == double.class || c == Double.class || c == float.class || c == Float.class) return "REAL";
        return null;
    }

    private static String sqlType(Field f) {
        Class<?> e = elementType(f);
        if (e != null) return basicType(e) != null ? "TEXT" : null;
        return basicType(f.getType());
    }

    static Table table(Class<?> cls) {
        db();
        Table t = tables.get(cls);
        if (t == null) throw new IllegalStateException("LitePal: " + cls.getName() + " is not mapped in assets/litepal.xml");
        return t;
    }

    // ---- values

    private static void put(ContentValues cv, Field f, Object v) {
        String k = f.getName();
        if (v == null) cv.putNull(k);
        else if (v instanceof Collection) cv.put(k, new JSONArray((Collection<?>) v).toString());
        else if (v instanceof String) cv.put(k, (String) v);
        else if (v instanceof Boolean) cv.put(k, ((Boolean) v) ? 1 : 0);
        else if (v instanceof Double || v instanceof Float) cv.put(k, ((Number) v).doubleValue());
        else cv.put(k, ((Number) v).longValue());
    }

    private static Object convert(Class<?> c, Object v) {
        if (v == null) return null;
        if (c == String.class) return String.valueOf(v);
        if (c == boolean.class || c == Boolean.class) return v instanceof Boolean ? v : ((Number) v).longValue() != 0;
        Number n = (Number) v;
        if (c == int.class || c == Integer.class) return n.intValue();
        if (c == long.class || c == Long.class) return n.longValue();
        if (c == short.class || c == Short.class) return n.shortValue();
        if (c == float.class || c == Float.class) return n.floatValue();
        return n.doubleValue();
    }

    private static Object cell(Cursor c, int i) {
        switch (c.getType(i)) {
            case Cursor.FIELD_TYPE_INTEGER: return c.getLong(i);
            case Cursor.FIELD_TYPE_FLOAT: return c.getDouble(i);
            case Cursor.FIELD_TYPE_STRING: return c.getString(i);
            default: return null;
        }
    }

    private static <T> T read(Cursor c, Class<T> cls, Table t) throws Exception {
        T o = cls.getDeclaredConstructor().newInstance();
        ((LitePalSupport) o).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
        for (Field f : t.columns) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0) continue;
            Object v = cell(c, i);
            Class<?> e = elementType(f);
            if (e != null) {
                if (v == null) { f.set(o, null); continue; }
                JSONArray a = new JSONArray((String) v);
                ArrayList<Object> list = new ArrayList<>();
                for (int k = 0; k < a.length(); k++) list.add(a.isNull(k) ? null : convert(e, a.get(k)));
                f.set(o, list);
            } else if (v != null || !f.getType().isPrimitive()) {
                f.set(o, convert(f.getType(), v));
            }
        }
        return o;
    }

    // ---- operations

    static synchronized void save(LitePalSupport o) {
        Table t = table(o.getClass());
        SQLiteDatabase d = db();
        ContentValues cv = new ContentValues();
        try {
            for (Field f : t.columns) put(cv, f, f.get(o));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, Long> e : o.pendingForeignKeys.entrySet()) cv.put(e.getKey(), e.getValue());
        d.beginTransaction();
        try {
            if (o.baseObjId <= 0 || d.update("\"" + t.name + "\"", cv, "id = ?", new String[]{String.valueOf(o.baseObjId)}) == 0) {
                long id = d.insertOrThrow("\"" + t.name + "\"", null, cv);
                o.baseObjId = id;
            }
            o.pendingForeignKeys.clear();
            for (Field f : t.children) {
                Collection<?> list = (Collection<?>) f.get(o);
                if (list == null) continue;
                for (Object child : list) {
                    if (child == null) continue;
                    LitePalSupport ch = (LitePalSupport) child;
                    ch.pendingForeignKeys.put(t.fkName(), o.baseObjId); // for its next save (also when its row is gone)
                    if (ch.baseObjId > 0) {
                        ContentValues fk = new ContentValues();
                        fk.put(t.fkName(), o.baseObjId);
                        d.update("\"" + table(ch.getClass()).name + "\"", fk, "id = ?", new String[]{String.valueOf(ch.baseObjId)});
                    }
                }
            }
            d.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            d.endTransaction();
        }
    }

    public static synchronized <T extends LitePalSupport> void saveAll(Collection<T> list) {
        SQLiteDatabase d = db();
        d.beginTransaction();
        try {
            for (T o : list) save(o);
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].isEmpty() ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** conditions: the WHERE text with ? marks, then one value per mark. */
    public static synchronized <T> ArrayList<T> query(Class<T> cls, String[] conditions, String orderBy, String limit, boolean eager) {
        Table t = table(cls);
        ArrayList<T> out = new ArrayList<>();
        try (Cursor c = db().query("\"" + t.name + "\"", null, where(conditions), args(conditions), null, null, orderBy, limit)) {
            while (c.moveToNext()) out.add(read(c, cls, t));
            if (eager) {
                for (T o : out) {
                    for (Field f : t.children) {
                        Class<?> ec = entityElement(f);
                        f.set(o, query(ec, new String[]{t.fkName() + " = ?", String.valueOf(((LitePalSupport) o).baseObjId)}, "id", null, false));
                    }
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("LitePal: cannot build " + cls.getName(), e);
        }
        return out;
    }

    public static synchronized int deleteAll(Class<?> cls, String[] conditions) {
        return db().delete("\"" + table(cls).name + "\"", where(conditions), args(conditions));
    }

    public static synchronized int updateAll(Class<?> cls, ContentValues values, String[] conditions) {
        return db().update("\"" + table(cls).name + "\"", values, where(conditions), args(conditions));
    }

    public static synchronized boolean isExist(Class<?> cls, String[] conditions) {
        return DatabaseUtils.queryNumEntries(db(), "\"" + table(cls).name + "\"", where(conditions), args(conditions)) > 0;
    }

    /** MAX(column) as columnType (int/Integer, long/Long, double/Double, float/Float, String); 0 when the table is empty. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T max(Class<?> cls, String column, Class<T> columnType) {
        String sql = "SELECT MAX(\"" + column + "\") FROM \"" + table(cls).name + "\"";
        try (Cursor c = db().rawQuery(sql, null)) {
            Object v = c.moveToFirst() ? cell(c, 0) : null;
            if (v == null && columnType != String.class) v = 0L;
            return (T) convert(columnType, v);
        }
    }
}
