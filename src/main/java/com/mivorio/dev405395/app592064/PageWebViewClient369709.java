/*
 * Both callbacks set the owner's loadingInProgress field before calling showRefreshProgress or
 * hideRefreshProgress, so those methods already see the new value.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the owning Custompage369709 screen's loading flag and its action bar spinner in step with
 * the page load.
 */
final class PageWebViewClient369709 extends WebViewClient
{
	final Custompage369709 owner;

	PageWebViewClient369709(Custompage369709 owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		owner.loadingInProgress = true;
		owner.showRefreshProgress();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		// Started loads are not counted, so any single finish clears the flag.
		owner.loadingInProgress = false;
		owner.hideRefreshProgress();
	}
}
