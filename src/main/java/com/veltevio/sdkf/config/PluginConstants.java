package com.veltevio.sdkf.config;

import android.os.Environment;

/**
 * Where the plugin is installed, the bundled plugin's file name and version, and its entry class.
 */
public final class PluginConstants {
    /**
     * Built once when the class loads, from the external storage directory at that moment.
     */
    public static final String PLUGIN_DIR =
            Environment.getExternalStorageDirectory() + "/veltevio/plugin";

    public static final String PLUGIN_CACHE_DIR =
            Environment.getExternalStorageDirectory() + "/veltevio/plugin_cache";

    public static final String PLUGIN_FILE = "veltevio_plugin.apk";

    public static final String PLUGIN_VERSION = "1.2.3";

    /**
     * Must name an IGPApi class with a no-argument constructor, since PluginManager creates it and
     * casts it.
     */
    public static final String PLUGIN_ENTRY = "com.veltevio.sdk.plugin.GPApiPlugin";

    private PluginConstants() {
    }
}
