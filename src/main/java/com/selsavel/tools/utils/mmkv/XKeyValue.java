/*
 * Wraps MMKV as a static key-value store in which each operation has one overload taking an
 * explicit MMKV instance and one that delegates to a shared default instance opened by id. init
 * must run once before any other call, because MMKV has to be initialized before an instance can
 * be opened. Wrapper values and arbitrary objects are written as strings (objects as Gson JSON),
 * so reading them back depends on the type of the default passed to get. Byte arrays, string sets
 * and Parcelables go through MMKV's own typed encoders instead.
 */
package com.selsavel.tools.utils.mmkv;

import android.content.Context;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 基于MMKV封装 放置全局使用 不建议定义对象变量使用
 */
public final class XKeyValue {

    private static final String ID_DEFAULT = "marketing_value";

    private XKeyValue() {
    }

    /**
     * init xkv
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        MMKV.initialize(context);
    }

    /**
     * create default MMKV
     *
     * @return instance
     */
    public static MMKV getDefaultMMKV() {
        // Each call looks the instance up by ID_DEFAULT again, so all default-store overloads read
        // and write the same store.
        return MMKV.mmkvWithID(ID_DEFAULT, 1);
    }

    /**
     * put any type value in the default MMKV
     *
     * @param key   key
     * @param value value
     * @param <T>   T
     */
    public static <T> void put(String key, T value) {
        put(getDefaultMMKV(), key, value);
    }

    /**
     * put any type value
     *
     * @param mmkv  MMKV
     * @param key   key
     * @param value value
     * @param <T>   T
     */
    public static <T> void put(MMKV mmkv, String key, T value) {
        // Reached only when the static type of value matches no more specific overload, since a
        // value typed as byte[], Set<String> or Parcelable binds to its own overload at compile
        // time. Wrapper values are stored as their text, e.g. 5 becomes "5" and true becomes
        // "true".
        if (value instanceof String || value instanceof Integer
                || value instanceof Boolean || value instanceof Float
                || value instanceof Long || value instanceof Double) {
            mmkv.encode(key, String.valueOf(value));
        } else {
            // Any other object, including a null value, is serialized to JSON; Gson writes null as
            // "null".
            mmkv.encode(key, new Gson().toJson(value));
        }
    }

    public static void put(String key, byte[] value) {
        put(getDefaultMMKV(), key, value);
    }

    public static void put(MMKV mmkv, String key, byte[] value) {
        mmkv.encode(key, value);
    }

    public static void put(String key, Set<String> value) {
        put(getDefaultMMKV(), key, value);
    }

    public static void put(MMKV mmkv, String key, Set<String> value) {
        mmkv.encode(key, value);
    }

    public static void put(String key, Parcelable value) {
        put(getDefaultMMKV(), key, value);
    }

    public static void put(MMKV mmkv, String key, Parcelable value) {
        mmkv.encode(key, value);
    }

    /**
     * get any type value by key
     * if you pass in the different type T,the result will be null or error
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @param <T>          T
     * @return T
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        return get(getDefaultMMKV(), key, defaultValue);
    }

    /**
     * The stored string is parsed by the runtime class of defaultValue, so a key must be read with
     * the same kind of default it was written with. defaultValue must be non-null, because the
     * last branch calls getClass() on it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(MMKV mmkv, String key, T defaultValue) {
        // A missing key yields the default's own text, which the branches below parse back, e.g.
        // get(m, "n", 0) on an absent key decodes "0" into Integer 0.
        String string = mmkv.decodeString(key, String.valueOf(defaultValue));
        if (defaultValue instanceof String) {
            return (T) string;
        } else if (defaultValue instanceof Integer) {
            // The numeric branches throw NumberFormatException when the text does not fit the
            // type, e.g. a stored "1.5" read with an Integer default.
            return (T) Integer.valueOf(Objects.requireNonNull(string));
        } else if (defaultValue instanceof Boolean) {
            // Boolean.valueOf never throws: any text other than a case-insensitive "true" gives
            // false.
            return (T) Boolean.valueOf(string);
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(Objects.requireNonNull(string));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(Objects.requireNonNull(string));
        } else if (defaultValue instanceof Double) {
            return (T) Double.valueOf(Objects.requireNonNull(string));
        } else {
            // Gson decodes the JSON into the exact runtime class of the default object.
            return (T) new Gson().fromJson(string, defaultValue.getClass());
        }
    }

    public static byte[] get(String key, byte[] defaultValue) {
        return get(getDefaultMMKV(), key, defaultValue);
    }

    public static byte[] get(MMKV mmkv, String key, byte[] defaultValue) {
        return mmkv.decodeBytes(key, defaultValue);
    }

    public static Set<String> get(String key, Set<String> defaultValue) {
        return get(getDefaultMMKV(), key, defaultValue);
    }

    public static Set<String> get(MMKV mmkv, String key, Set<String> defaultValue) {
        return mmkv.decodeStringSet(key, defaultValue);
    }

    public static Parcelable get(String key, Parcelable defaultValue) {
        return get(getDefaultMMKV(), key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static Parcelable get(MMKV mmkv, String key, Parcelable defaultValue) {
        // The target class comes from defaultValue, so it must be non-null and of the concrete
        // Parcelable type that was stored.
        return mmkv.decodeParcelable(key, (Class<Parcelable>) defaultValue.getClass(), defaultValue);
    }

    public static void remove(String key) {
        remove(getDefaultMMKV(), key);
    }

    public static void remove(MMKV mmkv, String key) {
        mmkv.remove(key);
    }

    public static void clear() {
        clear(getDefaultMMKV());
    }

    /**
     * Removes every key in the given instance, not only the keys written through this class.
     */
    public static void clear(MMKV mmkv) {
        mmkv.clearAll();
    }

    public static boolean contains(String key) {
        return contains(getDefaultMMKV(), key);
    }

    public static boolean contains(MMKV mmkv, String key) {
        return mmkv.contains(key);
    }

    public static Map<String, ?> getAll() {
        return getAll(getDefaultMMKV());
    }

    public static Map<String, ?> getAll(MMKV mmkv) {
        return mmkv.getAll();
    }
}
