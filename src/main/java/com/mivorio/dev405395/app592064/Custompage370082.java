/*
 * Shows one embedded browser page in an ActionBarSherlock screen whose bar theme and navigation
 * are set up through ActionBarHelper. onCreate gives the WebView this page's chrome and view
 * clients and a download listener, then chooses the first page: an asset under the
 * Custompage370082 folder named by the navigation extra, restored browser state, or a URL from a
 * string resource. Lifecycle callbacks report to ActivityHooks and pause or resume both the
 * WebView and cookie syncing. The menu's refresh item reloads the page and can show a spinner.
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

/**
 * Activity that shows a single WebView page. The page comes from saved WebView state, else from
 * the navigation extra, else from a string resource.
 */
public class Custompage370082 extends SherlockActivity {
    /**
     * Webview.
     */
    WebView webView;

    /**
     * Restore ability.
     */
    boolean restoreEnabled = true;

    /**
     * Loading indicator.
     */
    boolean loadingIndicator = false;

    /**
     * Geolocation enabled.
     */
    boolean geolocationEnabled = false;

    /**
     * Zoom enabled.
     */
    private boolean zoomEnabled = true;

    // Invokes a no-argument WebView method by name, if it exists
    private void invokeWebViewMethod(final String name) {
        // Does nothing until onCreate has found the WebView. The name is looked up among WebView's
        // public methods, so a name missing on the running platform throws NoSuchMethodException.
        // That exception, access errors and anything the invoked method throws are all swallowed.
        if (webView != null) {
            try {
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // Method not available; ignore
            }
        }
    }

    // Returns true if the path of the given URL contains a parent-directory segment
    private static boolean hasParentSegment(final String url) {
        // Uri.getPath returns the decoded path, so a percent-encoded dot pair is compared as a
        // plain "..".
        final String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    // Progress handling
    private MenuItem refreshItem;

    /**
     * Swaps the refresh item's view for an indeterminate progress layout. This is a no-op until
     * onCreateOptionsMenu has stored refreshItem.
     */
    protected final void showRefreshProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideRefreshProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    /**
     * Static, so every instance of this activity shares one setting object.
     */
    private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();

    @Override
    public void onBackPressed() {
        // Hooks run before super, because super.onBackPressed finishes the activity by default.
        ActivityHooks.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage370082);
        // themeId starts at -1, so the helper is asked once per instance, and onStart reuses the
        // value.
        if (themeId == -1) {
            themeId = ActionBarHelper.getThemeId(this);
        }
        {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                ActionBarHelper.setupNavigation(actionBar, false, homeAsUpSetting.shouldUseHomeAsUp(this, "list"));
                ActionBarHelper.applyTheme(this, actionBar, themeId);
            }
        }

		// Must run before the CookieSyncManager.getInstance calls in onPause and onResume, which
		// throw IllegalStateException if no instance exists.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Custompage370082WebChromeClient(this));
        // With the field's initial value of false this is skipped.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
		webView.setWebViewClient(new Custompage370082WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Local databases go under the app's own data folder, built from the package name.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// setPluginState exists only from API 8, so older devices skip the call.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		// All four zoom and viewport settings follow the one flag, so turning zoom off also drops
		// wide viewport and overview scaling.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new DownloadHandler(this));

        // The empty default covers a null intent. getStringExtra returns null when the extra is
        // absent, hence the null check below.
        String url = "";

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");
        }

        if (url != null && !url.equals("") && savedInstanceState == null
                && !hasParentSegment("file:///android_asset/Custompage370082" + url)) {
            url = "file:///android_asset/Custompage370082" + url;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			// Also reached when the extra is missing, empty or rejected.
			webView.loadUrl(getString(R.string.Custompage370082_webview_content));
		}

        ActivityHooks.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), SlideDirection.NONE);

		AnalyticsTracker.track(this);
	}

	@Override
	protected void onPause() {
        // Hooks see the pause before the framework does. The WebView and cookie sync are paused
        // after super.
        ActivityHooks.onActivityPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
        // Reverses onPause: super first, then the WebView and cookie sync, and the hooks are told
        // last.
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityHooks.onActivityResume(this);
	}

	@Override
	protected void onDestroy() {
        ActivityHooks.onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityHooks.onActivityStart(this);
        // Uses the theme resolved in onCreate, which runs before onStart.
        ActionBarHelper.updateActionBar(getSupportActionBar(), themeId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityHooks.onActivityStop(this);
    }

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView writes its history into the bundle that onCreate later receives and passes
        // to restoreState.
        webView.saveState(outState);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back first steps through page history. Only when there is none does the key go to
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
		}
        return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addCommonMenuItems(inflater, menu);
        // Stored so the progress methods can swap this item's view later. It is null if the menu
        // has no refresh item.
        refreshItem = menu.findItem(R.id.refresh);
        // Reapplies the spinner when the menu is rebuilt while a load is flagged.
        if (loadingIndicator) {
            showRefreshProgress();
        }
            return super.onCreateOptionsMenu(menu);
	}

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Stays true unless the item is not refresh and neither the helper nor super claims it.
        boolean processed = true;
        final int itemId = item.getItemId();
        switch (itemId) {
            case R.id.refresh:
                if (webView != null) {
                    // Reload repeats the current page. Nothing happens if the WebView is not yet
                    // set.
                    webView.reload();
                }
                break;
            default:
                if (!ActionBarHelper.handleMenuItem(this, item)) {
                    if (!super.onOptionsItemSelected(item)) {
                        processed = false;
                    }
                }
                break;
        }
        return processed;
    }

    int themeId = -1;

    @Override
    protected Dialog onCreateDialog(final int id) {
        switch (id) {
        // Only id 0 builds a dialog here. Any other id gets the framework default.
        case 0:
            return DialogFactory.createDialog(this);
        }
        return super.onCreateDialog(id);
    }

    private int pendingIndex = -1;

    @Override
    protected void onPrepareDialog(final int id, final Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }
}
