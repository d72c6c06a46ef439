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

/**
 * Activity showing one WebView page. Saved state comes first; otherwise a non-empty
 * NAVIGATION_PAGE extra picks a page under this class's asset folder, or else the string resource
 * page is shown.
 */
public class Custompage376050
    extends SherlockActivity
{
    // ****************************************************
    // Fields
    // ****************************************************

    WebView webView;

    /**
     * -1 means no theme has been looked up yet, so onCreate asks ActionBarHelper for it. onStart
     * reapplies the value on every start.
     */
    int themeId = -1;
    private int spare = -1;

    boolean initialFlag = true;
    boolean showProgress = false;
    boolean geolocationEnabled = false;

    /**
     * This one flag drives all four zoom and viewport settings in onCreate, so they always stay in
     * step.
     */
    private boolean zoomEnabled = true;

    private static HomeAsUpSetting homeAsUpSetting =
        new HomeAsUpSetting();

    // ****************************************************
    // Menu Fields
    // ****************************************************

    private MenuItem refreshItem;

    // ****************************************************
    // WebView Invoke Helpers
    // ****************************************************

    /**
     * call a WebView method by name which may or may not exist
     * 
     * @param methodName
     *            The name of the method to invoke
     */
    private void invokeWebViewMethod(String methodName)
    {
        // Lifecycle callbacks can arrive before onCreate has found the view, and skipping them
        // then keeps them harmless.
        if (webView == null)
            return;

        // getMethod sees only public no-argument methods. If the running WebView has none with
        // this name, or the call throws, the exception is swallowed and nothing happens.
        try
        {
            // get the method by name
            java.lang.reflect.Method method =
                WebView.class.getMethod(
                    methodName);
            // invoke the method on our webview
            method.invoke(webView);
        }
        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e)
        { // ok - probably method doesn't exist
        }
    }

    // ****************************************************
    // Lifecycle Methods
    // ****************************************************

    // ****************************************************
    // Set up the activity state, including the ActionBar
    // ****************************************************
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custompage376050);

        if (themeId == -1)
        {
            themeId =
                ActionBarHelper.getThemeId(this);
        }

        ActionBar actionBar =
            getSupportActionBar();
        if (actionBar != null)
        {
            final boolean useUpAsBack =
                homeAsUpSetting.shouldUseHomeAsUp(
                    this, "list");
            ActionBarHelper.setupNavigation(
                actionBar, false, useUpAsBack);

            ActionBarHelper.applyTheme(this, actionBar,
                themeId);
        }

        // ****************************************************
        // WebView
        // ****************************************************

        CookieSyncManager.createInstance(this);

        webView =
            (WebView) this
                .findViewById(R.id.webView1);

        webView
            .setWebChromeClient(new ChromeClient376050(this));

        // This flag is read only here, so it must be set before onCreate to have any effect.
        if (geolocationEnabled)
            webView
                .getSettings()
                .setGeolocationEnabled(true);

        webView
            .setWebViewClient(new ViewClient376050(this));

        webView.getSettings().setJavaScriptEnabled(
            true);

        webView
            .getSettings()
            .setJavaScriptCanOpenWindowsAutomatically(
                true);

        webView.getSettings()
            .setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(
            true);
        // Web SQL databases are kept in the app's own directory, "/data/data/" + package name +
        // "/databases/".
        webView.getSettings().setDatabasePath(
            "/data/data/" + getPackageName()
                + "/databases/");

        webView.getSettings()
            .setDomStorageEnabled(true);

        // setPluginState exists only from API level 8, so older platforms skip it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
        {
            webView.getSettings().setPluginState(
                WebSettings.PluginState.ON);
        }

        webView
            .getSettings()
            .setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(
            zoomEnabled);

        webView
            .getSettings()
            .setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(
            zoomEnabled);

        webView
            .setDownloadListener(new DownloadHandler(
                this));

        // ****************************************************
        // If someone has pointed us somewhere specific,
        // load it. Otherwise, load the designer's choice
        // ****************************************************

        String navigationPage = "";
        Intent i = getIntent();
        if (i != null)
        {
            navigationPage =
                i.getStringExtra(
                    "com.mivorio.dev405395.app592064.NAVIGATION_PAGE");
        }

        // Saved state wins over a non-empty extra. The intent keeps its extra when the activity is
        // recreated, so a rotation restores history instead of reloading that page.
        if (navigationPage != null
            && !navigationPage.equals("")
            && savedInstanceState == null
            && !Uri.parse("file:///android_asset/Custompage376050" + navigationPage)
                .getPathSegments().contains(".."))
        {
            String thePage =
                "file:///android_asset/Custompage376050"
                    + navigationPage;
            webView.loadUrl(thePage);
        }
        else
        {
            // Saved state is used whenever the activity is recreated. A fresh launch with no extra
            // always starts from the resource page.
            if (savedInstanceState != null)
                // restore the state of the webview if we have it
                webView
                    .restoreState(savedInstanceState);
            else
                // otherwise load the page given in the string resources
                webView
                    .loadUrl(getString(R.string.Custompage376050_webview_content));
        }

        // This must run after setContentView because it needs contentLayout from this layout.
        ActivityHooks
            .setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), SlideDirection.NONE);

        AnalyticsTracker.track(this);
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = null;

        switch (id)
        {

        // Dialog 0 comes from DialogFactory; any other id falls through to the platform default.
        case 0:
            dialog = DialogFactory.createDialog(this);
            break;

        default:
            dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Because we're using compatibility ActionBar, we
        // should use our compat menu inflater
        MenuInflater menuInflater =
            getSupportMenuInflater();
        menuInflater.inflate(
            R.menu.webview_options_menu, menu);
        ActionBarHelper.addCommonMenuItems(
            menuInflater, menu);
        // Grab the progress menu item (we'll use it later)
        refreshItem =
            menu.findItem(R.id.refresh);
        // showProgress may be set before the menu exists, so the indicator is applied once
        // refreshItem is known.
        if (showProgress)
            showProgressIndicator();

        return super
            .onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy()
    {
        ActivityHooks.onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode,
        KeyEvent event) {
        boolean handled =
            false;
        // Back first walks the WebView's own history. Only when there is none does the key reach
        // the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
            && webView
                .canGoBack()) {
            webView
                .goBack();
            handled =
                true;
        }

        return handled
            || super
                .onKeyDown(keyCode,
                    event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled =
            true;
        // Handle item selection
        switch (item
            .getItemId()) {
        // Refresh counts as handled even when there is no WebView to reload.
        case R.id.refresh:
            if (webView != null)
                webView
                    .reload();
            break;

        default:
            // Other items go to ActionBarHelper first, and to the superclass only if it declines
            // them.
            handled =
                ActionBarHelper
                    .handleMenuItem(
                        this,
                        item);
            if (!handled)
                handled =
                    super
                        .onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onPause()
    {
        ActivityHooks.onActivityPause(this);

        super.onPause();

        // The WebView is paused after the activity itself. On platforms without a public
        // WebView.onPause this does nothing.
        invokeWebViewMethod("onPause");

        // getInstance depends on createInstance having run in onCreate. Stopping sync here pairs
        // with startSync in onResume.
        CookieSyncManager
            .getInstance()
            .stopSync();
    }

    @Override
    protected void onPrepareDialog(int id,
        Dialog dialog)
    {

        super.onPrepareDialog(id,
            dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();

        invokeWebViewMethod(
            "onResume");

        CookieSyncManager
            .getInstance()
            .startSync();

        ActivityHooks.onActivityResume(this);
    }

    @Override
    protected void onSaveInstanceState(
        Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView history used by the restoreState branch in onCreate.
        webView
            .saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityHooks.onActivityStart(this);
        ActionBarHelper
            .updateActionBar(getSupportActionBar(),
                themeId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityHooks.onActivityStop(this);
    }

    @Override
    public void onBackPressed() {
        ActivityHooks.onActivityBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Instruct the progress indicator to show. Does
     * nothing if the refresh menu item is not yet available.
     */
    protected final void showProgressIndicator() {
        // refreshItem is null until onCreateOptionsMenu runs. Callers that need the indicator
        // earlier set showProgress instead.
        if (refreshItem != null)
            refreshItem
                .setActionView(R.layout.actionbar_indeterminate_progress);
    }

    /**
     * Instruct the progress indicator to hide.
     */
    protected final void hideProgressIndicator() {
        if (refreshItem != null)
            refreshItem
                .setActionView(null);
    }
}
