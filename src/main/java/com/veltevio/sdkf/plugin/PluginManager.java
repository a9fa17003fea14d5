package com.veltevio.sdkf.plugin;

import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdkf.config.PluginConstants;
import com.veltevio.sdkf.util.Logger;
import com.veltevio.sdkf.util.PrefUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;

import dalvik.system.DexClassLoader;

/**
 * Installs the bundled plugin when none is there, loads it and hands it to the launcher's threads.
 */
public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    /**
     * volatile so that launcher threads see the plugin once load sets it.
     */
    private volatile IGPApi plugin;

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    /** Loads the plugin from file, installing the bundled one there first when it is missing. */
    public void load(File file) {
        try {
            if (!file.exists()) {
                // The bundled copy is installed only when the file is missing; an existing file is
                // loaded as it is.
                file.getParentFile().mkdirs();
                try (InputStream in = PluginManager.class.getClassLoader()
                        .getResourceAsStream(PluginConstants.PLUGIN_FILE)) {
                    // A missing bundled resource or a failed copy ends in the catch below, which
                    // leaves no plugin.
                    Files.copy(in, file.toPath());
                }
                // Written only on install; loading an existing file leaves these values as they
                // were.
                PrefUtils.putString("PLUGIN_INFO_CUR_VERSION", PluginConstants.PLUGIN_VERSION);
                PrefUtils.putString("PLUGIN_INFO_CUR_PATH", file.getPath());
            }
            // The launcher's loader is the parent, so the plugin's IGPApi is the same type and the
            // cast works.
            DexClassLoader loader = new DexClassLoader(file.getPath(),
                    PluginConstants.PLUGIN_CACHE_DIR, null, PluginManager.class.getClassLoader());
            plugin = (IGPApi) loader.loadClass(PluginConstants.PLUGIN_ENTRY)
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            plugin = null;
            Logger.log("GPApi", "load plugin fail: " + e);
        }
    }

    /** True when a plugin is loaded and has a public method of that name. */
    public boolean isReady(String name) {
        if (plugin == null) {
            return false;
        }
        // getMethods includes inherited public methods, and only the names are compared.
        for (Method method : plugin.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * name is ignored; this returns null while no plugin is loaded.
     */
    public IGPApi getPlugin(String name) {
        return plugin;
    }
}
