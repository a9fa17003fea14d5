/*
 * Runnable posted by CpuAbiDetector.login, so that SdkApiManager.login runs on the main thread
 * with the caller's context and observer.
 */
package com.veltevio.sdkf.launcher;

import android.content.Context;

import com.veltevio.sdk.access.IGPUserObsv;

class LoginTask implements Runnable {
    final Context context;
    final IGPUserObsv observer;
    final CpuAbiDetector detector;

    LoginTask(CpuAbiDetector detector, Context context, IGPUserObsv observer) {
        this.detector = detector;
        this.context = context;
        this.observer = observer;
    }

    @Override
    public void run() {
        SdkApiManager.getInstance().login(context, observer);
    }
}
