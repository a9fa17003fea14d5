/*
 * Worker thread that holds one exit request until the exit plugin is ready. Each pass blocks on
 * the manager's exit queue and dispatches only when slot 1 of the call counts is positive and the
 * plugin is ready. It then decrements the slot, passes the observer to the plugin and ends.
 */
package com.veltevio.sdkf.launcher;

import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdkf.plugin.PluginManager;
import com.veltevio.sdkf.util.Logger;

class ExitThread extends Thread {
    final IGPExitObsv observer;
    final SdkApiManager manager;

    ExitThread(SdkApiManager manager, IGPExitObsv observer) {

        super();
        this.manager = manager;
        this.observer = observer;
    }

    @Override
    public void run() {

        super.run();
        while (true) {
            Logger.log("GPApi", "exit while");
            try {
                Logger.log("GPApi", "wait block");
                // A failed or interrupted take is only printed, and the checks below still run.
                SdkApiManager.getExitQueue(manager).take();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (SdkApiManager.getCallCounts(manager)[1] > 0) {
                if (PluginManager.getInstance().isReady("exit")) {
                    SdkApiManager.beforeDispatch(manager);
                    Logger.log("GPApi", "isExitReady");
                    SdkApiManager.getCallCounts(manager)[1]--;
                    PluginManager.getInstance().getPlugin("exit").exit(this.observer);
                    break;
                }
            }
        }
    }
}
