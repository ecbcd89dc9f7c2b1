/*
 * Shows toasts through the application context, so no activity is needed and the toast survives
 * the screen that triggered it closing.
 */
package com.norrorio.secretterritory.utils;

import android.widget.Toast;

import com.norrorio.secretterritory.app.App;

public class ToastUitl {

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void show(String message, int duration) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(App.getInstance(), message, duration).show();
    }
}
