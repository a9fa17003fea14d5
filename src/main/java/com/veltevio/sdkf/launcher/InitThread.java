/*
 * Worker thread that waits for the init plugin, hands it the init request, then sets up crash
 * reporting. Dispatch uses slot 2 of the manager's call counts and the initSdk plugin's readiness;
 * unlike the buy and login threads, it makes no beforeDispatch call. Crash-report setup runs only
 * after the loop breaks, so it never happens while the plugin stays unready.
 */
package com.veltevio.sdkf.launcher;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdkf.plugin.PluginManager;
import com.veltevio.sdkf.util.Logger;
import com.veltevio.sdkf.util.PrefUtils;
import com.tencent.bugly.crashreport.CrashReport;

class InitThread extends Thread {
    final Context context;

    final String appId;

    final String appKey;

    final IGPSDKInitObsv observer;

    final SdkApiManager manager;

    InitThread(SdkApiManager manager, Context context, String appId,
               String appKey, IGPSDKInitObsv observer) {

        super();
        this.manager = manager;
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.observer = observer;
    }

    @Override
    public void run() {

        super.run();
        while (true) {
            Logger.log("GPApi", "init while");
            try {
                Logger.log("GPApi", "wait block");
                // Each queue element triggers one readiness check; a failed take is printed and
                // the check still runs.
                SdkApiManager.getInitQueue(manager).take();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (SdkApiManager.getCallCounts(manager)[2] > 0) { // 允许执行
                if (PluginManager.getInstance().isReady("initSdk")) { // 插件已准备好
                    Logger.log("GPApi", "isInitReady");
                    SdkApiManager.getCallCounts(manager)[2]--; // 置为禁止执行
                    PluginManager
                            .getInstance()
                            .getPlugin("initSdk")
                            .initSdk(context, appId, appKey, observer);
                    break;
                }
            }
        }

        try {
            // Class.forName throws when the CrashReport class is not on the classpath, and the
            // outer catch of Throwable then skips the whole setup.
            Class<?> crash = Class
                    .forName("com.tencent.bugly.crashreport.CrashReport");
            if (crash != null) {
                CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(
                        context);
                // The version is the manager version, an underscore and the stored plugin version,
                // which defaults to 0.0.0. For example, a manager version of 2.1.0 with no stored
                // plugin version gives 2.1.0_0.0.0.
                userStrategy.setAppVersion(manager.getVersion()
                        + "_"
                        + PrefUtils.getStringOrDefault("PLUGIN_INFO_CUR_VERSION",
                        "0.0.0"));
                userStrategy.setAppChannel(PrefUtils.getStringIn("GPUSER",
                        "GP_CHANNEL_ID"));
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String imei = null;
                try {
                    // getDeviceId throws SecurityException without the phone-state permission; the
                    // exception is printed and imei stays null.
                    imei = tm.getDeviceId();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                // A null or empty device id, or one that may not be read, is replaced with a fixed
                // placeholder so the user id is never empty.
                if (imei == null || imei.length() == 0) {
                    imei = "Imei-GPSDK";
                }
                CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, userStrategy);
                CrashReport.setUserId(imei);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
