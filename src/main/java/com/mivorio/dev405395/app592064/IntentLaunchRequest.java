/*
 * Holds the activity and intent until run is called, so the launch can wait until the interstitial
 * is done. Each call to run starts the same intent again.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.content.Intent;

/**
 * The launch that ActivityHooks.start hands to the interstitial: running it starts the intent.
 */
final class IntentLaunchRequest implements Runnable
{
	final Activity activity;
	final Intent intent;

	IntentLaunchRequest(Activity activity, Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run()
	{
		activity.startActivity(intent);
	}
}
