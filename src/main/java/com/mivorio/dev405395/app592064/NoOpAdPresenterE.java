/*
 * Final ad presenter that never shows anything. show and bindView both return false, inflation is
 * off and the layout id is 0.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdPresenterE extends SlideAdBase
{
	@Override
	protected final boolean shouldInflate()
	{
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup container, SlideDirection direction)
	{
		// Reads none of its arguments, so the result never depends on the activity or direction.
		return false;
	}

	@Override
	protected final int getLayoutResId()
	{
		return 0;
	}
	
	@Override
	protected final boolean bindView(Activity activity, View view)
	{
		return false;
	}
}
