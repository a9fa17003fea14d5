/*
 * Runnable posted by CpuAbiDetector.initSdk, so that SdkApiManager.initSdk runs on the main thread
 * with the caller's context, app id, app key and observer.
 */
package com.veltevio.sdkf.launcher;

import android.content.Context;

import com.veltevio.sdk.access.IGPSDKInitObsv;

class InitSdkTask implements Runnable {
    final Context context;

    final String appId;

    final String appKey;

    final IGPSDKInitObsv observer;

    final CpuAbiDetector detector;

    InitSdkTask(CpuAbiDetector detector, Context context, String appId,
                String appKey, IGPSDKInitObsv observer) {
        this.detector = detector;
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.observer = observer;
    }

    @Override
    public void run() {
        SdkApiManager.getInstance().initSdk(context, appId, appKey, observer);
    }
}
