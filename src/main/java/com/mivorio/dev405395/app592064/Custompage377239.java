/*
 * Shows web content in a WebView inside an action-bar activity, with back-key history navigation,
 * a refresh menu item and a progress spinner on that item. onCreate sets up the action bar,
 * configures the WebView, and then loads one of three things: a page path from the launching
 * intent under the Custompage377239 asset folder, the history saved in the state bundle, or a
 * default URL from a string resource. onCreateOptionsMenu stores the refresh item, and
 * showProgress and hideProgress act on it. The lifecycle callbacks forward to ActivityHooks and
 * pause or resume the WebView and cookie syncing along with the activity.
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
 * A very simple Activity using a WebView control for viewing required content. 
 * 
 * Page ID: 377239
 * 
 */
public class Custompage377239 extends SherlockActivity {

	/**
	 * Shared by every instance; its answer for the "list" key is passed to
	 * ActionBarHelper.setupNavigation in onCreate.
	 */
	private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();
	/**
	 * The value -1 means not yet looked up. onCreate fills it in, and onStart, which always runs
	 * after onCreate, passes it to ActionBarHelper.updateActionBar.
	 */
	int themeId = -1;
	private int pendingIndex = -1;
	
	WebView webView;
	/**
	 * Set in onCreateOptionsMenu and null until then; showProgress and hideProgress do nothing
	 * while it is null.
	 */
	private MenuItem refreshItem;
	
	boolean showTitle = true;
	/**
	 * Checked when the menu is built: if a load is already marked as running, the spinner goes up
	 * at once instead of waiting for the next showProgress call.
	 */
	boolean loading = false;
	/**
	 * Geolocation is switched on in onCreate only when this is true; with its starting value of
	 * false, that setting is left at its default.
	 */
	boolean geolocationEnabled = false;
	
	/**
	 * Because this is fixed at true, onCreate enables built-in zoom controls, zoom support,
	 * overview mode and the wide viewport together.
	 */
	private boolean zoomEnabled = true;

	// Calls a no-argument WebView method by name, ignoring it if unavailable.
	private void invokeWebViewMethod(String methodName)
	{
		if (webView != null)
		{
			try 
			{
				// getMethod finds only public no-argument methods. A missing method, an access
				// failure or an exception thrown inside the call is caught and dropped, so the
				// lifecycle callbacks carry on either way.
				Method m = WebView.class.getMethod(methodName, new Class[0]);
				m.invoke(webView, new Object[0]);
			}
			catch (NoSuchMethodException e) { }
			catch (IllegalAccessException e) { }
			catch (InvocationTargetException e) { }
		}
	}
	
