/*
 * Starts the given activity class from the given Context with an explicit intent that has no
 * extras or flags.
 */
package com.norrorio.secretterritory.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
