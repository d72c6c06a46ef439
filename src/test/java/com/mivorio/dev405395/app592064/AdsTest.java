/*
 * Robolectric tests of the ad plumbing. They cover the fallback index kept by AdNetworkManager,
 * the lifecycle calls a page passes to a network presenter, and when InterstitialHelperBase runs
 * its follow-up action under each ShowPolicy. They also cover how the launcher handles a
 * paused-playback broadcast. Private statics are read and swapped by reflection, and a test that
 * swaps one puts a value back so later tests in the same run do not inherit it.
 */
package com.mivorio.dev405395.app592064;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static int fallbackIndex() throws Exception {
        return (Integer) getStatic(AdNetworkManager.class, "currentFallbackIndex");
    }

    /**
     * Opens the launcher, taps the Facebook59389 row (found by its position in the class-name
     * array), then returns the launcher.
     */
    private static Activity000 tapFacebook() {
        Activity000 launcher = Robolectric.buildActivity(Activity000.class).setup().get();
        int position = java.util.Arrays.asList(launcher.getResources()
                .getStringArray(R.array.activity_000_classes)).indexOf("Facebook59389");
        launcher.getListView().performItemClick(null, position, position);
        return launcher;
    }

    /**
     * Building a page advances the fallback index by one, and a launcher tap sets it back to 0.
     * Robolectric only records the started screen, so the reset must come from the launcher's own
     * click path.
     */
    @Test
    public void openingAPageAttachesThePanelAndALaunchResetsIt() throws Exception {
        int before = fallbackIndex();
        Robolectric.buildActivity(Facebook59389.class).setup();
        assertEquals(before + 1, fallbackIndex());
        tapFacebook();
        assertEquals(0, fallbackIndex());
    }

    /**
     * A presenter that logs each lifecycle callback in the order it arrives.
     */
    static final class RecordingAd extends FirstNetworkAd {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onShow(Activity parent) { calls.add("show"); }

        @Override
        protected void onHide(Activity parent) { calls.add("hide"); }

        @Override
        protected void onDestroy(Activity parent) { calls.add("destroy"); }
    }

    @Test
    public void pageLifecycleReachesCreatedPresenters() throws Exception {
        RecordingAd ad = new RecordingAd();
        // Installs the recorder as firstNetwork so the page uses it; the finally block clears the
        // slot even if the assertion fails.
        setStatic(AdNetworkManager.class, "firstNetwork", ad);
        try {
            ActivityController<Facebook59389> page = Robolectric.buildActivity(Facebook59389.class).setup();
            page.pause().stop().destroy();
            // A full pause, stop and destroy must produce each callback exactly once, in this
            // order.
            assertEquals(java.util.Arrays.asList("show", "hide", "destroy"), ad.calls);
        } finally {
            setStatic(AdNetworkManager.class, "firstNetwork", null);
        }
    }

    static final class TestInterstitial extends InterstitialHelperBase {
        final ShowPolicy policy;
        final boolean ready;

        TestInterstitial(ShowPolicy policy, boolean ready) {
            this.policy = policy;
            this.ready = ready;
        }

        @Override
        protected ShowPolicy getDisplayPolicy() { return policy; }

        @Override
        protected boolean canShow(Activity activity) { return ready; }

        @Override
        protected boolean isLoaded() { return ready; }

        @Override
        protected boolean isReady() { return ready; }
    }

    /** Runs show, then onFailed, then onClosed, and tells after which of them the action had run. */
    private static String whenRun(ShowPolicy policy, boolean ready) {
        int[] runs = new int[1];
        TestInterstitial helper = new TestInterstitial(policy, ready);
        StringBuilder seen = new StringBuilder();
        assertEquals(ready, helper.show(() -> runs[0]++));
        seen.append(runs[0]);
        helper.onFailed();
        seen.append(runs[0]);
        helper.onClosed();
        seen.append(runs[0]);
        // Example: "011" means the action had not run after show, ran once after onFailed and was
        // still at once after onClosed. No digit above 1 means the action never runs twice.
        return seen.toString();
    }

    @Test
    public void showRunsTheActionAsEachPolicySays() {
        // When not ready, show returns false and runs the action at once, even under
        // RUN_ON_CLOSED.
        assertEquals("111", whenRun(ShowPolicy.RUN_ON_CLOSED, false));
        assertEquals("111", whenRun(ShowPolicy.RUN_BEFORE_SHOWING, true));
        assertEquals("111", whenRun(ShowPolicy.RUN_AFTER_SHOWING, true));
        // When ready, RUN_ON_CLOSED waits past a failure, RUN_ON_CLOSED_OR_FAILED acts on the
        // first of the two, and HANDLED_BY_SUBCLASS never runs the action here.
        assertEquals("001", whenRun(ShowPolicy.RUN_ON_CLOSED, true));
        assertEquals("011", whenRun(ShowPolicy.RUN_ON_CLOSED_OR_FAILED, true));
        assertEquals("000", whenRun(ShowPolicy.HANDLED_BY_SUBCLASS, true));
    }

    @Test
    public void pausedBroadcastStoresTheItemOnlyWhilePendingOnce() throws Exception {
        // Clears any interstitial that an earlier test left in ActivityHooks.
        setStatic(ActivityHooks.class, "interstitial", null);
        Activity000 launcher = tapFacebook();
        Intent paused = new Intent("").putExtra("", PlaybackState.Paused.name());
        AudioItem earlier = new AudioItem();

        InterstitialHelperBase.pendingAudio = earlier;
        InterstitialHelperBase.audioPending = false;
        launcher.sendBroadcast(paused);
        // Idling the main looper delivers the queued broadcast before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(earlier, InterstitialHelperBase.pendingAudio);

        InterstitialHelperBase.audioPending = true;
        launcher.sendBroadcast(paused);
        shadowOf(Looper.getMainLooper()).idle();
        // While pending, the flag is cleared, so the broadcast is acted on only once.
        assertFalse(InterstitialHelperBase.audioPending);
        // The item travels under the same hidden extra name as the state, so none is read here.
        assertNull(InterstitialHelperBase.pendingAudio);

        InterstitialHelperBase.pendingAudio = earlier;
        launcher.sendBroadcast(paused);
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is now false, so a third broadcast changes nothing; the receiver stays
        // registered with the application.
        assertSame(earlier, InterstitialHelperBase.pendingAudio);
        assertTrue(shadowOf(launcher.getApplication()).getRegisteredReceivers().size() > 0);
    }
}
