/*
 * Runnable that asks the SDK's user handler to log out for the given activity and userData.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.common.LogMessages;

final class LogoutTask implements Runnable {
    private BelsanexSdk owner;
    private final Activity activity;
    private final Object userData;

    LogoutTask(BelsanexSdk owner, Activity activity, Object userData) {
        this.owner = owner;
        this.activity = activity;
        this.userData = userData;
    }

    @Override
    public final void run() {
       try {
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.LOGOUT));
            owner.getUserHandler(activity).logout(activity, userData);
        } catch (Throwable e) {
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.LOGOUT) + " e = " + e.toString());
        }

    }

}
