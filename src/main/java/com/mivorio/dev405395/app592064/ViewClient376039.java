/*
 * Relays WebView load events to its Custompage376039 owner: a start sets showProgress and shows
 * the indicator, and a finish clears the flag and hides the indicator.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the owning Custompage376039 screen's showProgress flag and its action bar spinner
 * in step with the page load.
 */
final class ViewClient376039 extends WebViewClient
{
	final Custompage376039 owner;

	ViewClient376039(Custompage376039 owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		// The flag stays true until onPageFinished, for code that checks it later.
		owner.showProgress = true;
		owner.showProgressIndicator();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		owner.showProgress = false;
		owner.hideProgressIndicator();
	}
}
