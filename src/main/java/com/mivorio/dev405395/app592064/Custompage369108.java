/*
 * Shows one WebView page, using the action-bar refresh item as a loading indicator. onCreate
 * themes the action bar and configures the WebView. It then loads an asset page named by the
 * intent extra, restores saved state, or falls back to a string resource. The nested chrome client
 * toggles the refresh item's view through progressVisible, which onCreateOptionsMenu re-applies
 * because the menu can appear after loading starts. Lifecycle callbacks forward to ActivityHooks
 * and pause or resume the WebView and cookie syncing.
 */
package com.mivorio.dev405395.app592064;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage369108 extends SherlockActivity {
	
	WebView webView;
	/**
	 * Static and shared by all instances; onCreate queries it with "list" to decide whether home
	 * acts as up.
	 */
	private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();
	/**
	 * Holds -1 until onCreate asks ActionBarHelper for a theme; onStart passes the result to
	 * updateActionBar.
	 */
	int themeId = -1;
	private int placeholderId = -1;
	/**
	 * Stays null until the options menu is built, so the progress helpers are no-ops before that.
	 */
	private MenuItem refreshItem;
	boolean enabled = true;
	boolean progressVisible = false;
    boolean geolocationEnabled = false;
	
	private boolean zoomControlsEnabled = true;
	
	/**
	 * Calls the named public no-argument WebView method through reflection; lookup or call
	 * failures are ignored, as is a null webView.
	 */
	private void invokeWebViewMethod(String actionName) {
		if (webView != null) {
			try {
				WebView.class.getMethod(actionName).invoke(webView);
			} catch (NoSuchMethodException ignore) {
			} catch (IllegalAccessException ignore) {
			} catch (InvocationTargetException ignore) {
			}
		}
	}
	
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
	public void onBackPressed () {
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}
		
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.custompage369108);
        
        if(themeId == -1) {
        	themeId = ActionBarHelper.getThemeId(this);
        }
        
        final ActionBar ab = getSupportActionBar();
        if(ab != null) {
        	ActionBarHelper.setupNavigation(ab, false, homeAsUpSetting.shouldUseHomeAsUp(this, "list"));
        	ActionBarHelper.applyTheme(this, ab, themeId);
        }
        
        // Has to precede the CookieSyncManager.getInstance calls in onPause and onResume.
        CookieSyncManager.createInstance(this);
        
        webView = (WebView) findViewById(R.id.webView1);
        
        final class MyWebChromeClient extends WebChromeClient
        {
        	/**
        	 * The flag limits swaps to one per load: 5 shows the indicator, 70 does nothing, 100
        	 * hides it and resets the flag.
        	 */
        	public void onProgressChanged(WebView view, int progress)
			{
				// Show the progress indicator while loading and hide it once loading completes
				
				if (progress >= 100) {
					if(progressVisible) {
						hideProgress();
					}
					
					progressVisible = false;
			    }  else if(!progressVisible) {
			    	showProgress();
			    	progressVisible = true;
			    }
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				// Grants or denies each location request from geolocationEnabled, and false means
				// the decision is not kept for the origin.
				callback.invoke(origin, geolocationEnabled, false);
			}

			
        };
        
        webView.setWebChromeClient(new MyWebChromeClient());
        if(geolocationEnabled) {

        	webView.getSettings().setGeolocationEnabled(true);
        }
		
		final class MyWebViewClient extends WebViewClient {
	    }
		
		// Having any WebViewClient set, even this empty one, keeps followed links inside this
		// WebView.
		webView.setWebViewClient(new MyWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    webView.getSettings().setLightTouchEnabled(true);
		
    	// Enable database and DOM storage
    	webView.getSettings().setDatabaseEnabled(true);
    	webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);  
		
		// Enable plugins
    	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
        {
            // Runs only above API level 7, which is what ECLAIR_MR1 stands for.
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
    	
        // Add Zoom Support if required
        webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
        webView.getSettings().setSupportZoom(zoomControlsEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
        webView.getSettings().setUseWideViewPort(zoomControlsEnabled);        
		
		webView.setDownloadListener(new DownloadHandler(this));
        
        String pageFile = "";
        
        final Intent intent = getIntent();
        if (intent != null) {
	        pageFile = intent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");
        }

        if(pageFile != null && !pageFile.equals("") && savedInstanceState == null
        		&& !Uri.parse("file:///android_asset/Custompage369108" + pageFile).getPathSegments().contains("..")){
        	String url = "file:///android_asset/Custompage369108" + pageFile;
        	webView.loadUrl(url);        	
        } else if (savedInstanceState != null) {
			// Restore the saved WebView state.
			webView.restoreState(savedInstanceState);
		} else {
        	// Used on a fresh start when the extra is absent, empty or contains a ".." segment.
        	webView.loadUrl(getString(R.string.Custompage369108_webview_content));
        }

        ActivityHooks.setupContentLayout(this,
		                      (LinearLayout) findViewById(R.id.contentLayout),
		                      SlideDirection.NONE);
        
        AnalyticsTracker.track(this);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
    	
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
    protected void onPrepareDialog(int id, Dialog dialog) {
    	super.onPrepareDialog(id, dialog);
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addCommonMenuItems(inflater,menu);
		// Taken now because the menu did not exist earlier; a load already under way gets its
		// progress view right away.
		refreshItem = menu.findItem(R.id.refresh);
		if(progressVisible) {
	    	showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null)
			{
				webView.reload();
			}
			handled = true;
			break;
		default:
			// Short-circuit order: super is consulted only if ActionBarHelper does not handle the
			// item.
			handled = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}
	
    @Override
    protected void onDestroy() {
        ActivityHooks.onActivityDestroy(this);
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back while the WebView has history to go back to; after that, the default key
        // handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes WebView history into the same bundle onCreate later hands to restoreState.
		webView.saveState(outState);
    }

	@Override
	protected void onPause()
	{
        // Hook before super on pause, but after the WebView and cookie sync restart on resume.
        ActivityHooks.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
    
	@Override
	protected void onResume()
	{
    	super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
        ActivityHooks.onActivityResume(this);
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
        ActivityHooks.onActivityStart(this);
        ActionBarHelper.updateActionBar(getSupportActionBar(), themeId);
	}
	
	@Override
	protected void onStop()
	{
	    super.onStop();
        ActivityHooks.onActivityStop(this);
	}
}
