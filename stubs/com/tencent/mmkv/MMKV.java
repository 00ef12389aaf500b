/*
 * Every encode, remove and clearAll here commits its SharedPreferences edit synchronously, so each
 * call waits for the disk write, where MMKV itself writes to memory-mapped files.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for MMKV (com.tencent:mmkv). The served library keeps its data through a native library
 * (libmmkv.so) that cannot load on the JVM, so this one keeps each MMKV id in a SharedPreferences
 * file of its own ("mmkv_" + id). Only the members the app calls (selsavel/tools/utils/mmkv/XKeyValue):
 * initialize, mmkvWithID, encode/decode of String, byte[], Set&lt;String&gt; and Parcelable, remove,
 * clearAll, contains, getAll. Byte arrays and Parcelables are stored as Base64 strings (a Parcelable
 * through its own writeToParcel and CREATOR).
 */
public final class MMKV {
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must be called once before any instance is made; returns the folder the data lives in. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        // Gives the SharedPreferences folder, not the files/mmkv folder that MMKV itself returns
        // and keeps its data in.
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    /** The store named by id; mode is MMKV's single- (1) or multi-process (2) flag, which one process ignores. */
    public static MMKV mmkvWithID(String id, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, byte[] value) {
        return encode(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return encode(key, (String) null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String value = decodeString(key, null);
        if (value == null) return defaultValue;
        try {
            return Base64.decode(value, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Set ? new HashSet<>(prefs.getStringSet(key, defaultValue)) : defaultValue;
    }

    /** Reads back a Parcelable written by encode, through the class's CREATOR; defaultValue when absent or unreadable. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = decodeBytes(key, null);
        if (bytes == null || tClass == null) return defaultValue;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field creatorField = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) creatorField.get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public MMKV remove(String key) {
        prefs.edit().remove(key).commit();
        return this;
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Returns every stored entry here, whereas MMKV itself throws UnsupportedOperationException
     * from getAll and points callers to allKeys.
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }
}
