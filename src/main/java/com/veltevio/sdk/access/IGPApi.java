package com.veltevio.sdk.access;

import android.content.Context;

/**
 * What the game calls, what the launcher queues and what the plugin does. Each observer gets 0
 * for success and any other result for failure.
 */
public interface IGPApi {
    /**
     * The launcher queues calls made before initSdk too; only initSdk starts the plugin upgrade
     * thread.
     */
    void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv observer);

    void login(Context context, IGPUserObsv observer);

    void reLogin(Context context, IGPUserObsv observer);

    void buy(GPSDKGamePayment payment, IGPPayObsv observer);

    void exit(IGPExitObsv observer);

    void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);
}
