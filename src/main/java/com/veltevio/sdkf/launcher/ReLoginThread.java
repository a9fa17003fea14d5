/*
 * Worker thread that holds one reLogin request until the reLogin plugin is ready. Each pass blocks
 * on the manager's reLogin queue. When slot 4 of the call counts is positive and the plugin is
 * ready, it calls beforeDispatch, decrements the slot, passes the context and observer to the
 * plugin and ends.
 */
package com.veltevio.sdkf.launcher;

import android.content.Context;

import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdkf.plugin.PluginManager;
import com.veltevio.sdkf.util.Logger;

class ReLoginThread extends Thread {
    final Context context;
    final IGPUserObsv observer;
    final SdkApiManager manager;

    ReLoginThread(SdkApiManager manager, Context context, IGPUserObsv observer) {

        super();
        this.manager = manager;
        this.context = context;
        this.observer = observer;
    }

    @Override
    public void run() {

        super.run();
        while (true) {
            Logger.log("GPApi", "relogin while");
            try {
                Logger.log("GPApi", "wait block");
                // A failed take is only printed; the slot and readiness checks still run, and if
                // either check fails the thread waits for the next element.
                SdkApiManager.getReLoginQueue(manager).take();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (SdkApiManager.getCallCounts(manager)[4] > 0) { // 允许执行
                if (PluginManager.getInstance().isReady("reLogin")) { // 插件已准备好
                    Logger.log("GPApi", "isreLoginReady");
                    SdkApiManager.beforeDispatch(manager);
                    SdkApiManager.getCallCounts(manager)[4]--; // 置为禁止执行
                    PluginManager.getInstance()
                            .getPlugin("reLogin")
                            .reLogin(this.context, this.observer);
                    break;
                }
            }
        }
    }
}
