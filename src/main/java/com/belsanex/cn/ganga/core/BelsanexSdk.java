package com.belsanex.cn.ganga.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belsanex.cn.ganga.base.IExitHandler;
import com.belsanex.cn.ganga.base.ILifecycleHandler;
import com.belsanex.cn.ganga.base.IPayHandler;
import com.belsanex.cn.ganga.base.IUserHandler;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

/**
 * The game's entry: each call becomes a task that runs on the main thread and reaches the channel.
 * The SDK is the channel's login listener and hands every answer on to the game's.
 */
public final class BelsanexSdk implements SFOnlineLoginListener {
    /** The channel class that a game's build links in. */
    private static final String CHANNEL_CLASS = "com.belsanex.cn.ganga.channel.ChannelSdk";

    /**
     * One instance per process, so its channel and kept activity outlive any single activity.
     */
    private static final BelsanexSdk INSTANCE = new BelsanexSdk();

    final String tag = "BelsanexSdk";

    /**
     * Login goes through this dispatcher and the other calls go straight to runOnMainThread; both
     * end on the main thread.
     */
    private final LoginDispatcher loginDispatcher = new LoginDispatcher(this);

    /**
     * getChannel makes this on first use and never resets it, so later activities share it.
     */
    private Object channel;

    private Activity activity;

    /**
     * May be null; the three callbacks below then drop the channel's answers.
     */
    private SFOnlineLoginListener loginListener;

    private BelsanexSdk() {
    }

    public static BelsanexSdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, SFOnlineInitListener listener) {
        runOnMainThread(new InitTask(this, activity, listener));
    }

    public void onCreate(Activity activity) {
        runOnMainThread(new OnCreateTask(this, activity));
    }

    public void onPause(Activity activity) {
        runOnMainThread(new OnPauseTask(this, activity));
    }

    public void onResume(Activity activity) {
        runOnMainThread(new OnResumeTask(this, activity));
    }

    public void onStop(Activity activity) {
        runOnMainThread(new OnStopTask(this, activity));
    }

    public void onRestart(Activity activity) {
        runOnMainThread(new OnRestartTask(this, activity));
    }

    public void onDestroy(Activity activity) {
        runOnMainThread(new OnDestroyTask(this, activity));
    }

    public void login(Activity activity, Object userData) {
        loginDispatcher.login(activity, userData);
    }

    public void logout(Activity activity, Object userData) {
        runOnMainThread(new LogoutTask(this, activity, userData));
    }

    public void pay(Context context, PayInfo payInfo) {
        runOnMainThread(new PayTask(this, context, payInfo));
    }

    public void charge(Context context, PayInfo payInfo) {
        runOnMainThread(new ChargeTask(this, context, payInfo));
    }

    public void exit(Activity activity, SFOnlineExitListener listener) {
        runOnMainThread(new ExitTask(this, activity, listener));
    }

    public void setLoginListener(SFOnlineLoginListener listener) {
        // Replaces the previous listener, so only the latest one hears answers.
        loginListener = listener;
    }

    @Override
    public void onLoginSuccess(String userId, Object customParams) {
        if (loginListener != null) {
            loginListener.onLoginSuccess(userId, customParams);
        }
    }

    @Override
    public void onLoginFailed(String reason, Object customParams) {
        if (loginListener != null) {
            loginListener.onLoginFailed(reason, customParams);
        }
    }

    @Override
    public void onLogout(Object customParams) {
        if (loginListener != null) {
            loginListener.onLogout(customParams);
        }
    }

    /** Runs the task at once on the main thread, else posts it there. */
    void runOnMainThread(Runnable task) {
        // On the main thread the task finishes before this returns, and the tests rely on that to
        // check answers straight after each call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    IUserHandler getUserHandler(Context context) {
        // These casts throw ClassCastException when the channel lacks one of the four handler
        // interfaces.
        return (IUserHandler) getChannel(context);
    }

    IPayHandler getPayHandler(Context context) {
        return (IPayHandler) getChannel(context);
    }

    IExitHandler getExitHandler(Context context) {
        return (IExitHandler) getChannel(context);
    }

    ILifecycleHandler getLifecycleHandler(Context context) {
        return (ILifecycleHandler) getChannel(context);
    }

    /** Creates the channel once, through the context's class loader. */
    private synchronized Object getChannel(Context context) {
        if (channel == null) {
            try {
                // Uses the context's class loader so that a channel linked into the game's build
                // is found; passing true runs the class's static setup.
                channel = Class.forName(CHANNEL_CLASS, true, context.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // channel stays null on failure, so every later call tries again and throws again.
                throw new IllegalStateException("no channel " + CHANNEL_CLASS, e);
            }
        }
        return channel;
    }

    /** Keeps the activity the SDK now serves. */
    void onCreated(Activity activity) {
        this.activity = activity;
    }

    /** Forgets the activity when it is the one kept. */
    void onDestroyed(Activity activity) {
        // Compared by identity, so destroying some other activity keeps the current one.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /**
     * While an activity is kept the SDK is set up already: the listener gets success at once and
     * this returns true. Else it returns false and InitTask reports after setup.
     */
    boolean handleInit(Activity activity, SFOnlineInitListener listener) {
        if (this.activity == null) {
            return false;
        }
        // The message is empty, so result plus message reads just "success".
        listener.onResponse("success", "");
        return true;
    }
}
