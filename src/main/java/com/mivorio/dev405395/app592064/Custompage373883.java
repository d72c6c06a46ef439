/*
 * Shows one web page inside a themed ActionBarSherlock activity and reports its lifecycle to the
 * app-wide ActivityHooks. onCreate sets up the WebView (chrome and view clients, JavaScript,
 * storage, zoom, downloads) and then picks what to show: the bundled asset named by the
 * NAVIGATION_PAGE intent extra, the history saved by onSaveInstanceState, or the default URL from
 * a string resource. onPause and onResume pause or resume the WebView and cookie syncing together.
 * The refresh menu item reloads the page, and it can show a progress spinner once the menu exists.
 */
package com.mivorio.dev405395.app592064;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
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
 * The Custompage373883 Activity. This Activity displays a web page.
 */
public class Custompage373883 extends SherlockActivity  {

    /**
     * -1 means no theme has been chosen yet; onCreate fills it from ActionBarHelper.getThemeId,
     * and onStart passes it to updateActionBar.
     */
    int themeStyle = -1;

	/**
	 * Static, so every Custompage373883 instance in the process shares this one setting object.
	 */
	private static HomeAsUpSetting homeAsUpSetting = new HomeAsUpSetting();

	private int pageIndex = -1;
	boolean enabled = true;
	/**
	 * Lets progress be requested before the menu exists; onCreateOptionsMenu checks it as soon as
	 * it has found the refresh item.
	 */
	boolean progressPending = false;

	boolean geolocationEnabled = false;

    /**
     * Drives all four zoom and viewport settings in onCreate at once.
     */
    private boolean zoomEnabled = true;

    WebView webView;

	/**
	 * Stays null until onCreateOptionsMenu runs, which is why showProgress and hideProgress check
	 * it first.
	 */
	private MenuItem refreshItem;

