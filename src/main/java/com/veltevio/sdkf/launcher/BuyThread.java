/*
 * Worker thread that holds one buy request until the buy plugin can take it. Each pass blocks on
 * the manager's buy queue. It dispatches only when slot 0 of the call-count array is positive and
 * the plugin reports ready; it then decrements that slot and exits after that single dispatch.
 */
package com.veltevio.sdkf.launcher;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdkf.plugin.PluginManager;
import com.veltevio.sdkf.util.Logger;

class BuyThread extends Thread {
    final GPSDKGamePayment payment;
    final IGPPayObsv observer;
    final SdkApiManager manager;

    BuyThread(SdkApiManager manager, GPSDKGamePayment payment,
              IGPPayObsv observer) {

        super();
        this.manager = manager;
        this.payment = payment;
        this.observer = observer;
    }

    @Override
    public void run() {

        super.run();
        while (true) {
            Logger.log("GPApi", "buy while");
            try {
                Logger.log("GPApi", "wait block");
                SdkApiManager.getBuyQueue(manager).take();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the count is zero or the plugin is not ready, the loop goes back to wait for
            // the next queue element and checks again.
            if (SdkApiManager.getCallCounts(manager)[0] > 0) {
                if (PluginManager.getInstance().isReady("buy")) {
                    SdkApiManager.beforeDispatch(manager);
                    Logger.log("GPApi", "isBuyReady");
                    SdkApiManager.getCallCounts(manager)[0]--;
                    PluginManager.getInstance().getPlugin("buy")
                            .buy(this.payment, this.observer);
                    break;
                }
            }
        }

    }
}
