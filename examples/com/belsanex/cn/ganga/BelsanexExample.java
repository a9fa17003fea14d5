/*
 * Drives every public BelsanexSdk call once, in a fixed order, from a Robolectric test. The test
 * runs on the main looper's thread, so runOnMainThread runs each task at once and every answer
 * prints before the next call. The login listener is set before login and logout because the SDK
 * drops answers while none is set. One pay listener serves both pay and charge.
 */
package com.belsanex.cn.ganga;

import android.app.Activity;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.core.BelsanexSdk;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays a game against the belsanex SDK: a plain Activity goes through init, its lifecycle, login,
 * logout, pay, charge and exit; every callback and SDK log line is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class BelsanexExample {
    @Test
    public void play() {
        // Sends android.util.Log output, including the channel's lines, to standard output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // This is a singleton, so the listener set here stays for any later user in the same
        // process.
        BelsanexSdk sdk = BelsanexSdk.getInstance();
        sdk.setLoginListener(new SFOnlineLoginListener() {
            @Override
            public void onLoginSuccess(String userId, Object customParams) {
                System.out.println("game: logged in as " + userId + " (" + customParams + ")");
            }

            @Override
            public void onLoginFailed(String reason, Object customParams) {
                System.out.println("game: login failed: " + reason);
            }

            @Override
            public void onLogout(Object customParams) {
                System.out.println("game: logged out (" + customParams + ")");
            }
        });
        SFOnlinePayResultListener payListener = new SFOnlinePayResultListener() {
            @Override
            public void onSuccess(String message) {
                System.out.println("game: paid: " + message);
            }

            @Override
            public void onFailed(String message) {
                System.out.println("game: not paid: " + message);
            }
        };

        sdk.init(activity, (result, message) -> System.out.println("game: init " + result));
        sdk.onPause(activity);
        sdk.onResume(activity);
        sdk.onStop(activity);
        sdk.onRestart(activity);
        // The string comes back as customParams in the login answer.
        sdk.login(activity, "server-1");
        sdk.logout(activity, "server-1");
        // PayInfo prices are in fen, so 600 is 6 yuan for one item.
        sdk.pay(activity, new PayInfo("100 gold", 600, 1, payListener));
        sdk.charge(activity, new PayInfo("month card", 3000, 1, payListener));
        sdk.exit(activity, exited -> System.out.println("game: may exit " + exited));
        // Forgets the kept activity, so a later init sets the channel up again.
        sdk.onDestroy(activity);
    }
}
