/*
 * Logs the simple class name of each screen passed in at info level under the tag
 * AnalyticsTracker, for example "screen About53377".
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service, which this app has none of: it records each screen shown
 * in the log.
 */
public final class AnalyticsTracker
{
	public static void track(Activity activity)
	{
		Log.i("AnalyticsTracker", "screen " + activity.getClass().getSimpleName());
	}
}
