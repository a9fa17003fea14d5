/*
 * Background thread that clears out older plugin files and then loads the plugin. When the stored
 * plugin version is lower than the one ElfReader reports, it wipes the plugin directory, its cache
 * and any stored plugin path. It then loads the plugin from ElfReader's result path, records the
 * SDK version and finally tells the manager the plugin is loaded.
 */
package com.veltevio.sdkf.launcher;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veltevio.sdkf.config.PluginConstants;
import com.veltevio.sdkf.plugin.PluginManager;
import com.veltevio.sdkf.util.FileUtils;
import com.veltevio.sdkf.util.Logger;
import com.veltevio.sdkf.util.PrefUtils;
import com.veltevio.sdkf.util.VersionUtils;

import java.io.File;

class PluginUpgradeThread extends Thread {
    final SdkApiManager manager;

    PluginUpgradeThread(SdkApiManager manager) {

        super();
        this.manager = manager;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void run() {

        String pluginVersion = ElfReader.getPluginVersion();
        Log.i("GPApi", PrefUtils.getString("PLUGIN_INFO_CUR_VERSION")
                + ", " + pluginVersion);
        // A missing stored version counts as 0.0.0, so any reported version above that triggers
        // the wipe. Equal versions, for example 1.3.0 and 1.3.0, keep the files.
        if (VersionUtils.compare(
                PrefUtils.getStringOrDefault("PLUGIN_INFO_CUR_VERSION", "0.0.0"),
                pluginVersion) < 0) {
            Logger.log("GPApi", "覆盖升级！");
            FileUtils.delete(PluginConstants.PLUGIN_DIR);
            FileUtils.delete(PluginConstants.PLUGIN_CACHE_DIR);
            if (!TextUtils.isEmpty(PrefUtils.getStringOrDefault(
                    "PLUGIN_INFO_CUR_PATH", ""))) {
                FileUtils.delete(PrefUtils.getStringOrDefault(
                        "PLUGIN_INFO_CUR_PATH", ""));
            }
        }
        PluginManager.getInstance().load(new File(new ElfReader().getResult()));
        PrefUtils.putString("CUR_SDK_VERSION", manager.getVersion());
        manager.onPluginLoaded();
    }
}
