/*
 * Only the URL is used. The user agent, content disposition, MIME type and length are ignored, and
 * the viewing app decides what to do with the URL.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A page's downloads: the URL is handed to an app that views it.
 */
final class DownloadHandler implements DownloadListener
{
	final Activity activity;

	DownloadHandler(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * startActivity throws ActivityNotFoundException when no app takes the URL.
	 */
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
