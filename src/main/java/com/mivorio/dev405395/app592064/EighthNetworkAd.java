package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the eighth ad network's presenter: no ad service is built into this app, so, like
 * NoOpAdPresenter, it inflates and shows nothing.
 */
public class EighthNetworkAd extends SlideAdBase
{
	@Override
	protected boolean shouldInflate()
	{
		return false;
	}

	@Override
	public boolean show(Activity activity, ViewGroup container, SlideDirection direction)
	{
		return false;
	}

	@Override
	protected int getLayoutResId()
	{
		return 0;
	}

	@Override
	protected boolean bindView(Activity activity, View view)
	{
		return false;
	}
}
