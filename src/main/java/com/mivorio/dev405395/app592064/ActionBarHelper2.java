package com.mivorio.dev405395.app592064;

import android.app.Activity;

public final class ActionBarHelper2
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
			String message = "shouldUseHomeAsUp called from "+owner;
			homeAsUp |= !"none".equals(actionBarTheme)
					|| ActionBarHelper.getHomeTarget(owner) != null;
			resolved = true;
		}
		return homeAsUp;
	}
}
