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

// Activity that shows a custom page in a WebView.
public class Custompage372526 extends SherlockActivity {
	
    boolean pageEnabled = true;
    /**
     * Checked only in onCreateOptionsMenu, where true puts the spinner on the refresh item as soon
     * as that item exists.
     */
    boolean loading = false;
    /**
     * Read only in onCreate, so it must be set before the WebView is configured; later changes do
     * not reach its settings.
     */
    boolean geolocationEnabled = false;
    private MenuItem refreshItem;
    WebView webView;
    int themeId = -1;
    private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();
    private boolean zoomEnabled = true;
    private int unusedIndex = -1;
    
    // Calls a no-argument WebView method by name, ignoring any failure.
    private void invokeWebViewMethod(String methodName) {
    	if (webView != null) {
    		try {
    			// A run-time lookup lets this code run where the WebView has no such public
    			// method: getMethod then throws NoSuchMethodException, which is dropped, so the
    			// call does nothing.
    			WebView.class.getMethod(methodName).invoke(webView);
    		} catch (NoSuchMethodException e) {
    			
    		} catch (IllegalAccessException e) {
    			
    		} catch (InvocationTargetException e) {
    			
    		}
    	}
    }
    
    protected final void showProgress() {
    	// refreshItem stays null until onCreateOptionsMenu runs, so a call made before then does
    	// nothing. The loading flag covers that gap.
    	if (refreshItem != null) {
    		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}
    };
    
    protected final void hideProgress() {
    	if (refreshItem != null) {
    		refreshItem.setActionView(null);
    	}
    };

	@Override
	public void onBackPressed() {
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}

    // Called when the activity is starting.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage372526);
        if (themeId == -1) {
        	// Keeps any theme set before onCreate; only the -1 default triggers a lookup, and
        	// onStart reuses the result.
        	themeId = ActionBarHelper.getThemeId(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
        	ActionBarHelper.setupNavigation(actionBar, false, homeAsUpSetting.shouldUseHomeAsUp(this, "list"));
	        ActionBarHelper.applyTheme(this, actionBar, themeId);
        }
        
        // Must come before onPause and onResume call CookieSyncManager.getInstance, which fails if
        // no instance was created.
        CookieSyncManager.createInstance(this);
        
        webView = ((WebView) findViewById(R.id.webView1));
        webView.setWebChromeClient(new ChromeClient372526(this));
        
        // Geolocation functionality
        if (geolocationEnabled) {
        	webView.getSettings().setGeolocationEnabled(true);
        }
        
		webView.setWebViewClient(new WebClient372526(this));
    	
    	webView.getSettings().setJavaScriptEnabled(true);
    	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    	webView.getSettings().setLightTouchEnabled(true);
    	webView.getSettings().setDatabaseEnabled(true);
    	webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    	webView.getSettings().setDomStorageEnabled(true);
    	// ECLAIR_MR1 is API 7, so plugins are switched on only from API 8, where setPluginState
    	// exists.
    	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
    		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    	}
    	
        // Allow multi-touch zoom.
    	webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
    	webView.getSettings().setSupportZoom(this.zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        webView.getSettings().setUseWideViewPort(this.zoomEnabled);
        
		// Handle downloads.
		webView.setDownloadListener(new DownloadHandler(this));
    	
        // Get the item ID.

        String navigationPage = "";
        Intent i = getIntent();
        if (i != null) {
        	navigationPage = i.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");
        }
        if (navigationPage != null && !navigationPage.equals("") && savedInstanceState == null
        		&& !Uri.parse("file:///android_asset/Custompage372526" + navigationPage).getPathSegments().contains("..")) {
        	String url = "file:///android_asset/Custompage372526" + navigationPage;
            // Load the item
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            // Reached whenever the activity is recreated. The bundle holds the history written by
            // onSaveInstanceState.
            webView.restoreState(savedInstanceState);
        } else {
        	// Load the default landing page for the app.
        	webView.loadUrl(getString(R.string.Custompage372526_webview_content));
        }
        LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);
        ActivityHooks.setupContentLayout(this, layout, SlideDirection.NONE);
        AnalyticsTracker.track(this);
    }
    
    @Override
    protected Dialog onCreateDialog(final int id) {
        Dialog dialog;
        // Dialog id 0 is built by DialogFactory; any other id goes to the platform, which returns
        // null for ids it does not know.
        switch(id) {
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
    protected void onPrepareDialog(final int id, final Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = getSupportMenuInflater();
      inflater.inflate(R.menu.webview_options_menu, menu);

      ActionBarHelper.addCommonMenuItems(inflater, menu);

      // Captured here so showProgress and hideProgress have an item to change; if the menus have
      // no refresh entry findItem gives null and both do nothing.
      refreshItem = menu.findItem(R.id.refresh);
      
      // Show the progress indicator right away when a load is flagged as pending.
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
	    // Back first walks the WebView history and returns true to consume the key; with no
	    // history left, super handles it and onBackPressed ends the activity.
	    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
    	
    	switch(item.getItemId()) {
    		case R.id.refresh:
    			if (webView != null) {
    				webView.reload();
    			}
    			break;
    		default:
		    	if (!ActionBarHelper.handleMenuItem(this, item)) {
		    		result = super.onOptionsItemSelected(item);
		    	}
   			break;
    	}
    	return result;
    }
    
	@Override
	protected void onPause() {
		// Hooks hear of the pause before super.onPause; the WebView and cookie syncing stop after
		// it, the reverse of onResume.
		ActivityHooks.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// WebView and cookie syncing restart after super.onResume, and hooks are told last.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityHooks.onActivityResume(this);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the same Bundle that onCreate later passes to
		// restoreState.
		webView.saveState(outState);
	}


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
