package com.belsanex.cn.ganga.common;

import android.content.Context;

/**
 * Keeps the application context for the handlers that need it.
 */
public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static void init(Context context) {
        // Replaces any earlier context; getContext returns null until init runs.
        ContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
