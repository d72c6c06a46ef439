package com.mivorio.dev405395.app592064;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Full-screen page around one WebView. Every WebView setting is applied in onCreate before any URL
 * is loaded.
 */
public class Custompage368411 extends SherlockActivity {
	private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();

	WebView webView;

	/**
	 * Theme ID, retrieved once and kept for later use.
	 */
	int themeId = -1;

	private int savedIndex = -1;

	boolean showActionBar = true;

	// Have we currently told the activity to show the loading progress?
	boolean loadingVisible = false;

	// Refresh menu item, used to show the loading progress
	private MenuItem refreshItem;

	/**
	 * Should the page have geolocation enabled?
	 */
	boolean geolocationEnabled = false;

	/** Should support zoom on the WebView for this page? */
	private boolean zoomEnabled = true;

	// Check that a page URL does not step out of its asset folder
	private static boolean isAssetPage(String url) {
		// Only path segments exactly equal to ".." are rejected. Example: page "/../x.html" gives
		// segments android_asset, Custompage368411, "..", x.html, and returns false.
		for (String segment : Uri.parse(url).getPathSegments()) {
			if ("..".equals(segment)) {
				return false;
			}
		}
		return true;
	}

	// Invoke a WebView method by name if it exists
	@SuppressLint("NewApi")
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds only public no-argument methods. Where the named method is
				// absent, the call is skipped so the lifecycle callback still completes.
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Display the indeterminate progress view in the action bar
	 */
	@SuppressLint("NewApi")
	final protected void showRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Hide the indeterminate progress view in the action bar
	 */
	@SuppressLint("NewApi")
	final protected void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.custompage368411);

		// Stays -1 until the first onCreate. onStart passes it to updateActionBar and always runs
		// after onCreate.
		if (themeId == -1) {
			themeId = ActionBarHelper.getThemeId(this);
		}
		
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			// Set up and theme the action bar
			boolean homeAsUp = homeAsUpSetting.shouldUseHomeAsUp(this, "list");
			ActionBarHelper.setupNavigation(bar, false, homeAsUp);
			ActionBarHelper.applyTheme(this, bar, themeId);
		}

		// Create the cookie sync manager
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Custompage368411ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Custompage368411WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// setPluginState is only called on API level 8 and above.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		/** Set up Zoom level and built in zoom controls **/
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// All four zoom settings follow the single zoomEnabled flag, so they switch on or off
		// together.
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new DownloadHandler(this));

		String loadPage = "";
		Intent intent = getIntent();

		if (intent != null) {
			loadPage = intent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");
		}
		if ((loadPage == null) || loadPage.equals("") || savedInstanceState != null
				|| !isAssetPage("file:///android_asset/Custompage368411" + loadPage)) {
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage368411_webview_content));
			}
		} else {
			webView.loadUrl("file:///android_asset/Custompage368411" + loadPage);
		}
		// Set up the content layout
		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		ActivityHooks.setupContentLayout(this, contentLayout, SlideDirection.NONE);
		// Register this activity with the AnalyticsTracker
		AnalyticsTracker.track(this);
	}
	

	//
	// Dialog handling
	//
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
			case 0:
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}
	
	//
	// Navigation (Options) Menu
	//
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {	 
		MenuInflater inflater = getSupportMenuInflater();
		int navigationMenu = R.menu.webview_options_menu;

		// Inflate the page's options menu
		inflater.inflate(navigationMenu, menu);
		
		ActionBarHelper.addCommonMenuItems(inflater, menu);
		
		this.refreshItem = menu.findItem(R.id.refresh);

		// And reset any other loading views to our current loading state.
		if (this.loadingVisible) {
			// The loading state can be set before the menu exists, so the progress view is
			// reapplied once refreshItem is known.
			this.showRefreshProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityHooks.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back first walks the WebView history. Only when that history is empty does the key reach
		// the activity and onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean handled = true;
		// Refresh reports handled even when webView is null. Other items go to ActionBarHelper
		// before the superclass.
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null) {
					webView.reload();
				}
				
				break;
			default:
				if (!ActionBarHelper.handleMenuItem(this, item)) {
					handled = super.onOptionsItemSelected(item);
				}
				break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		ActivityHooks.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		// getInstance relies on createInstance having already run in onCreate.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		// Mirrors onPause in reverse order: superclass first, ActivityHooks last.
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityHooks.onActivityResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This saved WebView history is what onCreate restores when the activity is recreated.
		webView.saveState(outState);
	}

	//
	// Activity Lifecycle
	//
	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.onActivityStart(this);
		ActionBarHelper.updateActionBar(getSupportActionBar(), themeId);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onActivityStop(this);
	}
	
}
