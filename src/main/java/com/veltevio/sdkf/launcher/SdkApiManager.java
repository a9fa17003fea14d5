/*
 * Takes the game's calls and parks each one on its own thread until the plugin can serve it. The
 * first initSdk sets up PrefUtils and starts the upgrade thread. Every call then counts itself and
 * drops a WAKE token on its slot's queue. onPluginLoaded later adds as many tokens per slot as
 * calls counted there. The public entry points and onPluginLoaded share the instance lock, so
 * counts and tokens change one caller at a time.
 */
package com.veltevio.sdkf.launcher;

import android.content.Context;
import android.os.Looper;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPSDKInnerEventObserver;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdkf.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Holds the game's calls until the plugin is ready: each call raises its slot of callCounts,
 * starts a thread that waits on its queue and wakes it once. Slots: 0 buy, 1 exit, 2 initSdk,
 * 3 login, 4 reLogin, 5 observer.
 */
class SdkApiManager implements IGPApi {
    private static final SdkApiManager INSTANCE = new SdkApiManager();

    /**
     * This token has no content; the queues carry only this signal.
     */
    private static final Object WAKE = new Object();

    private final List<BlockingQueue<Object>> queues = new ArrayList<>();

    /**
     * Counts calls per slot since creation; nothing here lowers a count.
     */
    private final int[] callCounts = new int[6];

    private boolean started;

    private SdkApiManager() {
        // Makes one queue per slot, so a slot number indexes both queues and callCounts.
        for (int slot = 0; slot < callCounts.length; slot++) {
            queues.add(new LinkedBlockingQueue<>());
        }
    }

    static SdkApiManager getInstance() {
        return INSTANCE;
    }

    static BlockingQueue<Object> getBuyQueue(SdkApiManager manager) {
        return manager.queues.get(0);
    }

    static BlockingQueue<Object> getExitQueue(SdkApiManager manager) {
        return manager.queues.get(1);
    }

    static BlockingQueue<Object> getInitQueue(SdkApiManager manager) {
        return manager.queues.get(2);
    }

    static BlockingQueue<Object> getLoginQueue(SdkApiManager manager) {
        return manager.queues.get(3);
    }

    static BlockingQueue<Object> getReLoginQueue(SdkApiManager manager) {
        return manager.queues.get(4);
    }

    static BlockingQueue<Object> getObserverQueue(SdkApiManager manager) {
        return manager.queues.get(5);
    }

    /**
     * Hands out the live array, not a copy, so the caller's writes change the counts here.
     */
    static int[] getCallCounts(SdkApiManager manager) {
        return manager.callCounts;
    }

    /** The plugin's UI calls need a Looper on the worker thread that makes them. */
    static void beforeDispatch(SdkApiManager manager) {
        // Looper.prepare throws when the thread already has a Looper, so it runs only on the first
        // dispatch from a thread.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
    }

    String getVersion() {
        return "4.0.1";
    }

    @Override
    public synchronized void initSdk(Context context, String appId, String appKey,
                                     IGPSDKInitObsv observer) {
        if (!started) {
            started = true;
            // Runs before any thread starts, since PrefUtils reads its static context on every
            // call.
            PrefUtils.init(context);
            new PluginUpgradeThread(this).start();
        }
        enqueue(2, new InitThread(this, context, appId, appKey, observer));
    }

    @Override
    public synchronized void login(Context context, IGPUserObsv observer) {
        enqueue(3, new LoginThread(this, context, observer));
    }

    @Override
    public synchronized void reLogin(Context context, IGPUserObsv observer) {
        enqueue(4, new ReLoginThread(this, context, observer));
    }

    @Override
    public synchronized void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
        enqueue(0, new BuyThread(this, payment, observer));
    }

    @Override
    public synchronized void exit(IGPExitObsv observer) {
        enqueue(1, new ExitThread(this, observer));
    }

    @Override
    public synchronized void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        enqueue(5, new SetInnerObserverThread(this, observer));
    }

    /** Called once the plugin is loaded: wakes every call still waiting. */
    synchronized void onPluginLoaded() {
        for (int slot = 0; slot < callCounts.length; slot++) {
            for (int i = 0; i < callCounts[slot]; i++) {
                // With callCounts {1, 0, 1, 2, 0, 0}, this adds one token to the buy and init
                // queues and two to the login queue.
                queues.get(slot).add(WAKE);
            }
        }
    }

    private void enqueue(int slot, Thread thread) {
        callCounts[slot]++;
        thread.start();
        // The token is added after start: the queue holds it whether the new thread reaches the
        // queue before or after.
        queues.get(slot).add(WAKE);
    }
}
