/*
 * BelsanexSdk casts the channel object it loads by name to this type for exit.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

/**
 * The channel's exit.
 */
public interface IExitHandler {
    void exit(Activity activity, SFOnlineExitListener listener);
}
