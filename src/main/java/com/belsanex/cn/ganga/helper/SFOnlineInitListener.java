package com.belsanex.cn.ganga.helper;

/**
 * Gets the result of init: "success" with an empty message once the SDK is set up.
 */
public interface SFOnlineInitListener {
    /**
     * handleInit answers ("success", "") at once while an activity is kept.
     */
    void onResponse(String result, String message);
}
