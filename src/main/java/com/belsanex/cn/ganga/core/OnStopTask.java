/*
 * Runnable that forwards onStop to the SDK's lifecycle handler, catching and logging any Exception
 * from the lookup or the call.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.LogMessages;

final class OnStopTask implements Runnable {
    private final Activity activity;
    private BelsanexSdk owner;

    OnStopTask(BelsanexSdk owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // Logged before the call, so a failing onStop leaves both this entry and the error
            // entry.
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.ON_STOP));
            owner.getLifecycleHandler(activity).onStop(activity);
        } catch (Exception e) {
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.ON_STOP) + " e = " + e.toString());
        }
    }
}
