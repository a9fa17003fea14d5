package com.veltevio.sdk.access;

/**
 * Gets the result of exit.
 */
public interface IGPExitObsv {
    /**
     * 0 means exit succeeded; any other value means failure.
     */
    void onExitFinish(int result);
}
