package com.veltevio.sdk.access;

/**
 * Gets the result of initSdk.
 */
public interface IGPSDKInitObsv {
    /**
     * 0 is success; any other value is a failure, as for every observer here.
     */
    void onInitFinish(int result);
}
