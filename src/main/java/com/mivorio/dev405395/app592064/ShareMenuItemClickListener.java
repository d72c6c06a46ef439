/*
 * Handles a click on a share menu item: it builds the share intent for the item's id from the
 * provider's context and history file, then starts it.
 */
package com.mivorio.dev405395.app592064;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
	final ShareActionProvider provider;
	
	ShareMenuItemClickListener(ShareActionProvider provider) {
		this.provider = provider;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		Intent shareIntent = ShareIntentFactory.getInstance(provider.context, provider.historyFileName).intentForItem(item.getItemId());
		// Nothing starts when the factory has no intent for this id.
		if (shareIntent != null) {
			provider.context.startActivity(shareIntent);
		}
		// Always true, so the click counts as handled either way.
		return true;
	}
}
