/*
 * Checks each BelsanexSdk entry against the answers the game listener gets and the lines the
 * channel logs under tag ChannelSdk. The SDK is a process-wide singleton, so setUp sets a fresh
 * listener and runs init on a new activity. tearDown destroys that activity so the next test's
 * init sets the channel up again. Tests call from the main looper thread, so tasks run at once and
 * results can be asserted right after each call.
 */
package com.belsanex.cn.ganga.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each job through BelsanexSdk.getInstance() and the channel it finds by name.
 */
@RunWith(RobolectricTestRunner.class)
public class BelsanexSdkTest {
    private final BelsanexSdk sdk = BelsanexSdk.getInstance();
    private final List<String> answers = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        sdk.setLoginListener(new SFOnlineLoginListener() {
            @Override
            public void onLoginSuccess(String userId, Object customParams) {
                answers.add("login " + userId + " " + customParams);
            }

            @Override
            public void onLoginFailed(String reason, Object customParams) {
                answers.add("login failed " + reason);
            }

            @Override
            public void onLogout(Object customParams) {
                answers.add("logout " + customParams);
            }
        });
        // Adds "init success" before any test body runs, so every expected answer list starts with
        // it.
        sdk.init(activity, (result, message) -> answers.add("init " + result + message));
    }

    @After
    public void tearDown() {
        // Without this, the previous test's activity stays kept, the next init answers at once
        // without setup, and channelLog would miss its onCreate.
        sdk.onDestroy(activity);
    }

    private List<String> channelLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ChannelSdk")) {
            lines.add(item.msg);
        }
        return lines;
    }

    private SFOnlinePayResultListener payListener() {
        return new SFOnlinePayResultListener() {
            @Override
            public void onSuccess(String message) {
                answers.add("paid " + message);
            }

            @Override
            public void onFailed(String message) {
                answers.add("failed " + message);
            }
        };
    }

    @Test
    public void initSetsUpTheChannelThenAnswersSuccess() {
        assertEquals(Arrays.asList("onCreate"), channelLog());
        assertEquals(Arrays.asList("init success"), answers);
    }

    @Test
    public void initWhileTheActivityLivesAnswersAtOnceAndOnce() {
        // The same activity is still kept, so handleInit answers success at once and adds "again
        // success".
        sdk.init(activity, (result, message) -> answers.add("again " + result + message));
        assertEquals(Arrays.asList("init success", "again success"), answers);

        // Forgetting the activity sends the next init through setup again.
        sdk.onDestroy(activity);
        sdk.init(activity, (result, message) -> answers.add("new " + result + message));
        assertEquals(Arrays.asList("init success", "again success", "new success"), answers);
    }

    @Test
    public void lifecycleReachesTheChannel() {
        sdk.onCreate(activity);
        sdk.onPause(activity);
        sdk.onResume(activity);
        sdk.onStop(activity);
        sdk.onRestart(activity);
        sdk.onDestroy(activity);
        // The first onCreate comes from setUp's init, the second from the explicit call.
        assertEquals(Arrays.asList("onCreate", "onCreate", "onPause", "onResume", "onStop",
                "onRestart", "onDestroy"), channelLog());
    }

    @Test
    public void loginAnswersTheGameWithTheChannelUserId() {
        sdk.login(activity, "data");
        assertEquals(2, answers.size());
        // Index 1 is used because index 0 is the init answer; the id is "channel-" followed by a
        // run of non-space characters.
        assertTrue(answers.get(1), answers.get(1).matches("login channel-\\S+ data"));
    }

    @Test
    public void logoutAnswersOnLogout() {
        sdk.logout(activity, "data");
        // The user data passed to logout comes back unchanged as customParams.
        assertEquals(Arrays.asList("init success", "logout data"), answers);
    }

    @Test
    public void payAnswersUnpaid() {
        sdk.pay(activity, new PayInfo("gold", 600, 1, payListener()));
        // The channel fails the order with "pay: unpaid", which payListener prefixes with
        // "failed".
        assertEquals(Arrays.asList("init success", "failed pay: unpaid"), answers);
    }

    @Test
    public void chargeAnswersUnpaid() {
        sdk.charge(activity, new PayInfo("gold", 600, 1, payListener()));
        assertEquals(Arrays.asList("init success", "failed charge: unpaid"), answers);
    }

    @Test
    public void exitLetsTheGameClose() {
        sdk.exit(activity, exited -> answers.add("exit " + exited));
        // The channel's onSDKExit(true) reaches the lambda as "exit true".
        assertEquals(Arrays.asList("init success", "exit true"), answers);
    }
}
