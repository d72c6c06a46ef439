/*
 * Mirrors WebView load start and finish into the owning screen, raising or clearing its
 * progressVisible flag and then showing or hiding the spinner, in that order.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the owning Custompage371904 screen's loading flag and its action bar spinner in step with
 * the page load.
 */
final class Custompage371904WebViewClient extends WebViewClient
{
	final Custompage371904 owner;

	Custompage371904WebViewClient(Custompage371904 owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		// The flag is set before the call, so it already reads true while showProgress runs.
		owner.progressVisible = true;
		owner.showProgress();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		owner.progressVisible = false;
		owner.hideProgress();
	}
}
