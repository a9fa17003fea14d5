package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

/**
 * The channel's sign-in: it answers login and logout to the listener that was set.
 */
public interface IUserHandler {
    /**
     * The listener set here gets the login and logout answers for later calls.
     */
    void setUserListener(Activity activity, SFOnlineLoginListener listener);

    void login(Activity activity, Object customParams);

    void logout(Activity activity, Object customParams);
}
