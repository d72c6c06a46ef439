/*
 * Opens the store page named by a string resource. MarketUtils checks pick the Amazon store, an
 * alternate market or Google Play, and each branch hands openStoreLink a deep link plus a web
 * fallback.
 */
package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

public class Market98292
{	
	public void runIntent(Context context)
	{
		Context appContext = context.getApplicationContext();
		Resources res = appContext.getResources();
		String link = res.getString(R.string.Market98292_sublink);
		
		if (MarketUtils.isAmazonStore())
		{
			String appId = MarketUtils.getAmazonAppId(link);
			// An empty Amazon app id shows a short toast instead of opening anything.
			if (appId.length() > 0)
			{
				final String deepLink = "amzn://apps/" + appId;
				final String webLink = "http://www.amazon.com/gp/mas/dl/" + appId;
				MarketUtils.openStoreLink(context, deepLink, webLink);
			}
			else
			{
            	Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
			}
		}
		else if (MarketUtils.isAlternateMarket())
		{
	        String url = MarketUtils.resolveMarketUrl(context, link);
	        // A null or empty resolved URL opens nothing and shows no message.
	        if (url != null && !url.equals(""))
	        {
	        	MarketUtils.openStoreLink(context, url, url);
	        }
		}
		else
		{
	        final String deepLink = "market://" + link;
	        String webUrl = "http://play.google.com/store/" + link;
	        if (link.startsWith("details?") ||
	        	link.startsWith("developer?"))
	        {
	        	webUrl = "http://play.google.com/store/apps/" + link;
	        }			
	
	        MarketUtils.openStoreLink(context, deepLink, webUrl);
		}		
	}
	
	
}
