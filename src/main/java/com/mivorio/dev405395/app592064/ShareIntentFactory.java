/*
 * Keeps one factory per history file name in a static map. Each factory holds the share intent set
 * through ShareActionProvider and resolves it to matching activities on every call. Menu items
 * find their target by index through intentForItem, and isAvailable tells whether any target
 * exists.
 */
package com.mivorio.dev405395.app592064;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One per history file name: holds the share intent and aims it at the activities that take it.
 */
final class ShareIntentFactory implements ShareEligibility
{
	private static final Map<String, ShareIntentFactory> instances = new HashMap<String, ShareIntentFactory>();

	private final Context context;
	Intent intent;

	private ShareIntentFactory(Context context)
	{
		this.context = context;
	}

	static ShareIntentFactory getInstance(Context context, String historyFileName)
	{
		ShareIntentFactory factory = instances.get(historyFileName);
		if (factory == null)
		{
			// The map outlives any one screen, so it keeps the application context rather than the
			// caller's.
			factory = new ShareIntentFactory(context.getApplicationContext());
			instances.put(historyFileName, factory);
		}
		return factory;
	}

	/**
	 * The activities that take the intent, none while there is no intent.
	 */
	List<ResolveInfo> targets()
	{
		if (intent == null)
			return Collections.emptyList();
		return context.getPackageManager().queryIntentActivities(intent, 0);
	}

	/**
	 * The intent aimed at the itemId-th target, or null when there is no such target.
	 */
	Intent intentForItem(int itemId)
	{
		List<ResolveInfo> targets = targets();
		// Example: with three targets, ids 0 to 2 resolve and id 3 gives null.
		if (itemId >= targets.size())
			return null;
		ActivityInfo activity = targets.get(itemId).activityInfo;
		// Works on a copy, so the shared intent stays unaimed for the next item.
		Intent chosen = new Intent(intent);
		chosen.setComponent(new ComponentName(activity.packageName, activity.name));
		return chosen;
	}

	@Override
	public boolean isAvailable()
	{
		return !targets().isEmpty();
	}
}
