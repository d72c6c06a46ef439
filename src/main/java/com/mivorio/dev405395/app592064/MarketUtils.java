/*
 * Store detection calls AppStore.detectStore on every check and caches nothing. The link helpers
 * only work on the text after a link's "details?id=" marker, and both open methods end in
 * openWebPage with ACTION_VIEW.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store and web links: which store the app is for, the app id of a store link, and opening links
 * in a viewer app.
 */
public final class MarketUtils
{
	public static boolean isAmazonStore()
	{
		return AppStore.detectStore() == AppStore.AMAZON_APP_STORE;
	}

	public static boolean isAlternateMarket()
	{
		return AppStore.detectStore() == AppStore.SAMSUNG_APP_STORE;
	}

	/**
	 * The app id of a "details?id=..." link; "" when the link has none.
	 */
	public static String getAmazonAppId(String link)
	{
		// Example: for "details?id=abc&x=1", the tail after the marker is "abc&x=1", and cutting
		// at '&' returns "abc". A tail with no '&' is returned whole.
		int start = link.indexOf("details?id=");
		if (start < 0)
		{
			return "";
		}
		String appId = link.substring(start + "details?id=".length());
		int end = appId.indexOf('&');
		return end < 0 ? appId : appId.substring(0, end);
	}

	/**
	 * The alternate store's link for the link's app id; "" when the link has none.
	 */
	public static String resolveMarketUrl(Context context, String link)
	{
		// An empty id, from a link without the marker or with nothing after it, yields "" rather
		// than the bare scheme prefix.
		String appId = getAmazonAppId(link);
		return appId.length() > 0 ? "samsungapps://ProductDetail/" + appId : "";
	}

	/**
	 * Views the deep link, or the web link when no app takes the deep link.
	 */
	public static void openStoreLink(Context context, String deepLink, String webLink)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
		// resolveActivity returns null when no installed app takes the deep link's intent.
		if (intent.resolveActivity(context.getPackageManager()) != null)
		{
			openWebPage(context, deepLink);
		}
		else
		{
			openWebPage(context, webLink);
		}
	}

	/**
	 * Views the URL; from a context that is not an Activity it starts in a new task.
	 */
	public static void openWebPage(Context context, String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (!(context instanceof Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