	// Calls a no-argument WebView method by name, ignoring any failure
	private void invokeWebViewMethod( String methodName ) {
		if( webView != null ) {
			try {
				// getMethod finds only public methods, including inherited ones; if the name is
				// absent, the exception is swallowed and the call does nothing.
				Method method = WebView.class.getMethod( methodName );
				method.invoke( webView );
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Puts the indeterminate progress layout in place of the refresh icon; hideProgress passes
	 * null to bring the plain icon back.
	 */
	protected final void showProgress() {
		if( refreshItem != null )
			refreshItem.setActionView( R.layout.actionbar_indeterminate_progress );
	}

	protected final void hideProgress() {
		if( refreshItem != null )
			refreshItem.setActionView( null );
	}

    @Override
    public void onBackPressed() {
        // The app-wide hook runs before the platform default, which finishes the activity.
        ActivityHooks.onActivityBackPressed(this);

        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
  	   super.onCreate(savedInstanceState);

  	   setContentView(R.layout.custompage373883);

      // Because -1 is the unset marker, a theme that is already set is kept rather than looked up
      // again.
      if( themeStyle == -1 )	{
              themeStyle = ActionBarHelper.getThemeId(this);
      }

      final ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {

          // The shared setting decides whether the home icon acts as Up for this screen, and the
          // result goes straight to setupNavigation.
          boolean isHome = homeAsUpSetting.shouldUseHomeAsUp( this,"list" );
          ActionBarHelper.setupNavigation(actionBar, false, isHome);

          ActionBarHelper.applyTheme(this, actionBar, themeStyle);
      }


      // onResume and onPause call CookieSyncManager.getInstance, which needs this instance, so it
      // must be created before the first onResume.
      CookieSyncManager.createInstance(this);

      webView = (WebView) findViewById(R.id.webView1);

      webView.setWebChromeClient(new Custompage373883ChromeClient(this));

      // geolocationEnabled starts as false, so geolocation stays off unless the field is set
      // before this line runs.
      if( geolocationEnabled )
      	webView.getSettings().setGeolocationEnabled(true);

      webView.setWebViewClient(new Custompage373883ViewClient(this));

      //start JavaScript
      webView.getSettings().setJavaScriptEnabled(true);



          webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

          webView.getSettings().setLightTouchEnabled(true);

      webView.getSettings().setDatabaseEnabled(true);
      // Builds /data/data/<package>/databases/ from the package name at runtime.
      String databasePath = "/data/data/" + getPackageName() + "/databases/";
      webView.getSettings().setDatabasePath(databasePath);

      webView.getSettings().setDomStorageEnabled(true);


      // The plugin state is set only above API level 7 (ECLAIR_MR1); older releases skip the call.
      if( Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
              webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);
      }


          //Zoom Buttons
          webView.getSettings().setBuiltInZoomControls(zoomEnabled);
          webView.getSettings().setSupportZoom(zoomEnabled);
          // When zoomEnabled is true, overview mode and a wide viewport together make pages load
          // zoomed out to their full width.
          webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
          webView.getSettings().setUseWideViewPort(zoomEnabled);


          // Content the WebView hands off as a download goes to DownloadHandler, which is given
          // this activity.
          webView.setDownloadListener(new DownloadHandler(this));

	   // getStringExtra returns null when the extra is missing, which is why the test below checks
	   // for null as well as for an empty string.
	   String pageHTML = "";

	   Intent intent = getIntent();
	   if( intent != null )
		   pageHTML = intent.getStringExtra("com.mivorio.dev405395.app592064.NAVIGATION_PAGE");


       if( pageHTML != null && !pageHTML.equals("") && savedInstanceState == null
           && !Uri.parse("file:///android_asset/Custompage373883" + pageHTML).getPathSegments().contains("..") )	{
          String html = "file:///android_asset/Custompage373883" + pageHTML;

          webView.loadUrl(html);
      } else if( savedInstanceState != null ) {
          // Saved history wins over a navigation extra, so a recreated page opened with an extra
          // keeps the pages followed since.
          webView.restoreState(savedInstanceState);
      } else {
          // Reached on a fresh start when there is no usable extra.
          webView.loadUrl(getString(R.string.Custompage373883_webview_content));
      }


          // The content layout is handed to ActivityHooks only after the WebView is fully set up,
          // with no slide direction.
          LinearLayout layout = (LinearLayout)findViewById(R.id.contentLayout);
          ActivityHooks.setupContentLayout(this, layout, SlideDirection.NONE);
  	   AnalyticsTracker.track(this);
    }


    /**
     * Dialog id 0 is built by DialogFactory; any other id falls back to the platform default.
     */
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;

    	switch (id) {
    	case 0:
          dialog = DialogFactory.createDialog(this);
    	        break;
    	default:
    		dialog = super.onCreateDialog(id);
    	}

      return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addCommonMenuItems(inflater, menu);

        // Kept so that showProgress and hideProgress can swap its action view later; a spinner
        // requested earlier through progressPending is applied now.
        refreshItem = menu.findItem( R.id.refresh );

        if( progressPending )
            showProgress();

        return super.onCreateOptionsMenu(menu);
    }
	
   @Override
   protected void onDestroy()  {
	  ActivityHooks.onActivityDestroy(this);

	  super.onDestroy();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Back first steps through the WebView history; returning true without calling super uses up
      // the key, so the activity is not left while earlier pages remain.
      if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
         webView.goBack();
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        // Starts as true, so refresh counts as handled even when webView is null.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.refresh: {
                if( webView != null )
                    webView.reload();
            } break;
            default:
                // Items that ActionBarHelper does not handle go to the superclass, and its result
                // is returned.
                if( !ActionBarHelper.handleMenuItem( this, item ) ) {

                    handled = super.onOptionsItemSelected(item);
                }
                break;
        }
        return handled;
    }

    @Override
    protected void onPause() {
	  ActivityHooks.onActivityPause(this);

	  super.onPause();

      invokeWebViewMethod("onPause");

      // Stops cookie syncing while the activity is paused; onResume starts it again.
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


      // Unlike onPause, this hook runs last, after the WebView and cookie syncing have resumed.
      ActivityHooks.onActivityResume(this);
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // This is the history that onCreate restores when the activity is recreated.
      webView.saveState(outState);
   }

   @Override
   protected void onStart() {
		super.onStart();
      ActivityHooks.onActivityStart(this);

      final ActionBar actionBar = getSupportActionBar();
      // Applies the theme chosen in onCreate again each time the activity becomes visible.
      ActionBarHelper.updateActionBar( actionBar, themeStyle);

	}

	@Override
	protected void onStop() {
		super.onStop();
      ActivityHooks.onActivityStop(this);


	}
}
