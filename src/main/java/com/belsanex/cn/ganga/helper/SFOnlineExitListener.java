package com.belsanex.cn.ganga.helper;

/**
 * Gets the channel's answer to exit: true when the game may close.
 */
public interface SFOnlineExitListener {
    /**
     * true lets the game close; the tests' channel answers true.
     */
    void onSDKExit(boolean exited);
}
