/*
 * Opens the web page whose URL is stored in a string resource, and does nothing when that resource
 * is empty.
 */
package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.content.res.Resources;

public class Website376602
{	
	public void runIntent(Context context)
	{
		Context appContext = context.getApplicationContext();
		Resources res = appContext.getResources();
		String url = res.getString(R.string.Website376602_webview_content);
		if (url != null && !url.equals(""))
		{
			MarketUtils.openWebPage(context, url);
		}
	}
}
