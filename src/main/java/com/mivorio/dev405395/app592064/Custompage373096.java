package com.mivorio.dev405395.app592064;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
 * Activity that shows one page in a WebView. The page comes from saved state, then from an intent
 * extra, then from a string resource, in that order.
 */
public class Custompage373096 extends SherlockActivity {
	
	// Class variables
	private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();
	/**
	 * Null until onCreateOptionsMenu finds the refresh item; showProgress and hideProgress do
	 * nothing while it is null.
	 */
	private MenuItem refreshItem;	
		WebView webView;
			/**
			 * -1 means no theme chosen yet; onCreate then asks ActionBarHelper, and onStart passes
			 * the result on at each start.
			 */
			int themeId = -1;		private int defaultTheme = -1;
		boolean enabled = true;
		/**
		 * Read only when the menu is built: if true then, the refresh item starts out as a
		 * progress spinner.
		 */
		boolean loading = false;
		/**
		 * Geolocation is switched on only if this is true when onCreate reaches the WebView setup;
		 * while false the setting is left alone.
		 */
		boolean geolocationEnabled = false;
		private boolean zoomEnabled = true;

	// Calls a no-argument WebView method by reflection; missing or failing methods are ignored
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				// getMethod finds public methods only, inherited ones included; if the running
				// platform's WebView lacks the method, the call is skipped without error.
				Method m = android.webkit.WebView.class.getMethod(name);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	// ----------------------------------------------------------------------
    // Progress bar code

    protected final void showProgress() {
        if (refreshItem != null) {
        	refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

 @Override
	public void onBackPressed() {		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custompage373096);
		
    	if (this.themeId == -1) {
    		this.themeId = ActionBarHelper.getThemeId(this);
    	}

		        ActionBar actionBar = getSupportActionBar();        if (actionBar != null)        {            boolean showCategory = false;            boolean navigation = homeAsUpSetting.shouldUseHomeAsUp(this, "list");			ActionBarHelper.setupNavigation(actionBar, showCategory, navigation);			ActionBarHelper.applyTheme(this, actionBar, this.themeId);        }
        
        // Must run before onPause and onResume call CookieSyncManager.getInstance, which throws
        // IllegalStateException if no instance was created.
        CookieSyncManager.createInstance(this);
			
		webView = (WebView) findViewById(R.id.webView1);
		
		// Set-up the WebView		
		webView.setWebChromeClient(new Page373096ChromeClient(this));
		
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Page373096WebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		
		webView.getSettings().setDatabaseEnabled(true);
		// For example, package com.mivorio.dev405395.app592064 gives
		// /data/data/com.mivorio.dev405395.app592064/databases/.
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		webView.getSettings().setDomStorageEnabled(true);
		
		// ECLAIR_MR1 is API 7, so plugins are turned on from API 8, where setPluginState exists.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new DownloadHandler(this));

		// Set the web view content
		String navPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			navPage = intent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");
		}
		// A requested page is used only on a fresh start, only when non-empty, and only when the
		// parsed asset path has no ".." segment. Example: "/docs/../x.html" gives segments
		// android_asset, Custompage373096, docs, .., x.html and is refused, so the string resource
		// loads. The extra is appended with no separator, so "page.html" becomes
		// Custompage373096page.html.
		if (navPage != null && !navPage.equals("") && savedInstanceState == null
				&& !Uri.parse("file:///android_asset/Custompage373096" + navPage).getPathSegments().contains("..")) {
			String templatePage = "file:///android_asset/Custompage373096" + navPage;
			webView.loadUrl(templatePage);
		} else {
			// Restored history wins over a requested page, which is loaded only on a fresh start.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage373096_webview_content));
			}
		}

		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);		ActivityHooks.setupContentLayout(this, contentLayout, SlideDirection.NONE);		AnalyticsTracker.track(this);	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case 0  :				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		
		return dialog;
	}
	
	@Override
		public boolean onCreateOptionsMenu(Menu menu) {	        MenuInflater inflater = getSupportMenuInflater();	        inflater.inflate(R.menu.webview_options_menu, menu);
	        		ActionBarHelper.addCommonMenuItems(inflater, menu);
	        refreshItem = menu.findItem(R.id.refresh);
	        if (loading) {
	            showProgress();
	        }
	        return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {		ActivityHooks.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first; only with no history left does the key reach
		// the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh counts as handled even when there is no WebView to reload.
		boolean handled = true;
		switch (item.getItemId()) {
					        case R.id.refresh:
				if (webView != null) {
					webView.reload();
				}
				break;
			default :
				// Other items go to the shared helper first and reach the superclass only if the
				// helper declines them.
				if (!ActionBarHelper.handleMenuItem(this, item)) {
					handled = super.onOptionsItemSelected(item);
				}
		}
		return handled;
	}

	@Override
	protected void onPause() {		ActivityHooks.onActivityPause(this);
		super.onPause();
		
		// Pauses the WebView, then stops cookie syncing; onResume undoes both in the same order
		// after super.onResume.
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
		CookieSyncManager.getInstance().startSync();		ActivityHooks.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This is the state onCreate restores when the activity is recreated.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {		super.onStart();
		ActivityHooks.onActivityStart(this);
		// Reapplies the theme chosen in onCreate each time the activity becomes visible.
		ActionBarHelper.updateActionBar(getSupportActionBar(), themeId);
	}

	@Override
	protected void onStop() {
		super.onStop();		ActivityHooks.onActivityStop(this);	}	}
