/*
 * Runnable that forwards onDestroy for an activity to the SDK's lifecycle handler, then lets the
 * SDK record the destruction.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.LogMessages;

final class OnDestroyTask implements Runnable {
    private final Activity activity;
    private BelsanexSdk owner;

    OnDestroyTask(BelsanexSdk owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            owner.getLifecycleHandler(activity).onDestroy(activity);
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.ON_DESTROY));
            // Runs only after the handler's onDestroy returns; if that throws, the catch logs the
            // error and onDestroyed is skipped.
            owner.onDestroyed(activity);
        } catch (Exception e) {
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.ON_DESTROY) + " e=" + e.toString());
        }
    }
}
