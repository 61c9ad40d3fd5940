/*
 * Lazily created single wrapper around one private SharedPreferences file named after the package.
 * Its context comes once from ContextProvider.get() on the first getInstance call, and later calls
 * return the same instance. Getters fall back to null or false when no default is given, and
 * setters write with apply.
 */
package com.example.smith.mytools.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.smith.mytools.toast.ContextProvider;

/**
 * 应用唯一的偏好设置文件；getString(key) 在没有值时返回 null
 */
public class BaseSharedPreferences {

    private static BaseSharedPreferences instance;
    private final SharedPreferences preferences;

    private BaseSharedPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized BaseSharedPreferences getInstance() {
        if (instance == null) {
            instance = new BaseSharedPreferences(ContextProvider.get());
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the call sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // Returns false when the key has no value.
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
