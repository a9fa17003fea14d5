/*
 * Drives the launcher's IGPApi entry point, CpuAbiDetector, under Robolectric and checks the
 * answers it passes back through observers. Each observer writes a short text answer into one
 * shared queue, and next() takes them in arrival order. The @Before step runs initSdk, drains the
 * main looper and consumes the "init 0" answer, so every test body starts with an empty queue.
 * Tests that rely on background work wait for it by joining the live threads of a given class.
 */
package com.veltevio.sdkf.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdkf.config.PluginConstants;
import com.veltevio.sdkf.plugin.PluginManager;
import com.veltevio.sdkf.util.PrefUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Each job through new CpuAbiDetector(), the game's entry. Every test starts with initSdk, since
 * the launcher's singletons outlive a test.
 */
@RunWith(RobolectricTestRunner.class)
public class CpuAbiDetectorTest {
    private final IGPApi api = new CpuAbiDetector();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The queue is a blocking, thread-safe one because answers may arrive from the main looper or
     * from other threads.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();

    @Before
    public void initSdk() throws InterruptedException {
        api.initSdk(context, "app", "key", result -> answers.add("init " + result));
        // Robolectric runs work posted to the main looper only when it is idled, so an answer
        // delivered there would otherwise never reach the queue.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("init 0", next());
    }

    /**
     * This waits up to ten seconds. A null result means a time-out and fails the test with a
     * message instead of handing null to the caller.
     */
    private String next() throws InterruptedException {
        String answer = answers.poll(10, TimeUnit.SECONDS);
        assertTrue("no answer in time", answer != null);
        return answer;
    }

    /**
     * This takes a snapshot of the live threads and joins each instance of the type for up to ten
     * seconds. A thread that has already ended is not listed, so it is not waited on.
     */
    private static void join(Class<? extends Thread> type) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (type.isInstance(thread)) {
                thread.join(10000);
            }
        }
    }

    @Test
    public void initSdkInstallsLoadsAndStoresTheVersions() {
        String installed = PluginConstants.PLUGIN_DIR + "/" + PluginConstants.PLUGIN_FILE;
        assertTrue(new File(installed).isFile());
        assertEquals(PluginConstants.PLUGIN_VERSION, PrefUtils.getString("PLUGIN_INFO_CUR_VERSION"));
        assertEquals(installed, PrefUtils.getString("PLUGIN_INFO_CUR_PATH"));
        assertEquals("4.0.1", PrefUtils.getString("CUR_SDK_VERSION"));
    }

    @Test
    public void crashReportingStartsWithoutThePhoneStatePermission() throws InterruptedException {
        // The InitThread from @Before is joined first so it cannot overwrite the reset user id
        // afterwards.
        join(InitThread.class);
        CrashReport.setUserId("none");
        shadowOf(context.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        initSdk();
        join(InitThread.class);
        // This fixed id is what the test expects crash reporting to set when the phone-state
        // permission is denied.
        assertEquals("Imei-GPSDK", CrashReport.getUserId());
    }

    @Test
    public void loginAnswersAUserId() throws InterruptedException {
        api.login(context, (result, userId) -> answers.add("login " + result + " " + userId));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next().matches("login 0 gp-\\S+"));
    }

    @Test
    public void reLoginSignsOutThenAnswersANewUserId() throws InterruptedException {
        api.setSDKInnerEventObserver(() -> answers.add("logout"));
        api.login(context, (result, userId) -> answers.add(userId));
        shadowOf(Looper.getMainLooper()).idle();
        String first = next();
        join(SetInnerObserverThread.class);
        api.reLogin(context, (result, userId) -> answers.add(userId));
        assertEquals("logout", next());
        String second = next();
        assertTrue(second.startsWith("gp-") && !second.equals(first));
    }

    @Test
    public void callBeforeThePluginIsReadyWaitsThenRunsOnce() throws Exception {
        File plainFile = File.createTempFile("plain", ".file");
        // The plugin path sits under a plain file rather than a directory, so nothing can be
        // loaded there. The login that follows is then expected to wait.
        PluginManager.getInstance().load(new File(plainFile, PluginConstants.PLUGIN_FILE));
        api.login(context, (result, userId) -> answers.add("login " + result));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(answers.poll(300, TimeUnit.MILLISECONDS));

        // Running the upgrade on this thread makes the plugin ready. The held login is then
        // expected to answer once, and the second poll checks that it does not repeat.
        new PluginUpgradeThread(SdkApiManager.getInstance()).run();
        assertEquals("login 0", next());
        assertNull(answers.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void buyAnswersUnpaid() throws InterruptedException {
        api.buy(new GPSDKGamePayment("gold", 6f, "order-1"), result -> answers.add("buy " + result));
        assertEquals("buy 1", next());
    }

    @Test
    public void exitAnswers() throws InterruptedException {
        api.exit(result -> answers.add("exit " + result));
        assertEquals("exit 0", next());
    }

    @Test
    public void cpuAbiFallsBackToTheReportedAbis() {
        assertEquals("arm", CpuAbiDetector.getCpuAbi());
    }
}
