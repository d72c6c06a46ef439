/*
 * Shows one screen of bundled web content in a WebView inside an action-bar activity, passing each
 * lifecycle step to the shared ActivityHooks and ActionBarHelper calls. onCreate sets up the view
 * and chooses what to load: a page named by the launching intent, the saved WebView state after
 * recreation, or a default URL from resources. The menu's refresh item also serves as a progress
 * indicator, and the back key walks the WebView's history before leaving. onPause and onResume
 * depend on onCreate having already created the WebView and the cookie sync manager.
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
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage369686 extends SherlockActivity {
    /**
     * Static, so one instance serves every instance of this activity; its answer for "list" goes
     * to setupNavigation in onCreate.
     */
    private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();

    /**
     * -1 means no theme has been chosen yet; onCreate fills it in and onStart applies it again.
     */
    int themeId = -1;

    private int lastThemeId = -1;

    boolean enabled = true;
    /**
     * Read when the menu is built, so a progress state set before the menu exists appears once the
     * refresh item is found.
     */
    boolean showProgress = false;
    boolean geolocationEnabled = false;

    private boolean zoomEnabled = true;

    /**
     * Null until onCreateOptionsMenu runs; showProgress and hideProgress do nothing while it is
     * null.
     */
    private MenuItem refreshItem;

    WebView webView;

    // Invokes a public no-argument WebView method by name, ignoring any failure
    private void callWebViewMethod(String methodName) {
        // The method is looked up by name at run time, so it is only called if WebView declares
        // it; webView is null only before onCreate assigns it.
        if (webView != null)
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
    }

    /**
     * Replaces the refresh item's view with an indeterminate progress layout; hideProgress sets it
     * back to null.
     */
    protected final void showProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
    protected final void hideProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(null);
    }

    @Override
    public void onBackPressed() {
        ActivityHooks.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or those lookups return
        // null.
        setContentView(R.layout.custompage369686);

        // Only the -1 default is replaced, so a theme already set before onCreate is kept.
        if (themeId == -1) {
            themeId = ActionBarHelper.getThemeId(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupNavigation(actionBar, false, homeAsUpSetting.shouldUseHomeAsUp(this, "list"));
            ActionBarHelper.applyTheme(this, actionBar, themeId);
        }

        // Creates the singleton that onPause and onResume fetch with getInstance, so it must exist
        // before the first resume.
        CookieSyncManager.createInstance(this);
        webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new Custompage369686ChromeClient(this));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
		webView.setWebViewClient(new Custompage369686WebClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Plugin state is set only from API level 8 on, the first level above ECLAIR_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new DownloadHandler(this));
        // Starts empty but becomes null when the intent has no NAVIGATION_PAGE extra, so the check
        // below tests for both.
        String pageParam = "";
        Intent intent = getIntent();
        if (intent != null)
            pageParam = intent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");
        // Saved state wins over a requested page, which is loaded only on a fresh start.
        if ((pageParam != null) && (!pageParam.equals("")) && (savedInstanceState == null)
                && !Uri.parse("file:///android_asset/Custompage369686" + pageParam).getPathSegments().contains("..")) {
            webView.loadUrl("file:///android_asset/Custompage369686" + pageParam);
        }
        else {
            // A recreated activity restores its saved page and history; a fresh start without a
            // usable page loads the default URL from resources.
            if (savedInstanceState != null)
                webView.restoreState(savedInstanceState);
            else
                webView.loadUrl(getString(R.string.Custompage369686_webview_content));
        }

        LinearLayout layout = (LinearLayout)findViewById(R.id.contentLayout);
        ActivityHooks.setupContentLayout(this, layout, SlideDirection.NONE);

        AnalyticsTracker.track(this);
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only dialog id 0 is built here, by DialogFactory; any other id gets the superclass
		// behaviour.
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
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
            inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addCommonMenuItems(inflater, menu);
        // findItem returns null if the inflated menus have no R.id.refresh, and the progress
        // methods allow for that.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgress)
            showProgress();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
	protected void onDestroy() {
        ActivityHooks.onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the WebView's history and consumes the key; only when there is
        // no earlier page does the key reach the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            // Reports the item as handled even when webView is null and nothing reloads.
            case R.id.refresh:
                if (webView != null)
                    webView.reload();
                break;
            default:
                // ActionBarHelper gets other items first; the superclass sees an item only if the
                // helper returns false.
                retVal = ActionBarHelper.handleMenuItem(this, item);
                if (!retVal)
                    retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    @Override
    protected void onPause() {
        // The hooks are told before super.onPause, then the WebView pauses and cookie syncing
        // stops; onResume restarts both and tells the hooks last.
        ActivityHooks.onActivityPause(this);
        super.onPause();
        callWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

    @Override
    protected void onResume() {
        super.onResume();
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityHooks.onActivityResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's page and history are saved beside the views' state; onCreate restores them.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityHooks.onActivityStart(this);
        // Runs each time the activity becomes visible; getSupportActionBar may return null here,
        // which onCreate also allows for.
        ActionBarHelper.updateActionBar(getSupportActionBar(), themeId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityHooks.onActivityStop(this);
    }

}
