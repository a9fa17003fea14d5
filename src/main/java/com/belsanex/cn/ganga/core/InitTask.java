/*
 * Runnable that does first-time SDK setup for an activity. It stores the application context, lets
 * the SDK handle init, forwards onCreate to the lifecycle handler, registers the SDK as user
 * listener and marks the activity created, in that order. There is no catch, so an exception in
 * any step skips the later ones, including the success report.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.ContextHolder;
import com.belsanex.cn.ganga.common.LogMessages;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;

final class InitTask implements Runnable {
    private final Activity activity;
    private final SFOnlineInitListener listener;
    private BelsanexSdk owner;

    InitTask(BelsanexSdk owner, Activity activity, SFOnlineInitListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ContextHolder.init(activity.getApplicationContext());
        boolean initDone = owner.handleInit(activity, listener);
        owner.getLifecycleHandler(activity).onCreate(activity);

        // Passes the SDK itself as the listener, so user-handler callbacks arrive at BelsanexSdk.
        owner.getUserHandler(activity).setUserListener(activity, owner);

        owner.onCreated(activity);
        // When handleInit did not take over the callback, report success here
        if (!initDone) {
            listener.onResponse("success", "");
        }
        Log.w(owner.tag, IUtils.bytesToString(LogMessages.ON_CREATE));
    }

}
