/*
 * Runnable that forwards onRestart to the lifecycle handler; unlike the other lifecycle tasks it
 * neither logs nor catches exceptions.
 */
package com.belsanex.cn.ganga.core;

import android.app.Activity;

final class OnRestartTask implements Runnable {
	private final Activity activity;
	private BelsanexSdk owner;

	OnRestartTask(BelsanexSdk owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final void run() {
		owner.getLifecycleHandler(activity).onRestart(activity);
	}

}
