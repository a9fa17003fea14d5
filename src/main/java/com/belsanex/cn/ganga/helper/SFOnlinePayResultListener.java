package com.belsanex.cn.ganga.helper;

/**
 * Gets the result of a pay or charge.
 */
public interface SFOnlinePayResultListener {
    /**
     * The message names the job, such as "pay: unpaid" or "charge: unpaid".
     */
    void onSuccess(String message);

    void onFailed(String message);
}
