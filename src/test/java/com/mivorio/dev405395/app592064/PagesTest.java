/*
 * Robolectric tests run against every web page screen, using launch intents taken from launcher
 * taps. They check what each screen loads at first or for a named navigation page, how recreation
 * restores state, and how the refresh spinner follows a load. They also cover back, downloads,
 * home, About and dialogs. The helpers build a screen from the class name in its intent and reach
 * its WebView through the shadow of R.id.webView1.
 */
package com.mivorio.dev405395.app592064;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web page screens, each opened from the launcher as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Must match the extra name the pages read; a page named here is resolved inside that page's
     * asset folder.
     */
    static final String NAVIGATION_PAGE = "com.mivorio.dev405395.app592064.NAVIGATION_PAGE";

    /** The launch intents of the launcher's web page entries, taken from taps on its rows. */
    private static List<Intent> pageLaunches() {
        // Tapping real rows keeps whatever extras the launcher adds; rows are picked by class
        // name, either the Custompage prefix or Facebook59389.
        Activity000 launcher = Robolectric.buildActivity(Activity000.class).setup().get();
        List<Intent> launches = new ArrayList<>();
        String[] names = launcher.getResources().getStringArray(R.array.activity_000_classes);
        for (int i = 0; i < names.length; i++) {
            if (names[i].startsWith("Custompage") || names[i].equals("Facebook59389")) {
                launcher.getListView().performItemClick(null, i, i);
                launches.add(shadowOf(launcher).getNextStartedActivity());
            }
        }
        return launches;
    }

    private static Intent launch(String className) {
        for (Intent intent : pageLaunches()) {
            // Matching on a dot plus the simple name avoids hitting a class whose name merely ends
            // the same way.
            if (intent.getComponent().getClassName().endsWith("." + className)) return intent;
        }
        throw new AssertionError(className);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<SherlockActivity> build(Intent intent) throws Exception {
        // The cast is unchecked because the class is known only at run time, so each page class
        // must extend SherlockActivity.
        Class<SherlockActivity> type = (Class<SherlockActivity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent);
    }

    private static ShadowWebView web(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView1));
    }

    private static String content(Activity page) {
        String name = page.getClass().getSimpleName();
        // Reads the string resource named <SimpleName>_webview_content. getIdentifier gives 0 for
        // a missing name, and getString then throws, which fails the test.
        return page.getString(page.getResources().getIdentifier(name + "_webview_content", "string", page.getPackageName()));
    }

    @Test
    public void everyPageShowsItsContentAndItsNavigationPage() throws Exception {
        List<Intent> launches = pageLaunches();
        // There are 53 page entries out of the launcher's 56 rows.
        assertEquals(53, launches.size());
        for (Intent intent : launches) {
            Activity page = build(intent).setup().get();
            String name = page.getClass().getSimpleName();
            assertEquals(name, content(page), web(page).getLastLoadedUrl());
            assertTrue(name, content(page).startsWith("file:///android_asset/" + name + "/"));

            Intent toPage = new Intent(intent).putExtra(NAVIGATION_PAGE, "/more.html");
            page = build(toPage).setup().get();
            assertEquals(name, "file:///android_asset/" + name + "/more.html", web(page).getLastLoadedUrl());

            // Paths that climb out of the folder, plain or percent-encoded, are refused, and the
            // start page loads instead.
            for (String outside : Arrays.asList("/../x.html", "/%2E%2E/x.html")) {
                page = build(new Intent(intent).putExtra(NAVIGATION_PAGE, outside)).setup().get();
                assertEquals(name + outside, content(page), web(page).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void savedStateIsRestoredWhenNoPageIsNamed() throws Exception {
        Intent intent = launch("Facebook59389");
        ActivityController<SherlockActivity> first = build(intent).setup();
        Bundle state = new Bundle();
        first.saveInstanceState(state);
        // With saved state and no named page, no URL is loaded at all, so the page comes back from
        // the state rather than from the content string.
        Activity page = build(intent).setup(state).get();
        assertNull(web(page).getLastLoadedUrl());
    }

    @Test
    public void everyPageKeepsItsHistoryAndViewStateWhenRecreated() throws Exception {
        for (Intent launch : pageLaunches()) {
            Intent intent = new Intent(launch).putExtra(NAVIGATION_PAGE, "/more.html");
            ActivityController<SherlockActivity> first = build(intent).setup();
            String name = first.get().getClass().getSimpleName();
            String followed = "file:///android_asset/" + name + "/index.html";
            // A page followed after launch, so restored history can be told apart from the named
            // /more.html.
            web(first.get()).pushEntryToHistory(followed);
            Bundle state = new Bundle();
            // A full teardown as the system does it, with state saved between pause and stop.
            first.pause().saveInstanceState(state).stop().destroy();
            // Saved view state must be present under the framework's view hierarchy key.
            assertNotNull(name, state.getBundle("android:viewHierarchyState"));

            Activity page = build(intent).setup(state).get();
            // Restored history wins: the last loaded URL is the followed entry, not the named
            // page.
            assertEquals(name, followed, web(page).getLastLoadedUrl());
        }
    }

    @Test
    public void everyPageRefreshesAndItsSpinnerFollowsTheLoad() throws Exception {
        for (Intent intent : pageLaunches()) {
            SherlockActivity page = build(intent).setup().get();
            String name = page.getClass().getSimpleName();
            WebView webView = (WebView) page.findViewById(R.id.webView1);
            ShadowWebView web = shadowOf(webView);
            // The load begins before the menu exists; the menu then shows the spinner.
            web.getWebViewClient().onPageStarted(webView, "file:///x", null);
            // Both client callbacks are fed in the order of a real load: start and progress 10,
            // then finish and progress 100.
            web.getWebChromeClient().onProgressChanged(webView, 10);
            MenuBuilder menu = new MenuBuilder(page);
            page.onCreateOptionsMenu(menu);
            MenuItem refresh = menu.findItem(R.id.refresh);
            // While loading, the refresh item carries an action view, the spinner. It is removed
            // once the load ends and comes back when a new load starts.
            assertNotNull(name, refresh.getActionView());
            web.getWebViewClient().onPageFinished(webView, "file:///x");
            web.getWebChromeClient().onProgressChanged(webView, 100);
            assertNull(name, refresh.getActionView());
            web.getWebViewClient().onPageStarted(webView, "file:///x", null);
            web.getWebChromeClient().onProgressChanged(webView, 10);
            assertNotNull(name, refresh.getActionView());

            // Selecting refresh must reload exactly once.
            page.onOptionsItemSelected(refresh);
            assertEquals(name, 1, web.getReloadInvocations());
        }
    }

    @Test
    public void backWalksThePageHistoryFirst() throws Exception {
        SherlockActivity page = build(launch("Facebook59389")).setup().get();
        ShadowWebView web = web(page);
        // With history to go back to, the back key calls goBack once and the screen keeps running.
        web.setCanGoBack(true);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    @Test
    public void downloadsHomeAboutAndDialog() throws Exception {
        SherlockActivity page = build(launch("Facebook59389")).setup().get();
        // A download hands its URL to ACTION_VIEW. Each getNextStartedActivity call takes the next
        // intent off the queue, so the three checks below each see their own intent.
        web(page).getDownloadListener().onDownloadStart("http://localhost/file.pdf", "", "", "application/pdf", 1);
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/file.pdf", view.getDataString());

        // The home item, android.R.id.home, starts the launcher.
        page.onOptionsItemSelected(new ActionMenuItem(page, 0, android.R.id.home, 0, 0, "Home"));
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(Activity000.class.getName(), home.getComponent().getClassName());

        MenuBuilder menu = new MenuBuilder(page);
        page.onCreateOptionsMenu(menu);
        page.onOptionsItemSelected(menu.findItem(R.id.about));
        assertEquals(About53377.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // showDialog(0) must create and show a dialog.
        page.showDialog(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
