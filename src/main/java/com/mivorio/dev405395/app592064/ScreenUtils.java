/*
 * Treats a screen as small when its height is at most 500 pixels; a null context gives false.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils 
{
	public static boolean isSmallScreen(Context context)
	{
		DisplayMetrics dm = new DisplayMetrics();
		if (context != null)
		{
			// Activities report their window's default display metrics, while other contexts fall
			// back to the resource display metrics.
			if (context instanceof Activity)
	        {
				((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
	        }
	        else
	        {
		        Resources res = context.getResources();
		        if (res != null)
		        {
			        dm = res.getDisplayMetrics();
		        }
	        }
		}

		// The height is in raw pixels, not density-independent units, so a 480-pixel-tall display
		// counts as small at any density.
		return context != null && dm != null && dm.heightPixels <= 500;
	}
}
