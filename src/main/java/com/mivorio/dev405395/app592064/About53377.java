/*
 * Builds the About screen from its layout by filling the name and version views. It then gives
 * AboutLinkClickListener this activity and the link view's own text, which serves as the URL.
 * openLink lets the activity open such a URL in whatever app views it.
 */
package com.mivorio.dev405395.app592064;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The About screen: the app's name and version, and a link that opens in a viewer app.
 */
public class About53377 extends SherlockActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about53377);

		// Stays empty if the package lookup fails, so the version view then shows nothing.
		String version = "";
		try
		{
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// Our own package is always installed.
		}
		((TextView) findViewById(R.id.aboutName)).setText(R.string.app_name);
		((TextView) findViewById(R.id.aboutVersion)).setText(version);
		TextView link = (TextView) findViewById(R.id.aboutLink);
		// The URL is the link view's text as the layout sets it, read once here, so text changed
		// later is not what the listener received.
		link.setOnClickListener(new AboutLinkClickListener(this, link.getText().toString()));
	}

	void openLink(String url)
	{
		// Uri.parse does not validate the string, and startActivity throws if no installed app
		// handles ACTION_VIEW for the URI.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
