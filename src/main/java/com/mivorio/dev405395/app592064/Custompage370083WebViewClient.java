/*
 * Mirrors WebView load start and finish into the owning screen, raising or clearing its
 * loadingIndicator flag and then showing or hiding the refresh spinner, in that order.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the owning Custompage370083 screen's loading flag and its action bar spinner in step with
 * the page load.
 */
final class Custompage370083WebViewClient extends WebViewClient
{
	final Custompage370083 owner;

	Custompage370083WebViewClient(Custompage370083 owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		// The flag is set before the call, so it already reads true while showRefreshProgress
		// runs.
		owner.loadingIndicator = true;
		owner.showRefreshProgress();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		owner.loadingIndicator = false;
		owner.hideRefreshProgress();
	}
}
