/*
 * Writes launcher messages to logcat at debug level under the given tag.
 */
package com.veltevio.sdkf.util;

import android.util.Log;

/**
 * The launcher's log.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
