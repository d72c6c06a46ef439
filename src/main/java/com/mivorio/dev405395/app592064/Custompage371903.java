/*
 * Hosts a single WebView screen. onCreate themes the action bar, sets up the WebView with
 * JavaScript, DOM storage, databases, zoom and a download listener, and then chooses what to load
 * from saved state, the NAVIGATION_PAGE extra or a string resource. Lifecycle callbacks notify
 * ActivityHooks and pause or resume both the WebView and cookie syncing. The refresh menu item
 * reloads the page, and showProgress and hideProgress can put a spinner in its slot. The Back key
 * steps through the WebView history before the screen closes.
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
 * Shows one page in a WebView. The page comes from saved state, else from an asset path named by
 * the NAVIGATION_PAGE extra, else from the default content string.
 */
public class Custompage371903 extends SherlockActivity {
    WebView webView;
    /**
     * This is static, so every instance of this activity shares one HomeAsUpSetting, which
     * onCreate asks whether to show the up affordance for "list".
     */
    private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    /**
     * The value -1 means the theme has not been resolved yet. onCreate resolves it once, and
     * onStart passes the result to updateActionBar, so onStart depends on onCreate having run
     * first.
     */
    int actionBarStyle = -1;
    private MenuItem refreshItem;

    /**
     * Swaps the refresh button for the indeterminate progress layout. Before onCreateOptionsMenu
     * runs, refreshItem is null and the call does nothing, which is why the menu setup reapplies
     * the spinner from progressVisible.
     */
    protected final void showProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(null);
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage371903);

        if (actionBarStyle == -1)
            actionBarStyle = ActionBarHelper.getThemeId(this);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ActionBarHelper.setupNavigation(ab, false, homeAsUpSetting.shouldUseHomeAsUp(this, "list"));
            ActionBarHelper.applyTheme(this, ab, actionBarStyle);
        }

        // createInstance must run before the CookieSyncManager.getInstance calls in onPause and
        // onResume, because getInstance throws IllegalStateException without it.
        CookieSyncManager.createInstance(this);
        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Custompage371903ChromeClient(this));
        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new Custompage371903WebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);
        // setPluginState is applied only above Eclair MR1 (API level 7), so only from API level 8
        // on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // All four zoom and viewport settings follow zoomEnabled, which starts true, so pages load
        // zoomed out to fit and can be pinched.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new DownloadHandler(this));
        Intent intent = getIntent();
        // The link starts empty, so a null Intent leads to the default page. getStringExtra
        // returns null when the extra is absent, and the check below covers that case as well.
        String link = "";
        if (intent != null) {
            link = intent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");
        }

        // Saved WebView state is restored first; only a fresh start loads a link's asset page.
        if (link == null || link.equals("") || savedInstanceState != null
                || Uri.parse("file:///android_asset/Custompage371903" + link).getPathSegments().contains("..")) {
            // A link whose parsed path has a ".." segment also takes this branch. For example,
            // "/../x.html" yields the segments "..", "x.html", so the string resource loads
            // instead.
            if (savedInstanceState != null)
                webView.restoreState(savedInstanceState);
            else
                webView.loadUrl(getString(R.string.Custompage371903_webview_content));
        } else {
            String webViewString = "file:///android_asset/Custompage371903" + link;
            webView.loadUrl(webViewString);
        }

        LinearLayout layout = (LinearLayout)findViewById(R.id.contentLayout);
        ActivityHooks.setupContentLayout(this, layout, SlideDirection.NONE);
AnalyticsTracker.track(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        ActionBarHelper.addCommonMenuItems(inflater, menu);
        // findItem returns null when the inflated menus have no refresh item, and both
        // showProgress and hideProgress check for that.
        refreshItem = menu.findItem(R.id.refresh);
        if (progressVisible)
            showProgress();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        ActivityHooks.onActivityPause(this);
        super.onPause();
        // Pauses the WebView after the activity itself, then stops cookie syncing until onResume
        // restarts it.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityHooks.onActivityResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        ActivityHooks.onActivityStart(this);

        ActionBar ab = getSupportActionBar();
        ActionBarHelper.updateActionBar(ab, actionBarStyle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's back/forward list into the bundle that onCreate later hands to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();

        ActivityHooks.onActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        ActivityHooks.onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) webView.reload();
                break;
            default:
                // Other items go to ActionBarHelper first, and only the items it declines reach
                // the default handling.
                if (!ActionBarHelper.handleMenuItem(this, item)) {
                    result = super.onOptionsItemSelected(item);
                }
        }

        return result;
    }

    // Calls a WebView lifecycle method by reflection, ignoring it where the method is unavailable.
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                // getMethod finds only public no-argument methods. An InvocationTargetException
                // means the method ran and threw, and that exception is discarded as well.
                Method m = WebView.class.getMethod(methodName);
                m.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) { }
        }
    }

    @Override
    public void onBackPressed() {
        ActivityHooks.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue;

        // Back first moves through the WebView history. Only when there is nothing left to go back
        // to does the key reach the default handling, which leads on to onBackPressed.
        if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            returnValue = true;
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }

        return returnValue;
    }

    private int pendingRequest = -1;
    boolean loadOnStart = true;
    boolean progressVisible = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
}
