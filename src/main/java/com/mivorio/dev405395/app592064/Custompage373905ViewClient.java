/*
 * Both callbacks set the owner's field before calling its spinner method, so showProgress and
 * hideProgress already see the new value of progressPending.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the owning Custompage373905 screen's progressPending flag and its action bar spinner
 * in step with the page load.
 */
final class Custompage373905ViewClient extends WebViewClient
{
	final Custompage373905 owner;

	Custompage373905ViewClient(Custompage373905 owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		owner.progressPending = true;
		owner.showProgress();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		// Started loads are not counted, so any single finish clears the flag.
		owner.progressPending = false;
		owner.hideProgress();
	}
}
