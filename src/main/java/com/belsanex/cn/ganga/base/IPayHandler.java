package com.belsanex.cn.ganga.base;

import android.content.Context;

/**
 * The channel's billing: each result goes to the PayInfo's listener.
 */
public interface IPayHandler {
    /**
     * PayInfo holds the price in fen, and charge takes the same PayInfo as pay.
     */
    void pay(Context context, PayInfo payInfo);

    void charge(Context context, PayInfo payInfo);
}
