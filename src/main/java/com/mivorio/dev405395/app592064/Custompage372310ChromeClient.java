/*
 * Answers WebView storage quota overruns at once with a doubled estimate, and grants geolocation
 * prompts only while the owner's geolocationEnabled flag is set.
 */
package com.mivorio.dev405395.app592064;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

/**
 * Answers the WebView's storage quota and geolocation requests for the owning Custompage372310
 * screen.
 */
final class Custompage372310ChromeClient extends WebChromeClient
{
	/**
	 * Read on every geolocation prompt, so toggling geolocationEnabled on this owner changes how
	 * later prompts are answered; one client serves exactly one screen.
	 */
	final Custompage372310 owner;
	
	Custompage372310ChromeClient(Custompage372310 owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onExceededDatabaseQuota(final String url, final String databaseIdentifier,
			long currentQuota, final long estimatedSize,
			final long totalUsedQuota, final WebStorage.QuotaUpdater quotaUpdater)
	{
		// Every request gets twice the estimated size, whatever the current or total quota; 5 MB
		// asked gives 10 MB.
		quotaUpdater.updateQuota(estimatedSize * 2);
	}
	
	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
	{
		// Grants without retaining the decision; when disabled, the callback is never invoked.
		if (owner.geolocationEnabled)
			callback.invoke(origin, true, false);
	}
}
