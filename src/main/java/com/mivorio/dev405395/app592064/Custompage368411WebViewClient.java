/*
 * Mirrors page loads onto the owning Custompage368411 screen. Its loadingVisible flag and spinner
 * change together here, flag first, so the two agree after every callback.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the owning Custompage368411 screen's loading flag and its action bar spinner in step with
 * the page load.
 */
final class Custompage368411WebViewClient extends WebViewClient
{
	final Custompage368411 owner;

	Custompage368411WebViewClient(Custompage368411 owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		// No count is kept, so when loads overlap the most recent start or finish decides.
		owner.loadingVisible = true;
		owner.showRefreshProgress();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		owner.loadingVisible = false;
		owner.hideRefreshProgress();
	}
}
