/*
 * Worker thread that holds one inner-event observer until the setSDKInnerEventObserver plugin is
 * ready, then registers the observer with that plugin and ends. Each pass blocks on the manager's
 * observer queue and acts only when slot 5 of the call counts is positive.
 */
package com.veltevio.sdkf.launcher;

import com.veltevio.sdk.access.IGPSDKInnerEventObserver;
import com.veltevio.sdkf.plugin.PluginManager;
import com.veltevio.sdkf.util.Logger;

class SetInnerObserverThread extends Thread {
    final IGPSDKInnerEventObserver observer;
    final SdkApiManager manager;

    SetInnerObserverThread(SdkApiManager manager,
                           IGPSDKInnerEventObserver observer) {

        super();
        this.manager = manager;
        this.observer = observer;
    }

    @Override
    public void run() {

        super.run();
        while (true) {
            Logger.log("GPApi", "setSDKInnerEventObserver while");
            try {
                Logger.log("GPApi", "wait block");
                SdkApiManager.getObserverQueue(manager).take();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the slot is zero or the plugin is not ready, the loop waits for the next queue
            // element.
            if (SdkApiManager.getCallCounts(manager)[5] > 0) {
                if (PluginManager.getInstance().isReady("setSDKInnerEventObserver")) {
                    Logger.log("GPApi", "setSDKInnerEventObserver ready");
                    // Unlike the buy, exit, login and reLogin threads, no beforeDispatch call
                    // comes before the decrement here.
                    SdkApiManager.getCallCounts(manager)[5]--;
                    PluginManager.getInstance()
                            .getPlugin("setSDKInnerEventObserver")
                            .setSDKInnerEventObserver(this.observer);
                    break;
                }
            }
        }
    }
}
