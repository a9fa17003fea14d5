/*
 * Runnable that forwards onPause to the SDK's lifecycle handler. It logs after a successful call,
 * or logs the Exception if the call fails.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.LogMessages;

final class OnPauseTask implements Runnable {
    private final Activity activity;
	private BelsanexSdk owner;

    OnPauseTask(BelsanexSdk owner, Activity activity) {
		this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            owner.getLifecycleHandler(activity).onPause(activity);
            // Reached only when onPause returned normally.
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.ON_PAUSE));
        } catch (Exception e) {
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.ON_PAUSE) + " e=" + e.toString());
        }
    }
}
