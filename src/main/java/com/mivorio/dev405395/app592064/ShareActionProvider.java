/*
 * Builds the share submenu from the activities that can take the current share intent, which lives
 * in the ShareIntentFactory shared under the same history file name. setShareIntent stores the
 * intent there, and each time the submenu opens, onPrepareSubMenu rebuilds it from a fresh query.
 */
package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * Action provider whose submenu lists the activities that take the share intent; a click on an
 * item starts the intent aimed at that activity.
 */
final class ShareActionProvider extends ActionProvider
{
	final Context context;
	final String historyFileName;
	final ShareEligibility shareEligibility;

	ShareActionProvider(Context context, String historyFileName)
	{
		super(context);
		this.context = context;
		this.historyFileName = historyFileName;
		this.shareEligibility = ShareIntentFactory.getInstance(context, historyFileName);
	}

	void setShareIntent(Intent intent)
	{
		ShareIntentFactory.getInstance(context, historyFileName).intent = intent;
	}

	@Override
	public View onCreateActionView()
	{
		// There is no action view: returning null while hasSubMenu is true makes the item open the
		// submenu.
		return null;
	}

	@Override
	public boolean hasSubMenu()
	{
		return true;
	}

	@Override
	public void onPrepareSubMenu(SubMenu subMenu)
	{
		subMenu.clear();
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> targets = ShareIntentFactory.getInstance(context, historyFileName).targets();
		for (int i = 0; i < targets.size(); i++)
		{
			// The item id is the target's index, which is the value intentForItem takes.
			subMenu.add(0, i, i, targets.get(i).loadLabel(pm))
				.setOnMenuItemClickListener(new ShareMenuItemClickListener(this));
		}
	}
}
