package com.belsanex.cn.ganga.helper;

/**
 * Gets the results of login and logout, each with the user data the game passed in.
 */
public interface SFOnlineLoginListener {
    /**
     * customParams is what the game passed to login or logout; BelsanexSdk forwards it as given.
     */
    void onLoginSuccess(String userId, Object customParams);

    void onLoginFailed(String reason, Object customParams);

    void onLogout(Object customParams);
}
