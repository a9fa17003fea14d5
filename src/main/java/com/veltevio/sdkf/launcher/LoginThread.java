/*
 * Worker thread that holds one login request until the login plugin is ready. Each pass blocks on
 * the manager's login queue. When slot 3 of the call counts is positive and the plugin is ready,
 * it calls beforeDispatch, decrements the slot, passes the context and observer to the plugin and
 * ends.
 */
package com.veltevio.sdkf.launcher;

import android.content.Context;

import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdkf.plugin.PluginManager;
import com.veltevio.sdkf.util.Logger;

class LoginThread extends Thread {
    final Context context;
    final IGPUserObsv observer;
    final SdkApiManager manager;

    LoginThread(SdkApiManager manager, Context context, IGPUserObsv observer) {

        super();
        this.manager = manager;
        this.context = context;
        this.observer = observer;
    }

    @Override
    public void run() {

        super.run();
        while (true) {
            Logger.log("GPApi", "login while");
            try {
                Logger.log("GPApi", "wait block");
                SdkApiManager.getLoginQueue(manager).take();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (SdkApiManager.getCallCounts(manager)[3] > 0) { // 允许执行
                if (PluginManager.getInstance().isReady("login")) { // 插件已准备好
                    Logger.log("GPApi", "isLoginReady");
                    // beforeDispatch runs ahead of the decrement and the plugin call, the same
                    // order as in the buy, exit and reLogin threads.
                    SdkApiManager.beforeDispatch(manager);
                    SdkApiManager.getCallCounts(manager)[3]--; // 置为禁止执行
                    PluginManager.getInstance().getPlugin("login")
                            .login(this.context, this.observer);
                    break;
                }
            }
        }
    }
}
