/*
 * Stand-in for the sign-in and billing channel that a game's build links under this name; the
 * channel itself is not rebuilt. Lifecycle calls are logged, login makes a user id, pay and charge
 * answer unpaid unless a test's own call has set it paid, and exit lets the game close.
 */
package com.belsanex.cn.ganga.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IExitHandler;
import com.belsanex.cn.ganga.base.ILifecycleHandler;
import com.belsanex.cn.ganga.base.IPayHandler;
import com.belsanex.cn.ganga.base.IUserHandler;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

import java.util.UUID;

public class ChannelSdk implements IUserHandler, IPayHandler, IExitHandler, ILifecycleHandler {
    private static final String TAG = "ChannelSdk";

    private static boolean paid;

    private SFOnlineLoginListener userListener;

    /** Only a test's own call sets the stand-in paid. */
    public static void setPaid(boolean paid) {
        ChannelSdk.paid = paid;
    }

    @Override
    public void setUserListener(Activity activity, SFOnlineLoginListener listener) {
        userListener = listener;
    }

    @Override
    public void login(Activity activity, Object customParams) {
        userListener.onLoginSuccess("channel-" + UUID.randomUUID(), customParams);
    }

    @Override
    public void logout(Activity activity, Object customParams) {
        userListener.onLogout(customParams);
    }

    @Override
    public void pay(Context context, PayInfo payInfo) {
        answer("pay", payInfo);
    }

    @Override
    public void charge(Context context, PayInfo payInfo) {
        answer("charge", payInfo);
    }

    private void answer(String call, PayInfo payInfo) {
        if (payInfo.getPrice() < 1 || payInfo.getCount() < 1) {
            payInfo.getListener().onFailed(call + ": price and count must be at least 1");
        } else if (!paid) {
            payInfo.getListener().onFailed(call + ": unpaid");
        } else {
            payInfo.getListener().onSuccess(call + ": " + payInfo.getCount() + " x "
                    + payInfo.getItemName());
        }
    }

    @Override
    public void exit(Activity activity, SFOnlineExitListener listener) {
        listener.onSDKExit(true);
    }

    @Override
    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    @Override
    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }
}
