/*
 * All three callbacks have empty bodies, so attaching this listener to any animation leaves every
 * piece of state as it was.
 */
package com.mivorio.dev405395.app592064;

import android.view.animation.Animation;

/**
 * Animation listener of a SlidingPanel. The panel keeps its open flag and fade animation private
 * and starts no animation with it, so there is nothing for the listener to change.
 */
final class PanelAnimationListener implements Animation.AnimationListener
{
	final SlidingPanel panel;

	PanelAnimationListener(SlidingPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}
}
