package com.veltevio.sdk.access;

/**
 * Told of what the SDK does on its own, such as signing the user out.
 */
public interface IGPSDKInnerEventObserver {
    /**
     * May come without any call from the game; the example queues it like any other answer.
     */
    void onSdkLogout();
}
