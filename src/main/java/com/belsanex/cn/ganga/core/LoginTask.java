/*
 * Runnable that starts a login through the user handler of the SDK reached via its
 * LoginDispatcher, passing userData through unchanged.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.LogMessages;

final class LoginTask implements Runnable {
    private LoginDispatcher owner;
    private final Activity activity;
    private final Object userData;

    LoginTask(LoginDispatcher owner, Activity activity, Object userData) {
        this.owner = owner;
        this.activity = activity;
        this.userData = userData;
    }

    @Override
    public final void run() {
        Log.w(owner.sdk.tag, IUtils.bytesToString(LogMessages.LOGIN));
        // There is no catch here: an exception from getUserHandler or login propagates to whatever
        // runs this task.
        owner.sdk.getUserHandler(activity).login(activity, userData);
    }

}
