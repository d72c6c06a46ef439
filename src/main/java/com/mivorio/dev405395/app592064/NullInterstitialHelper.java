/*
 * Answers every query from InterstitialHelperBase with false and asks for
 * ShowPolicy.RUN_ON_CLOSED. It keeps no state, so every call gets the same answers.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;

/**
 * Stand-in interstitial: no ad service is built into this app, so no ad is ever loaded or ready,
 * and show() runs the launch at once.
 */
final class NullInterstitialHelper extends InterstitialHelperBase
{
	@Override
	protected ShowPolicy getDisplayPolicy()
	{
		return ShowPolicy.RUN_ON_CLOSED;
	}

	@Override
	protected boolean canShow(Activity activity)
	{
		return false;
	}

	@Override
	protected boolean isLoaded()
	{
		return false;
	}

	@Override
	protected boolean isReady()
	{
		return false;
	}
}
