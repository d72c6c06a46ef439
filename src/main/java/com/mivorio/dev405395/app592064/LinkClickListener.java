/*
 * Click listener that passes each click to About53377.openLink with the URL fixed at construction,
 * so one instance serves one link.
 */
package com.mivorio.dev405395.app592064;

import android.view.View;

final class LinkClickListener implements View.OnClickListener
{
	final String url;
	final About53377 about;
	
	LinkClickListener(About53377 about, String url)
	{
		this.about = about;
		this.url = url;
	}

    @Override
	public final void onClick(View v)
	{
		this.about.openLink(this.url);
	}

}
