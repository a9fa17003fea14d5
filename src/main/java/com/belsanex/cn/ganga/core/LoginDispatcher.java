package com.belsanex.cn.ganga.core;

import android.app.Activity;

/**
 * Runs login for its SDK on the main thread.
 */
final class LoginDispatcher {
    final BelsanexSdk sdk;

    LoginDispatcher(BelsanexSdk sdk) {
        this.sdk = sdk;
    }

    /**
     * Takes the same path as the SDK's other calls: it runs at once on the main thread, else it is
     * posted there.
     */
    void login(Activity activity, Object userData) {
        sdk.runOnMainThread(new LoginTask(this, activity, userData));
    }
}
