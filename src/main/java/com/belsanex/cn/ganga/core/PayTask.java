/*
 * Runnable that passes one PayInfo to the SDK's pay handler. It mirrors the charge task but calls
 * pay, and it logs any Exception instead of throwing it.
 */
package com.belsanex.cn.ganga.core;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.common.LogMessages;

final class PayTask implements Runnable {
    private final Context context;
    private final PayInfo payInfo;
    private BelsanexSdk owner;

    PayTask(BelsanexSdk owner, Context context, PayInfo payInfo) {
        this.owner = owner;
        this.context = context;
        this.payInfo = payInfo;
    }

    @Override
    public final void run() {
        // Logged before the attempt, so it appears whether or not pay succeeds.
        Log.w(owner.tag, IUtils.bytesToString(LogMessages.PAY));
        try {
            owner.getPayHandler(context).pay(context, payInfo);
        } catch (Exception e) {
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.PAY) + " e = " + e.toString());
        }
    }

}
