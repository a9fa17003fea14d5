/*
 * Stand-in for the maker's plugin (sign-in and billing), which is not rebuilt; the launcher loads
 * it as PluginConstants.PLUGIN_ENTRY. initSdk succeeds, login and reLogin make a user id, buy
 * answers unpaid unless a test's own call has set it paid, and exit lets the game close.
 */
package com.veltevio.sdk.plugin;

import android.content.Context;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPSDKInnerEventObserver;
import com.veltevio.sdk.access.IGPUserObsv;

import java.util.UUID;

public class GPApiPlugin implements IGPApi {
    private static volatile boolean paid;

    private volatile IGPSDKInnerEventObserver innerObserver;

    /** Only a test's own call sets the stand-in paid. */
    public static void setPaid(boolean paid) {
        GPApiPlugin.paid = paid;
    }

    @Override
    public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv observer) {
        observer.onInitFinish(0);
    }

    @Override
    public void login(Context context, IGPUserObsv observer) {
        observer.onFinish(0, "gp-" + UUID.randomUUID());
    }

    @Override
    public void reLogin(Context context, IGPUserObsv observer) {
        if (innerObserver != null) {
            innerObserver.onSdkLogout();
        }
        login(context, observer);
    }

    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
        observer.onPayFinish(paid ? 0 : 1);
    }

    @Override
    public void exit(IGPExitObsv observer) {
        observer.onExitFinish(0);
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        innerObserver = observer;
    }
}
