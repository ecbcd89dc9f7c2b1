/*
 * Writes debug-level log lines under one fixed tag shared by the whole app.
 */
package com.norrorio.secretterritory.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "SecretTerritory";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
