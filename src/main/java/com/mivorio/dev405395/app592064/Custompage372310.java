/*
 * Shows a single page in a WebView inside an ActionBarSherlock activity. onCreate resolves the
 * action bar style and configures the WebView with its clients, storage, zoom and download
 * settings. It then chooses what to load. The lifecycle callbacks forward to ActivityHooks, pause
 * or resume the WebView by reflection, and stop or start cookie syncing. The back key walks
 * WebView history before the activity handles it. The refresh menu item reloads the page, and
 * showProgress and hideProgress swap its action view.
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

/**
 * Activity that shows one page in a WebView. The page comes from saved state, otherwise from the
 * intent's asset path when it passes isAssetPagePath, otherwise from the URL string resource.
 */
public class Custompage372310 extends SherlockActivity {
	private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();

	WebView webView;
	/**
	 * -1 means not yet resolved. onCreate fills it once from ActionBarHelper.getThemeId, and
	 * onStart reapplies it on every start.
	 */
	int actionBarStyle = -1;
	private int pendingState = -1;

	boolean flag = true;
	boolean loading = false;
	/**
	 * Null until onCreateOptionsMenu runs, so showProgress and hideProgress do nothing before the
	 * menu exists.
	 */
	private MenuItem refreshMenuItem;
	private boolean zoomEnabled = true;

	
	/**
	 * Calls the named no-argument WebView method by reflection. If the method
	 * is not available then this does nothing.
	 */
	private void invokeWebViewMethod(String methodName) {
		// A call before onCreate sets webView does nothing. getMethod finds public methods only. A
		// missing method, or any exception thrown inside the call, is swallowed.
		if (webView != null) {
			Method m;
			try {
				m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}

	}


	/**
	 * Percent-decodes the path and turns backslashes into slashes before splitting, so encoded and
	 * backslash forms are caught too. Any segment equal to ".." rejects the path. Example:
	 * "/a/%2E%2E/b" becomes "/a/../b" and returns false. "/a/b..c" returns true, because only
	 * whole segments are compared.
	 */
	private static boolean isAssetPagePath(String path) {
		String decoded = Uri.decode(path).replace('\\', '/');
		for (String segment : decoded.split("/")) {
			if (segment.equals("..")) {
				return false;
			}
		}
		return true;
	}

	protected final void showProgress() {
	 if(refreshMenuItem !=null) {
		 refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress); 
		 }
	} 
	
	protected final void hideProgress() {
		if(refreshMenuItem !=null) { 
			refreshMenuItem.setActionView(null); 
			}
		} 	
	 
	
	@Override
	public void onBackPressed() {
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}
	
      /**
       * Left false, so onCreate leaves the WebView's geolocation setting at its default.
       */
      boolean geolocationEnabled = false;

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage372310);

		if (actionBarStyle == -1) {
			actionBarStyle = ActionBarHelper.getThemeId(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			boolean useExpandingSpinner = false;
			boolean useHomeButtonForUp = homeAsUpSetting
					.shouldUseHomeAsUp(this, "list");
			ActionBarHelper.setupNavigation(actionBar, useExpandingSpinner,
					useHomeButtonForUp);
			ActionBarHelper.applyTheme(this, actionBar, actionBarStyle);
		}

		// Must come before onResume, whose CookieSyncManager.getInstance() call needs an existing
		// instance.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new Custompage372310ChromeClient(this));
        if(geolocationEnabled)
        {
            webView.getSettings().setGeolocationEnabled(true);
        }		
		webView.setWebViewClient(new Custompage372310WebViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath(
				"/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		// setPluginState exists from API 8, so it is applied only above ECLAIR_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// All four settings follow zoomEnabled. With true, zoom controls are on and wide pages
		// load zoomed out to fit the screen width.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new DownloadHandler(this));


        // getStringExtra returns null when the extra is absent, and the null check below handles
        // that.
        String pagePathString = "";

		final Intent activityIntent = getIntent();
		if (activityIntent != null) {
			pagePathString = activityIntent.getStringExtra(
					"com.mivorio.dev405395.app592064.NAVIGATION_PAGE");

		}

		// Saved state takes priority over an intent page, so recreation with the same intent
		// restores the saved history and does not reload that page.
		if (pagePathString != null && !pagePathString.equals("") && savedInstanceState == null
				&& isAssetPagePath(pagePathString)) {
			// A page given by the intent is loaded from the bundled assets.
			String pagePathName = "file:///android_asset/Custompage372310" + pagePathString;
		
			webView.loadUrl(pagePathName);
		} else if (savedInstanceState != null) {
			// Restore the previous WebView state instead of reloading the page.
			webView.restoreState(savedInstanceState);
		} else {
			// Reached with no saved state when the extra is missing, empty or has a ".." segment.
			webView.loadUrl(getString(R.string.Custompage372310_webview_content));
		}
       
		ActivityHooks.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout),
				SlideDirection.NONE);
		AnalyticsTracker.track(this);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 comes from DialogFactory, and any other id goes to the framework default.
		Dialog dialog = null;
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.addCommonMenuItems(inflater, menu);

		refreshMenuItem = menu.findItem(R.id.refresh);

		// Applies progress now if loading was already true before the menu existed.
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
		boolean processed = false;

		// Back is consumed only while the WebView has history. Otherwise super handles it, which
		// can lead to onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			processed = true;
		} else {
			processed = super.onKeyDown(keyCode, event);
		}

		return processed;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true so a refresh counts as handled. In the default case, super is asked only
		// when ActionBarHelper.handleMenuItem returns false.
		boolean processed = true;

		switch (item.getItemId()) {

		case (R.id.refresh):
			if (webView != null) {
				webView.reload();
			}
			break;

		default:
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				processed = super.onOptionsItemSelected(item);
			}
			break;
		}

		return processed;
	}

	@Override
	protected void onPause() {
		// Hooks run before super here, while onResume calls super first and the hooks last. The
		// WebView pause and the cookie sync stop follow super.
		ActivityHooks.onActivityPause(this);

		super.onPause();
		invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();

		ActivityHooks.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView history that onCreate restores when the activity is recreated.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		ActivityHooks.onActivityStart(this);

		ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarStyle);

	}

	@Override
	protected void onStop() {
		super.onStop();

		ActivityHooks.onActivityStop(this);
	}
}
