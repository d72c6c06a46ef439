/*
 * Ad presenter that never shows anything. show returns false without using its arguments,
 * inflation is turned off, the layout id is 0 and binding reports failure.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class NoOpAdPresenter extends SlideAdBase
{
	@Override
	protected final boolean shouldInflate()
	{
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup container, SlideDirection direction)
	{
		return false;
	}

	@Override
	protected final int getLayoutResId()
	{
		// Zero is not a valid layout id; with shouldInflate false, nothing needs one.
		return 0;
	}

	@Override
	protected final boolean bindView(Activity activity, View view)
	{
		return false;
	}
}
