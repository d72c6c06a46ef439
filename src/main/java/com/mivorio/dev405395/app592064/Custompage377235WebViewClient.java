/*
 * Both callbacks set the owner's field before calling its spinner method, so showProgress and
 * hideProgress already see the new value of loading.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the owning Custompage377235 screen's loading flag and its action bar spinner
 * in step with the page load.
 */
final class Custompage377235WebViewClient extends WebViewClient
{
	final Custompage377235 owner;

	Custompage377235WebViewClient(Custompage377235 owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		owner.loading = true;
		owner.showProgress();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		// Started loads are not counted, so any single finish clears the flag.
		owner.loading = false;
		owner.hideProgress();
	}
}
