/*
 * Mirrors page loads onto the owning Custompage369219 screen. The screen's showProgress flag and
 * its showProgress or hideProgress call change together here, flag first.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the owning Custompage369219 screen's loading flag and its action bar spinner in step with
 * the page load.
 */
final class Custompage369219WebClient extends WebViewClient
{
	final Custompage369219 owner;

	Custompage369219WebClient(Custompage369219 owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		// No count is kept, so when loads overlap the most recent start or finish decides.
		owner.showProgress = true;
		owner.showProgress();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		owner.showProgress = false;
		owner.hideProgress();
	}
}
