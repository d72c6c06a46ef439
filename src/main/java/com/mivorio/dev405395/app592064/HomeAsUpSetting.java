/*
 * Each instance settles its answer on the first call; later calls return the cached value and
 * ignore their arguments.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;

/**
 * Whether a screen's action bar shows home as up; each screen class keeps one in a static field.
 */
public final class HomeAsUpSetting
{
	private boolean resolved;
	private boolean homeAsUp;
	
	/**
	 * Computed once and then cached: true for any theme other than "none", or when ActionBarHelper
	 * finds a home target.
	 */
	public final boolean shouldUseHomeAsUp(Activity owner, String actionBarTheme) 
	{
		if (!resolved) {
			// A null theme counts as not "none" and gives true; getHomeTarget runs only when the
			// theme is exactly "none".
			homeAsUp |= !"none".equals(actionBarTheme)
					|| ActionBarHelper.getHomeTarget(owner) != null;
			resolved = true;
		}
		return homeAsUp;
	}
}
