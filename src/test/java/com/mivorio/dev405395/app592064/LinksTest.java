/*
 * Robolectric tests of the launcher's link entries and the store helpers. Website rows view their
 * URLs, and the market row prefers the market link only when an installed activity takes it. About
 * shows the app's name and version and opens its link.
 */
package com.mivorio.dev405395.app592064;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /**
     * The market-scheme link and the web store link for this app's package; the market entry must
     * start one or the other.
     */
    private static final String MARKET = "market://details?id=com.mivorio.dev405395.app592064";
    private static final String PLAY =
            "http://play.google.com/store/apps/details?id=com.mivorio.dev405395.app592064";

    /** Starts the launcher, taps the entry of that class and returns the Intent it started. */
    private static Intent tap(String className) {
        // Uses a fresh launcher per call, so getNextStartedActivity returns the intent from this
        // tap alone.
        Activity000 launcher = Robolectric.buildActivity(Activity000.class).setup().get();
        String[] names = launcher.getResources().getStringArray(R.array.activity_000_classes);
        int i = Arrays.asList(names).indexOf(className);
        launcher.getListView().performItemClick(null, i, i);
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static void assertViews(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    @Test
    public void websiteEntriesViewTheirUrls() {
        assertViews("http://localhost/374849", tap("Website374849"));
        assertViews("http://localhost/376602", tap("Website376602"));
    }

    @Test
    public void marketEntryViewsTheMarketLinkOrTheWebStoreWhenNoAppTakesIt() {
        // With nothing registered for the market link, the entry falls back to the web store URL.
        assertViews(PLAY, tap("Market98292"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "store.Main";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "store";
        // Registering an activity for ACTION_VIEW on the market URI makes the market link
        // resolvable, so the next tap uses it. The registration lasts for the rest of this test's
        // application.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET)), store);
        assertViews(MARKET, tap("Market98292"));
    }

    @Test
    public void storeIsGooglePlay() {
        // The build detects GOOGLE_PLAY, so neither isAmazonStore nor isAlternateMarket holds.
        assertEquals(AppStore.GOOGLE_PLAY, AppStore.detectStore());
        assertFalse(MarketUtils.isAmazonStore());
        assertFalse(MarketUtils.isAlternateMarket());
    }

    @Test
    public void appIdAndAlternateStoreLinkComeFromADetailsLink() {
        // Only a details?id= link yields an id (a.b here); other forms give an empty string.
        // resolveMarketUrl builds its alternate-store link from that id in the same way.
        assertEquals("a.b", MarketUtils.getAmazonAppId("details?id=a.b"));
        assertEquals("", MarketUtils.getAmazonAppId("developer?id=a.b"));
        assertEquals("samsungapps://ProductDetail/a.b", MarketUtils.resolveMarketUrl(null, "details?id=a.b"));
        assertEquals("", MarketUtils.resolveMarketUrl(null, "developer?id=a.b"));
    }

    @Test
    public void aboutShowsNameAndVersionAndItsLinkOpens() {
        About53377 about = Robolectric.buildActivity(About53377.class).setup().get();
        assertEquals("App 592064", ((TextView) about.findViewById(R.id.aboutName)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
        // Clicking the link view starts an ACTION_VIEW intent for the site root.
        about.findViewById(R.id.aboutLink).performClick();
        assertViews("http://localhost/", shadowOf(about).getNextStartedActivity());
    }
}
