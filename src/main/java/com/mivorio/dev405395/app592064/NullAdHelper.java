/*
 * Ad helper that shows nothing: it has no layout, never inflates or binds a view, and show returns
 * false, so callers see the ad as not displayed.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdHelper extends SlideAdBase
{
	@Override
	protected final int getLayoutResId() 
	{
		return 0;
	}

	@Override
	protected final boolean bindView(Activity context, View adLayout)
	{
		return false;
	}
	
	@Override
    protected final boolean shouldInflate()
	{
		return false;
	}

	@Override
	public final boolean show(Activity context, ViewGroup container, SlideDirection slide)
	{
		return false;
	}	
}
