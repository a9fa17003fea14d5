/*
 * Runs PluginUpgradeThread synchronously to check the upgrade done at start-up. setUp installs the
 * bundled plugin once, then creates a cache file and a stored plugin file and points the
 * stored-path preference at that file. Each test then either lowers the stored version or leaves
 * it, and runs the upgrade again.
 */
package com.veltevio.sdkf.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltevio.sdkf.config.PluginConstants;
import com.veltevio.sdkf.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/**
 * The upgrade at start: an older stored plugin is cleaned out and the bundled one installed again;
 * the same version keeps what is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginUpgradeThreadTest {
    /**
     * The tests treat the result of a new ElfReader as the installed plugin's path.
     */
    private final File installed = new File(new ElfReader().getResult());
    private final File cached = new File(PluginConstants.PLUGIN_CACHE_DIR, "plugin.dex");
    private final File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "old");

    @Before
    public void setUp() throws IOException {
        PrefUtils.init(RuntimeEnvironment.getApplication());
        // This first run installs the bundled plugin and stores its version, so a later run sees
        // the same version unless a test changes it.
        new PluginUpgradeThread(SdkApiManager.getInstance()).run();
        cached.getParentFile().mkdirs();
        // createNewFile returns false when the file already exists, so a leftover from an earlier
        // run fails here.
        assertTrue(cached.createNewFile() && stored.createNewFile());
        PrefUtils.putString("PLUGIN_INFO_CUR_PATH", stored.getPath());
    }

    @Test
    public void anOlderStoredVersionIsCleanedAndInstalledAgain() {
        // A lower stored version makes the upgrade delete the cache and the stored file, then
        // reinstall and record the current path and version.
        PrefUtils.putString("PLUGIN_INFO_CUR_VERSION", "1.2.2");
        new PluginUpgradeThread(SdkApiManager.getInstance()).run();
        assertFalse(cached.exists() || stored.exists());
        assertTrue(installed.isFile());
        assertEquals(PluginConstants.PLUGIN_VERSION, PrefUtils.getString("PLUGIN_INFO_CUR_VERSION"));
        assertEquals(installed.getPath(), PrefUtils.getString("PLUGIN_INFO_CUR_PATH"));
    }

    @Test
    public void theSameVersionKeepsTheInstalledFiles() {
        // The stored version is still the one written in setUp, so nothing is removed.
        new PluginUpgradeThread(SdkApiManager.getInstance()).run();
        assertTrue(cached.exists() && stored.exists() && installed.isFile());
    }
}
