/*
 * Both callbacks answer through the objects the WebView passes in and show no UI. The geolocation
 * answer reads owner.geolocationEnabled at each prompt, so changing that flag affects later
 * prompts.
 */
package com.mivorio.dev405395.app592064;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

/**
 * Answers the WebView's storage quota and geolocation requests for the owning Custompage369950
 * screen.
 */
final class PageChromeClient369950 extends WebChromeClient
{
	final Custompage369950 owner;
	
	PageChromeClient369950(Custompage369950 owner) {
		this.owner = owner;
	}
	
	/**
	 * The current and total quotas are ignored. Example: an estimatedSize of 5 MB is granted a
	 * quota of 10 MB.
	 */
	@Override
	public final void onExceededDatabaseQuota(final String url, final String databaseIdentifier,
			long currentQuota, final long estimatedSize,
			final long totalUsedQuota, final WebStorage.QuotaUpdater quotaUpdater)
	{
		// Every request gets twice the estimated size.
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
