package com.veltevio.sdk.access;

/**
 * Gets the result of buy.
 */
public interface IGPPayObsv {
    /**
     * Only the result comes back, not the serial, so the game matches results to its own orders.
     */
    void onPayFinish(int result);
}
