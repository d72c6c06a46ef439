/*
 * Displays one WebView page in an action-bar activity. The page is taken from a saved bundle, from
 * a file path under the Custompage374283 asset folder passed as an intent extra, or from a default
 * content string. onCreate builds the action bar and configures the WebView with its settings,
 * clients and download handler, then chooses the content. The other lifecycle callbacks hand every
 * event to ActivityHooks and pause or resume the WebView and cookie syncing. The refresh item
 * reloads the page and acts as a spinner while loading holds, and back navigates WebView history
 * before reaching the activity. onCreate has to come first, because it sets webView,
 * actionBarStyle and the CookieSyncManager instance the rest relies on.
 */
package com.mivorio.dev405395.app592064;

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

public class Custompage374283 extends SherlockActivity {
	private MenuItem refreshItem;
	/**
	 * Static, so it is shared by all instances of this activity.
	 */
	private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();

	/**
	 * Found in the layout during onCreate. All later callbacks use this reference.
	 */
	WebView webView;
	private int pendingIndex = -1;
	boolean loadOnStart = true;
	/**
	 * onCreateOptionsMenu checks this to show the spinner right away.
	 */
	boolean loading = false;
    boolean geolocationEnabled = false;
    /**
     * Controls four zoom and viewport settings at once in onCreate.
     */
    private boolean zoomEnabled = true;
	
	/**
	 * -1 means no style yet. onCreate sets it from the theme, and onStart passes it to
	 * updateActionBar.
	 */
	int actionBarStyle = -1;
	
	// Invokes a no-argument WebView method by name, if it exists on this platform version.
	private void callWebViewMethod(String methodName) {
		// Ignores calls made before onCreate has assigned webView.
		if (webView != null) {
			try {
				// Only public methods are found. When absent, NoSuchMethodException is thrown and
				// swallowed, so the call does nothing.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
				// Ignore
			} catch (IllegalAccessException e) {
				// Ignore
			} catch (InvocationTargetException e) {
				// Ignore
			}
		}
	}
	
	/**
	 * The refresh item shows the indeterminate progress layout instead of its icon.
	 */
	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * With a null action view, the normal refresh icon returns.
	 */
	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		// Reported before super, since the default super handling finishes the activity.
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage374283);

        // Set up the action bar.
        if (actionBarStyle == -1) {
        	// The theme lookup happens only when no style was set before.
        	actionBarStyle = ActionBarHelper.getThemeId(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
        	// The home-as-up flag comes from the shared setting, asked with "list".
        	ActionBarHelper.setupNavigation(actionBar, false, homeAsUpSetting.shouldUseHomeAsUp(this, "list"));
        	ActionBarHelper.applyTheme(this, actionBar, actionBarStyle);
        }
        
        // Must come before onPause and onResume use CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(this);
        
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient374283(this));
        // geolocationEnabled is false and is not changed in this code, so this setting is not
        // applied.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebViewClient374283(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Database files go under the app's data directory, built from the package name.
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);
        // Plugins are switched on only above API level 7.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        // Page-initiated downloads are passed to DownloadHandler, which gets this activity.
        webView.setDownloadListener(new DownloadHandler(this));
        
        // getStringExtra yields null for a missing extra, which the next check covers.
        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
        	url = intent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");
        }
        // Saved state takes precedence. Otherwise a non-empty page extra is loaded, and the
        // default content string only without one.
        if (url == null || url.equals("") || savedInstanceState != null
        		|| Uri.parse("file:///android_asset/Custompage374283" + url).getPathSegments().contains("..")) {
 	        // The extra is also dropped if its parsed path holds a ".." segment, e.g.
 	        // "/../x.html", which then uses saved state or the default string.
 	        if (savedInstanceState != null) {
 	        	webView.restoreState(savedInstanceState);
 	        } else {
 	        	// The string resource is itself the URL to load.
 	        	webView.loadUrl(getString(R.string.Custompage374283_webview_content));
 	        }
        } else {
        	url = "file:///android_asset/Custompage374283" + url;
        	webView.loadUrl(url);
        }

        // Runs after loading starts, with slide direction NONE.
        ActivityHooks.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), SlideDirection.NONE);

        AnalyticsTracker.track(this);
    }

	/**
	 * Id 0 is built by DialogFactory, and other ids are left to super.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		// Shared items come after the WebView menu's own entries.
		ActionBarHelper.addCommonMenuItems(inflater, menu);
		// refreshItem is known only from here on, so earlier progress calls have no effect.
		// The loading flag restores the spinner each time the menu is recreated.
		refreshItem = menu.findItem(R.id.refresh);
		if (loading) {
			showProgress();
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
		// Back goes through WebView history first and is consumed. With no history, default key
		// handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		// Refresh is marked handled whether or not webView is null.
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			handled = true;
			break;
		default:
	        // Other items try ActionBarHelper, then super if it did not handle them.
	        handled = ActionBarHelper.handleMenuItem(this, item);
	        if (!handled) {
				handled = super.onOptionsItemSelected(item);
	        }
			break;
		}

		return handled;
	}

	@Override
	protected void onPause() {
		// ActivityHooks is notified before super.onPause, whereas onResume calls it last.
		ActivityHooks.onActivityPause(this);
		super.onPause();
		
		// Through reflection this also runs where WebView has no public onPause.
		callWebViewMethod("onPause");
		// Paired with startSync in onResume, limiting cookie syncing to the foreground.
		CookieSyncManager.getInstance().stopSync();
	}

	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	protected void onResume() {
		super.onResume();
		
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		
		ActivityHooks.onActivityResume(this);
	}
		
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// WebView state is saved into the bundle beside the views' state. onCreate restores it.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Hooks are called after super.onStart. Then the action bar is updated with the style from
		// onCreate.
		ActivityHooks.onActivityStart(this);
		
		ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarStyle);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Unlike onDestroy, the hooks are called after super here.
		ActivityHooks.onActivityStop(this);
	}
}
