/*
 * Logs each text at debug level under TAG, which MainActivityTest reads back through ShadowLog.
 */
package com.pritatec.sdk;

import android.util.Log;

/**
 * Writes the texts the activity passes it to the Android log.
 */
public final class Logger {

    static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String text) {
        Log.d(TAG, text);
    }
}
