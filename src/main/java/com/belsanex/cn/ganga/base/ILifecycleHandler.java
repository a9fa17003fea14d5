package com.belsanex.cn.ganga.base;

import android.app.Activity;

/**
 * The game activity's lifecycle, handed on to the channel.
 */
public interface ILifecycleHandler {
    /**
     * The one channel object is cast to this, so it must handle all six calls.
     */
    void onCreate(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onDestroy(Activity activity);
}
