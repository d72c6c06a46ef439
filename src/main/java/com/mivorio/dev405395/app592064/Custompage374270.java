/*
 * Hosts a single WebView page in an action-bar activity. The page is restored from the saved
 * bundle, loaded from the Custompage374270 asset folder using a path given in an intent extra, or
 * taken from a default content string. onCreate configures the action bar and the WebView's
 * settings, clients and download handler before choosing the page. Later lifecycle callbacks
 * forward each event to ActivityHooks and suspend or restart the WebView and cookie syncing. The
 * refresh menu item reloads the page and becomes a spinner while loading is true, and the back key
 * pops WebView history before the activity handles it. The other callbacks rely on webView,
 * actionBarStyle and the CookieSyncManager instance that onCreate sets up.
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

public class Custompage374270 extends SherlockActivity {
	private MenuItem refreshItem;
	/**
	 * A static field, so all instances of this activity share it.
	 */
	private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();

	/**
	 * Set from the layout in onCreate and used by every callback after that.
	 */
	WebView webView;
	private int pendingIndex = -1;
	boolean loadOnStart = true;
	/**
	 * Read in onCreateOptionsMenu to choose whether the spinner is shown at once.
	 */
	boolean loading = false;
    boolean geolocationEnabled = false;
    /**
     * One flag for four zoom and viewport settings applied in onCreate.
     */
    private boolean zoomEnabled = true;
	
	/**
	 * -1 marks an unresolved style. onCreate fills it from the theme, and onStart hands it to
	 * updateActionBar.
	 */
	int actionBarStyle = -1;
	
	// Invokes a no-argument WebView method by name, if it exists on this platform version.
	private void callWebViewMethod(String methodName) {
		// Skips calls that come before onCreate has set webView.
		if (webView != null) {
			try {
				// getMethod sees public methods only. A missing method throws
				// NoSuchMethodException, which is ignored, so nothing happens.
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
	 * Shows the indeterminate progress layout in place of the refresh icon.
	 */
	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Clearing the action view brings back the plain refresh icon.
	 */
	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		// The hooks hear of the press before super, whose default handling finishes the activity.
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage374270);

        // Set up the action bar.
        if (actionBarStyle == -1) {
        	// The theme is consulted only if no style was set beforehand.
        	actionBarStyle = ActionBarHelper.getThemeId(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
        	// Whether home acts as up comes from the shared setting, queried with "list".
        	ActionBarHelper.setupNavigation(actionBar, false, homeAsUpSetting.shouldUseHomeAsUp(this, "list"));
        	ActionBarHelper.applyTheme(this, actionBar, actionBarStyle);
        }
        
        // Needed before onPause and onResume reach CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(this);
        
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient374270(this));
        // With geolocationEnabled false and never changed here, this block does not run.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebViewClient374270(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Points web databases at a folder in the app's data directory, derived from the package
        // name.
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);
        // setPluginState is applied only above API level 7.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        // DownloadHandler, given this activity, takes downloads the page starts.
        webView.setDownloadListener(new DownloadHandler(this));
        
        // If the extra is absent, getStringExtra gives null, and the check below tests for that.
        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
        	url = intent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");
        }
        // A restored bundle wins over a page extra, which is used before the default content
        // string.
        if (url == null || url.equals("") || savedInstanceState != null
        		|| Uri.parse("file:///android_asset/Custompage374270" + url).getPathSegments().contains("..")) {
 	        // An extra whose parsed path has a ".." segment is also rejected, so "/../x.html" ends
 	        // here and uses saved state or the default string.
 	        if (savedInstanceState != null) {
 	        	webView.restoreState(savedInstanceState);
 	        } else {
 	        	// The string resource is loaded directly as a URL.
 	        	webView.loadUrl(getString(R.string.Custompage374270_webview_content));
 	        }
        } else {
        	url = "file:///android_asset/Custompage374270" + url;
        	webView.loadUrl(url);
        }

        // Set up once the page is chosen, with no slide direction.
        ActivityHooks.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), SlideDirection.NONE);

        AnalyticsTracker.track(this);
    }

	/**
	 * DialogFactory builds dialog id 0. Every other id falls through to super.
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
		// The common items follow the WebView menu's own items.
		ActionBarHelper.addCommonMenuItems(inflater, menu);
		// refreshItem is set only here, so the progress methods are no-ops before the menu is
		// built. The loading flag re-shows the spinner on each rebuild.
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
		// When WebView has history, back goes to the previous page and the key is consumed.
		// Otherwise default handling runs.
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

		// Refresh reports handled even if webView is null.
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			handled = true;
			break;
		default:
	        // Other items go to ActionBarHelper first and to the superclass only if it declines.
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
		// ActivityHooks is told about the pause before super.onPause, while onResume notifies it
		// after everything else.
		ActivityHooks.onActivityPause(this);
		super.onPause();
		
		// Reflection keeps this working where WebView lacks a public onPause.
		callWebViewMethod("onPause");
		// Matched by startSync in onResume, so syncing stops while the activity is not in the
		// foreground.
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
		// The bundle receives WebView state beside the views' state, and onCreate restores it.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// ActivityHooks is told after super.onStart, before the action bar is updated with the
		// style set in onCreate.
		ActivityHooks.onActivityStart(this);
		
		ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarStyle);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Here the hooks are told after super, the reverse of onDestroy.
		ActivityHooks.onActivityStop(this);
	}
}
