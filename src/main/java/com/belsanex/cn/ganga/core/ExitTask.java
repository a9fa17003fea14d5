/*
 * Runnable that hands an exit request, together with the caller's listener, to the SDK's exit
 * handler for the given activity.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.LogMessages;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

final class ExitTask implements Runnable {
    private final Activity activity;
    private final SFOnlineExitListener exitListener;
    private BelsanexSdk owner;

    ExitTask(BelsanexSdk owner, Activity activity,
            SFOnlineExitListener exitListener) {
        this.owner = owner;
        this.activity = activity;
        this.exitListener = exitListener;
    }

    @Override
    public final void run() {
        try {
            owner.getExitHandler(activity).exit(activity, exitListener);
            // Logged only after exit returns normally; if getExitHandler or exit throws an
            // Exception, the catch below logs the same message with the error instead.
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.EXIT));
        } catch (Exception e) {
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.EXIT) + " e=" + e.toString());
        }

    }

}
