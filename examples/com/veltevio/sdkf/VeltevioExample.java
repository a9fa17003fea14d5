/*
 * Drives the launcher API from a Robolectric test and prints each observer's answer in arrival
 * order. It blocks between steps until the expected number of answers has come.
 */
package com.veltevio.sdkf;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdkf.launcher.CpuAbiDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays a game against the veltevio launcher: initSdk, login, reLogin, buy and exit, waiting for
 * each observer; every answer and the launcher's log lines are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class VeltevioExample {
    /**
     * Observers add from whatever thread they run on while the test thread blocks in poll.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();

    /** Prints the next answers as they come. */
    private void awaitAnswers(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            // poll gives null after 10 seconds, so a missing answer prints "game: null" instead of
            // hanging.
            System.out.println("game: " + answers.poll(10, TimeUnit.SECONDS));
        }
    }

    @Test
    public void play() throws InterruptedException {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        IGPApi api = new CpuAbiDetector();
        System.out.println("game: CPU family " + CpuAbiDetector.getCpuAbi());

        // No awaitAnswers call counts this observer, so an inner logout, if it comes, takes the
        // place of a later answer in the printout.
        api.setSDKInnerEventObserver(() -> answers.add("inner event: logout"));
        api.initSdk(context, "demo-app", "demo-key", result -> answers.add("initSdk " + result));
        api.login(context, (result, userId) -> answers.add("login " + result + " " + userId));
        // Runs whatever was posted to the main looper so far; Robolectric does not run those posts
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        awaitAnswers(2);
        api.reLogin(context, (result, userId) -> answers.add("reLogin " + result + " " + userId));
        awaitAnswers(2);
        api.buy(new GPSDKGamePayment("100 gold", 6f, "order-1"),
                result -> answers.add("buy " + result));
        awaitAnswers(1);
        api.exit(result -> answers.add("exit " + result));
        awaitAnswers(1);
    }
}