	protected final void showProgress()
	{
		// Replaces the refresh button with the indeterminate progress layout.
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);			
	}
	
	protected final void hideProgress()
	{
		// Setting the action view to null brings back the plain refresh button.
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}
	
	@Override
	public void onBackPressed() {
        // Runs only when onKeyDown has not consumed the back key, that is, when the WebView has no
        // earlier page; the hooks run before super lets the activity finish.
        ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}
	
    /**
     * {@inheritDoc}
     * 
     * Load and initialize the webview.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must come before the findViewById calls below, which look up webView1 and contentLayout
        // in this layout.
        setContentView(R.layout.custompage377239);

        // Look up the theme once.
        if (themeId == -1)
        	themeId = ActionBarHelper.getThemeId(this);

        ActionBar ab = getSupportActionBar();
        // Both action-bar helpers are skipped when no support action bar is available.
        if (ab != null)
        {
        	ActionBarHelper.setupNavigation(ab, false, homeAsUpSetting.shouldUseHomeAsUp(this, "list"));        	
        	ActionBarHelper.applyTheme(this, ab, themeId);
        }
        // Must run before onResume and onPause, because CookieSyncManager.getInstance throws
        // IllegalStateException if no instance has been created.
        CookieSyncManager.createInstance(this);

        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Custompage377239ChromeClient(this));
        
        if (geolocationEnabled)
        	webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new Custompage377239WebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web databases are stored under the app's data folder; for example, package
        // com.example.app gives /data/data/com.example.app/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // setPluginState is only called above ECLAIR_MR1, the levels where that method exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);  
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Downloads started by a page go to DownloadHandler and are not shown in the WebView.
        webView.setDownloadListener(new DownloadHandler(this));
        
        // Load our required content.
        String path = "";
        
    	// The extra is appended directly to the asset folder URL, so it needs its own leading
    	// slash; it is null when the intent does not carry it.
    	Intent intent = getIntent();    	
    	
    	if (intent != null)
    		path = intent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");

        // Saved state wins over a page path, so recreating the activity from the same intent
        // restores history instead of reloading that page.
        if (path != null && !path.equals("") && savedInstanceState == null
        	&& !Uri.parse("file:///android_asset/Custompage377239" + path).getPathSegments().contains(".."))
        {
        	String content = "file:///android_asset/Custompage377239" + path;
        	webView.loadUrl(content);
        }
        else
        {
        	// Reached when a saved bundle exists, or when there is no bundle and the path is null,
        	// empty or rejected; in the second case the default URL from the string resource
        	// loads.
        	if (savedInstanceState != null)
        		webView.restoreState(savedInstanceState);
        	else
        		webView.loadUrl(this.getString(R.string.Custompage377239_webview_content));
        }
        
        // Content layout
        ActivityHooks.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), SlideDirection.NONE);        
		
		// Log a usage event.
    	AnalyticsTracker.track(this);
    }
        
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Only id 0 gets a dialog from DialogFactory; any other id goes to the platform default,
        // which returns null.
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
    
    /**
     * Create the options menu for this webview.
     * 
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();
    	inflater.inflate(R.menu.webview_options_menu, menu);
    	
    	ActionBarHelper.addCommonMenuItems(inflater, menu);
    	// findItem returns null if neither inflated menu has the refresh id, and then the progress
    	// methods stay no-ops.
    	refreshItem = menu.findItem(R.id.refresh);
    	if (loading)
    		showProgress();
    	
    	return super.onCreateOptionsMenu(menu);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        ActivityHooks.onActivityDestroy(this);

        super.onDestroy();
    }

    /**
     * Ensure back key causes webview to return back through history.
     * 
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

    	// webView is assigned in onCreate, before any key event can arrive. Returning true
    	// consumes the back key, so the activity stays open while the WebView has earlier pages.
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

    		webView.goBack();
    		return true;
    	}

    	return super.onKeyDown(keyCode, event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
        case R.id.refresh:
        	if (webView != null)
        		webView.reload();
            break;
    	default:
    		// Any item other than refresh goes first to ActionBarHelper and then to super; false
    		// is returned only when neither handles it.
    		if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item))
    			return false;    			
    		break;
        }
        return true;
    }
            
    @Override
    protected void onPause() {
        // Order: hooks, then super, then the WebView pauses and cookie syncing stops; onResume
        // redoes these steps in reverse order.
        ActivityHooks.onActivityPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }
    
    @Override
    protected void onResume() {
        // Reverse of onPause: super first, then the WebView resumes and cookie syncing restarts,
        // with the hooks last.
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityHooks.onActivityResume(this);
    }
    
   @Override
   protected void onSaveInstanceState(Bundle outState) {
   	super.onSaveInstanceState(outState);
   	// This history is restored in onCreate when the activity is recreated.
   	webView.saveState(outState);
   }    
   
   @Override
   protected void onStart() {
   	super.onStart();
   	ActivityHooks.onActivityStart(this);
   	// Uses the theme id that onCreate looked up.
   	ActionBarHelper.updateActionBar(getSupportActionBar(), themeId);
   }
   
	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onActivityStop(this);
	}   
}
