/*
 * Runnable that repeats the creation steps of init without handleInit or any listener. It stores
 * the application context, forwards onCreate to the lifecycle handler, registers the SDK as user
 * listener and marks the activity created, in that order, with no catch around them.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.ContextHolder;
import com.belsanex.cn.ganga.common.LogMessages;

final class OnCreateTask implements Runnable {
    private final Activity activity;
    private BelsanexSdk owner;

    OnCreateTask(BelsanexSdk owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ContextHolder.init(activity.getApplicationContext());
        owner.getLifecycleHandler(activity).onCreate(activity);
        owner.getUserHandler(activity).setUserListener(activity, owner);
        owner.onCreated(activity);
        Log.w(owner.tag, IUtils.bytesToString(LogMessages.ON_CREATE));
    }

}
