/*
 * Shows one page in a WebView under a themed action bar, loading either restored WebView state, an
 * asset file named by an intent extra, or a default URL from a string resource. onCreate sets up
 * the bar, the page clients, JavaScript, storage, zoom and downloads before choosing what to load,
 * and onSaveInstanceState stores the state that a later onCreate restores. The other lifecycle
 * callbacks forward to ActivityHooks and pause or resume both the WebView and cookie syncing. The
 * refresh item found when the menu is built is where the progress methods place a spinner.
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

public class Custompage369950 extends SherlockActivity  {

    /**
     * Static, so all instances of this activity share one HomeAsUpSetting; onCreate asks it, with
     * the key "list", whether to show the up affordance.
     */
    private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();

    WebView webView;
    /**
     * -1 means unresolved; onCreate fetches the theme only while the value is still -1, and
     * onStart reuses it.
     */
    int themeId = -1;
    private int savedIndex = -1;
    /**
     * Null until onCreateOptionsMenu runs, so both progress methods do nothing before then.
     */
    private MenuItem refreshMenuItem;
    boolean showProgress = true;
    /**
     * Package-private, so other classes in the package can set it; onCreateOptionsMenu reads it to
     * show the spinner for a load already under way.
     */
    boolean loadingInProgress = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    
    // Calls a no-argument WebView method by name, ignoring it when unavailable
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                final Class<WebView> cls = WebView.class;
                // Only public methods are found; exceptions thrown inside the called method arrive
                // as InvocationTargetException and are dropped like the lookup failures.
                cls.getMethod(name).invoke(webView);
            }
            catch (NoSuchMethodException ex) {}
            catch (IllegalAccessException ex) {}
            catch (InvocationTargetException ex) {}
        }
    }

    protected final void showRefreshProgress() {
        if (refreshMenuItem != null)
            refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideRefreshProgress() {
        if (refreshMenuItem != null)
            refreshMenuItem.setActionView(null);
    }

    @Override
    public void onBackPressed()
    {
        ActivityHooks.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage369950);

        if (themeId == -1)
            themeId = ActionBarHelper.getThemeId(this);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            ActionBarHelper.setupNavigation(actionBar, false,
                    homeAsUpSetting.shouldUseHomeAsUp(this, "list"));
            ActionBarHelper.applyTheme(this, actionBar, themeId);
        }
        
        // Must come before the CookieSyncManager.getInstance calls in onPause and onResume, which
        // always run after onCreate.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient369950(this));

        if (geolocationEnabled)
		    webView.getSettings().setGeolocationEnabled(true);

        webView.setWebViewClient(new PageWebViewClient369950(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // For this package the result is "/data/data/com.mivorio.dev405395.app592064/databases/".
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);

        webView.getSettings().setDomStorageEnabled(true);
		// ECLAIR_MR1 is API level 7, so plugin state is set only from API 8 on.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
	        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new DownloadHandler(this));

        String url = "";
        Intent intent = getIntent();
        // An absent extra yields null, which selects the default content below.
        if (intent != null)
            url = intent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");

        // Saved WebView state is used if present; otherwise a non-empty extra inside the page's
        // folder loads from assets, and anything else the default content.
        if (url == null || url.equals("") || savedInstanceState != null
                || Uri.parse("file:///android_asset/Custompage369950" + url).getPathSegments().contains("..")) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            }
            else {
                webView.loadUrl(getString(R.string.Custompage369950_webview_content));
            }
        }
        else {
            url = "file:///android_asset/Custompage369950" + url;
            webView.loadUrl(url);
        }


        LinearLayout layout = (LinearLayout)findViewById(R.id.contentLayout);
        ActivityHooks.setupContentLayout(this, layout, SlideDirection.NONE);

        AnalyticsTracker.track(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Only id 0 is built here, by DialogFactory; any other id goes to the superclass, whose
        // default returns null.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addCommonMenuItems(inflater, menu);
        this.refreshMenuItem = menu.findItem(R.id.refresh);
        if (loadingInProgress) {
            showRefreshProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityHooks.onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back first walks the WebView's history; only when no history is left does the key reach
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean success = true;
        switch (item.getItemId())
        {

            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;

            default:
                // Other items are offered to ActionBarHelper, then the superclass, and false is
                // returned only when neither handles them; refresh returns true even with a null
                // webView.
                if (!(ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item)))
                    success = false;

        }

        return success;
    }

    @Override
    protected void onPause() {
        // Hooks run before the superclass here, whereas onResume calls them last.
        ActivityHooks.onActivityPause(this);
        super.onPause();

        // Reflection lets a WebView without a public onPause method skip this step instead of
        // failing.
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
        // This state is what onCreate restores when the activity is recreated.
        webView.saveState(outState);
    }

    @Override
	protected void onStart()
	{
		super.onStart();
		ActivityHooks.onActivityStart(this);
        ActionBar actionBar = getSupportActionBar();
        // Uses the themeId resolved in onCreate, which runs before onStart.
        ActionBarHelper.updateActionBar(actionBar, themeId);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		ActivityHooks.onActivityStop(this);
	}

}
