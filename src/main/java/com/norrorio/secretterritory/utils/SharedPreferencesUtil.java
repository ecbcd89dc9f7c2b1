/*
 * Wraps one private preferences file named "user", looked up through the application instance, so
 * it works from any screen. Writes use apply(), so reads see the new value at once while the disk
 * write happens in the background. Strings and ints are kept through separate overloads.
 */
package com.norrorio.secretterritory.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrorio.secretterritory.app.App;

/**
 * Key-value store of the signed-in user's data. A key never stored reads as null (or 0).
 */
public class SharedPreferencesUtil {
    private static final String NAME = "user";

    /**
     * Android returns the same cached SharedPreferences object for a given name, so looking it up
     * on each call does not reread the file.
     */
    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void keepShared(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * Reading an int key with queryValue, or a string key with queryIntValue, throws
     * ClassCastException, so each key must keep one type.
     */
    public static void keepShared(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static String queryValue(String key) {
        return preferences().getString(key, null);
    }

    public static int queryIntValue(String key) {
        return preferences().getInt(key, 0);
    }
}
