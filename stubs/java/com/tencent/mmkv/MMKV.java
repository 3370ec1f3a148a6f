// Stand-in for MMKV (com.tencent.mmkv), kept in stubs/: the real library's native code can't load in the JVM host
// (Robolectric). Only the members the app calls; values persist through SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) { this.prefs = prefs; }

    /** Remembers the application context; returns the storage folder name, as the real call returns a root dir. */
    public static synchronized String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultInstance = null; // a new application (e.g. the next Robolectric test) gets its own store
        return appContext.getFilesDir() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /**
     * Every encode overload in this stub returns true, without checking whether the change reached
     * storage, while MMKV returns the result of its native write.
     */
    public boolean encode(String key, String value) {
        if (value == null) prefs.edit().remove(key).apply(); else prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }

    public boolean encode(String key, long value) { prefs.edit().putLong(key, value).apply(); return true; }

    public String decodeString(String key) { return decodeString(key, null); }

    public String decodeString(String key, String defaultValue) { return read(key, String.class, defaultValue); }

    public boolean decodeBool(String key, boolean defaultValue) { return read(key, Boolean.class, defaultValue); }

    public long decodeLong(String key, long defaultValue) { return read(key, Long.class, defaultValue); }

    /** A value stored under another type reads as the default, like a failed decode. */
    private <T> T read(String key, Class<T> type, T defaultValue) {
        Object v = prefs.getAll().get(key);
        return type.isInstance(v) ? type.cast(v) : defaultValue;
    }
}
