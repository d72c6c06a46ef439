/*
 * Static helpers that every screen calls to set up its action bar and to route menu taps.
 * handleMenuItem is the one routing point: it asks getHomeTarget where home leads, so on the
 * launcher itself the home item falls through unhandled, while About always starts About53377.
 * applyTheme has to run before a screen builds its content view for setTheme to take effect. The
 * items handleMenuItem checks exist only after addCommonMenuItems has inflated the common menu.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar and menu that every screen shares: the theme, the home/up button back to the
 * launcher, and the common menu with its About item.
 */
public final class ActionBarHelper
{
	/**
	 * The theme that the manifest gives the app.
	 */
	public static int getThemeId(Context context)
	{
		// Zero when the manifest sets no theme for the application.
		return context.getApplicationInfo().theme;
	}

	public static void setupNavigation(ActionBar actionBar, boolean listNavigation, boolean homeAsUp)
	{
		actionBar.setNavigationMode(listNavigation ? ActionBar.NAVIGATION_MODE_LIST : ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setHomeButtonEnabled(homeAsUp);
	}

	public static void applyTheme(Activity activity, ActionBar actionBar, int themeId)
	{
		// A theme id of 0 means none was set, so the activity keeps its current theme.
		if (themeId != 0)
		{
			activity.setTheme(themeId);
		}
		// The title is copied once, so a later change to the activity's title won't reach the bar
		// unless this runs again.
		actionBar.setTitle(activity.getTitle());
	}

	public static void updateActionBar(ActionBar actionBar, int themeId)
	{
		// Only this helper tolerates a null bar; the others use it directly.
		if (actionBar != null)
		{
			actionBar.setDisplayShowTitleEnabled(true);
		}
	}

	public static void addCommonMenuItems(MenuInflater inflater, Menu menu)
	{
		inflater.inflate(R.menu.common_menu, menu);
	}

	/**
	 * Home/up goes back to the launcher, About opens About53377; other items are not handled here.
	 */
	public static boolean handleMenuItem(Activity activity, MenuItem item)
	{
		Class<?> home = getHomeTarget(activity);
		if (item.getItemId() == android.R.id.home && home != null)
		{
			Intent intent = new Intent(activity, home);
			// CLEAR_TOP finishes the screens above an existing launcher in the task rather than
			// stacking a second launcher on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			return true;
		}
		if (item.getItemId() == R.id.about)
		{
			activity.startActivity(new Intent(activity, About53377.class));
			return true;
		}
		// False lets the calling screen handle its own items or pass them on to the framework.
		return false;
	}

	/**
	 * The launcher, where home/up leads; null on the launcher itself.
	 */
	public static Class<?> getHomeTarget(Activity activity)
	{
		// Checked by type, so a subclass of Activity000 also counts as the launcher.
		return activity instanceof Activity000 ? null : Activity000.class;
	}
}
