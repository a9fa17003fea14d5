package com.veltevio.sdk.access;

/**
 * Gets the result of login or reLogin and the signed-in user's id.
 */
public interface IGPUserObsv {
    /**
     * The example prints userId with the result, even when the result is not 0.
     */
    void onFinish(int result, String userId);
}
