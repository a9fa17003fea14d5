/*
 * Runnable that forwards onResume to the SDK's lifecycle handler, catching and logging any
 * Exception from the lookup or the call.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.LogMessages;

final class OnResumeTask implements Runnable {
    private final Activity activity;
    private BelsanexSdk owner;

    OnResumeTask(BelsanexSdk owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // Logged before the handler runs, so this entry appears even when onResume then fails.
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.ON_RESUME));
            owner.getLifecycleHandler(activity).onResume(activity);
        } catch (Exception e) {
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.ON_RESUME) + " e = " + e.toString());
        }
    }
}
