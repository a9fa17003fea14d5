/*
 * Runnable that asks the SDK's pay handler to charge one PayInfo in the given context. Any
 * Exception from the handler lookup or from charge is logged, not thrown out of run.
 */
package com.belsanex.cn.ganga.core;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.common.LogMessages;

final class ChargeTask implements Runnable {
    private final Context context;
    private final PayInfo payInfo;
    private BelsanexSdk owner;

    ChargeTask(BelsanexSdk owner, Context context, PayInfo payInfo) {
        this.owner = owner;
        this.context = context;
        this.payInfo = payInfo;
    }

    @Override
    public final void run() {
        // Logged before the call, so this entry appears even when charge then fails.
        Log.w(owner.tag, IUtils.bytesToString(LogMessages.CHARGE));
        try {
            owner.getPayHandler(context).charge(context, payInfo);
        } catch (Exception e) {
            Log.w(owner.tag, IUtils.bytesToString(LogMessages.CHARGE) + " e = " + e.toString());
        }
    }

}
