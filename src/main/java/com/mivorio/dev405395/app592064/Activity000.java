/*
 * Launcher list screen that reads two parallel resource arrays in onCreate, titles and class
 * names. A tap at position n hands the n-th class name and title to ActivityLauncher.launchByName.
 */
package com.mivorio.dev405395.app592064;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The launcher: the app's screens in a list. A tap opens the entry's class through
 * ActivityLauncher.
 */
public class Activity000 extends SherlockListActivity
{
	private String[] titles;
	private String[] classNames;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		titles = getResources().getStringArray(R.array.activity_000_titles);
		// Must match titles in length and order, since a tap indexes both arrays by the same
		// position; a shorter array throws for the missing rows.
		classNames = getResources().getStringArray(R.array.activity_000_classes);
		setListAdapter(new StyledListAdapter(this));
	}

	@Override
	protected void onListItemClick(ListView list, View row, int position, long id)
	{
		ActivityLauncher.launchByName(this, classNames[position], titles[position]);
	}
}
