/*
 * Hosts a WebView page screen. onCreate sets up the WebView for JavaScript, storage, plugins, zoom
 * and downloads. It then loads one of three things: a page under the bundled Facebook59389 asset
 * folder named by the launch intent, the saved WebView state, or a default URL from resources.
 * Lifecycle callbacks forward to ActivityHooks and pause and resume the WebView and cookie syncing
 * together. The refresh menu item reloads the page and can show a progress view in its place, and
 * the back key walks WebView history first.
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

public class Facebook59389 extends SherlockActivity
{
	/**
	 * Shared by every instance of this screen; onCreate asks it, with the key list, whether the
	 * action bar shows home-as-up.
	 */
	private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();
	WebView webView;
	/**
	 * -1 means the theme is not resolved yet; onCreate resolves it once and onStart reuses the
	 * result.
	 */
	int themeId = -1;
	private MenuItem refreshItem;
	private int pendingIndex = -1;
	boolean reserved = false;
	boolean loading = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	
	// Calls the WebView lifecycle method by reflection, as it is missing on older platforms
	private void invokeWebViewMethod(String methodName)
	{
		if (webView != null)
		{
			try 
			{
				// getMethod finds only a public no-argument method, and every lookup or call
				// failure is swallowed so the lifecycle callback carries on.
				WebView.class.getMethod(methodName).invoke(webView);
			} 
			catch (NoSuchMethodException e) 
			{ 
				// Ignore
			}
			catch (IllegalAccessException e) 
			{
				// Ignore
			} 
			catch (InvocationTargetException e) 
			{
				// Ignore
			}
		}
	}
	
    /**
     * Puts an indeterminate progress view in place of the refresh icon; does nothing until
     * onCreateOptionsMenu has stored the item.
     */
    protected final void showProgress() 
    {
        if (refreshItem != null) 
        {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /**
     * Clearing the action view brings back the normal refresh icon; also does nothing before the
     * menu exists.
     */
    protected final void hideProgress() 
    {
        if (refreshItem != null) 
        {
            refreshItem.setActionView(null);
        }
    }
	
	@Override
	public void onBackPressed()
	{
		ActivityHooks.onActivityBackPressed(this);
		
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook59389);
        if (this.themeId == -1)
        {
        	this.themeId = ActionBarHelper.getThemeId(this);
        }
        final 
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
	        ActionBarHelper.setupNavigation(actionBar, false, homeAsUpSetting.shouldUseHomeAsUp(this, "list"));
	        ActionBarHelper.applyTheme(this, actionBar, themeId);
        }
        // Must run before onPause and onResume call CookieSyncManager.getInstance, which needs an
        // instance to exist already.
        CookieSyncManager.createInstance(this);
        webView =(WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebViewChromeClient(this, (byte) 0));
        if (geolocationEnabled)
        {
            webView.getSettings().setGeolocationEnabled(true);
        }
        
        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.getSettings().setJavaScriptEnabled(true);
        
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    	webView.getSettings().setDomStorageEnabled(true);
        // setPluginState exists from API 8, the level right after ECLAIR_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
        {
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
    	// All four settings follow zoomEnabled, so clearing it turns off zoom controls, zoom
    	// support, overview fitting and wide viewports together.
    	webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    	webView.getSettings().setSupportZoom(zoomEnabled);
    	webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    	webView.getSettings().setUseWideViewPort(zoomEnabled);
    	
    	webView.setDownloadListener(new DownloadHandler(this));
    	
		String page = "";
		Intent startIntent = this.getIntent();
		if (startIntent != null)
		{
			// getStringExtra gives null when the extra is absent, and the check below treats null
			// like an empty page.
			page = startIntent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");
		}
		
		if (page != null && !page.equals("") && savedInstanceState == null
				&& !Uri.parse("file:///android_asset/Facebook59389" + page).getPathSegments().contains(".."))
		{
			String urlBase = "file:///android_asset/Facebook59389";
			String url = urlBase + page;
			webView.loadUrl(url);
		}
		else
		{
	    	// Saved WebView state wins over a requested page. Without it, the default content is
	    	// loaded.
	    	if (savedInstanceState != null)
	    	{
	    		webView.restoreState(savedInstanceState);
	    	}
	    	else
	    	{
	    		webView.loadUrl(this.getString(R.string.Facebook59389_webview_content));
	    	}
		}
    	
    	ActivityHooks.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), SlideDirection.NONE);
        
        AnalyticsTracker.track(this);
	}
	
    @Override
    protected Dialog onCreateDialog(int id) 
    {
        Dialog dialog;
        switch(id) 
        {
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
    public boolean onCreateOptionsMenu(Menu menu) 
    {
    	final 
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addCommonMenuItems(inflater, menu);
		// The item is kept for the progress methods; if loading is already true when the menu is
		// built, progress shows at once.
		this.refreshItem = menu.findItem(R.id.refresh);
		if (this.loading)
		{
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    protected void onDestroy() 
    {
        ActivityHooks.onActivityDestroy(this);
        
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {         
        // Back steps through WebView history while there is any; only on the first page does the
        // default back handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) 
        {         
        	webView.goBack();         
        	return true;
        } 
        return super.onKeyDown(keyCode, event);  
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        case R.id.refresh:
        	// Refresh leaves the switch and returns true as handled; other items go to
        	// ActionBarHelper first and reach super only when it declines.
        	if (webView != null) { webView.reload(); }
        	break;
        default:
            return ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
        }
        return true;
    }    
    
    @Override
    protected void onPause()
    {
        ActivityHooks.onActivityPause(this);
        
        super.onPause();
        
    	invokeWebViewMethod("onPause");
    	
    	// Cookie syncing stops while paused and restarts in onResume, in step with the WebView
    	// pause and resume.
    	CookieSyncManager cookieSyncMngr=CookieSyncManager.getInstance();
    	cookieSyncMngr.stopSync();
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog d)
    {        
        super.onPrepareDialog(id, d);
    }
	
    @Override
    protected void onResume() 
    {
        super.onResume();
        
    	invokeWebViewMethod("onResume");
    	
    	CookieSyncManager cookieSyncMngr=CookieSyncManager.getInstance();
    	cookieSyncMngr.startSync();
    	// Hooks run last here, after the WebView and cookie sync are active again, while onPause
    	// runs them first.
    	ActivityHooks.onActivityResume(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
    	super.onSaveInstanceState(savedInstanceState);
    	// Its counterpart is restoreState in onCreate, which is used whenever the activity is
    	// recreated.
    	webView.saveState(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        
        ActivityHooks.onActivityStart(this);
        
        // Reapplies the theme resolved in onCreate each time the activity starts.
        ActionBarHelper.updateActionBar(getSupportActionBar(), themeId);
    }
    
    @Override
    protected void onStop()
    {
        super.onStop();
        
        ActivityHooks.onActivityStop(this);
        
    }    
}
