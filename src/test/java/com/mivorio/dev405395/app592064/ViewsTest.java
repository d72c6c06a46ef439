/*
 * Robolectric tests for the app's view and utility classes, each building its own context,
 * activity or parcel and checking observable results. Private state is reached through a
 * reflective field reader, and full activities come from Activity000 run through setup.
 * BitmapUtils keeps its texture limits in static fields, so the test that depends on them resets
 * them first.
 */
package com.mivorio.dev405395.app592064;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * Uses getDeclaredField on the runtime class, which does not search superclasses, so inherited
     * fields throw NoSuchFieldException. An int field comes back boxed as Integer, which lets
     * assertEquals(500, ...) match by equals.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * setup runs the activity through its lifecycle, so its window and content view exist for the
     * tests that add or find views.
     */
    private static Activity start() {
        return Robolectric.buildActivity(Activity000.class).setup().get();
    }

    @Test
    public void slidingPanelTakesItsDurationFromXmlOrKeeps300() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The duration is supplied as the string "500", and the panel must parse it. Without the
        // attribute the expected value is 300.
        AttributeSet withDuration = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.animationDuration, "500").build();
        SlidingPanel panel = new SlidingPanel(context, withDuration);
        assertEquals(500, field(panel, "animationDuration"));
        assertTrue(field(panel, "fadeAnimation") instanceof AlphaAnimation);
        SlidingPanel plain = new SlidingPanel(context, Robolectric.buildAttributeSet().build());
        assertEquals(300, field(plain, "animationDuration"));
    }

    @Test
    public void savedStateRoundTripsThroughAParcel() {
        Parcel in = Parcel.obtain();
        // Writes the same layout SavedState reads back: the superclass state first, then the
        // open-state int.
        new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(in, 0);
        in.writeInt(1);
        // Rewinds the parcel so reading starts at the first written value instead of its end.
        in.setDataPosition(0);
        SlidingPanel.SavedState state = SlidingPanel.SavedState.CREATOR.createFromParcel(in);
        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        // A second write and read checks that openState, 1, survives a full round trip and not
        // just the first read.
        SlidingPanel.SavedState back = SlidingPanel.SavedState.CREATOR.createFromParcel(out);
        assertEquals(1, back.openState);
        assertEquals(2, SlidingPanel.SavedState.CREATOR.newArray(2).length);
    }

    @Test
    public void firstDrawAfterEnsureMaxTextureSizeFillsTheLimits() {
        // The static limits keep their values between calls, so they are zeroed here to make the
        // asserted values come from this draw.
        BitmapUtils.maxTextureWidth = 0;
        BitmapUtils.maxTextureHeight = 0;
        Activity activity = start();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The probe is appended after the existing children, so it is found at index before.
        int before = content.getChildCount();
        BitmapUtils.ensureMaxTextureSize(activity);
        View probe = content.getChildAt(before);
        assertTrue(probe instanceof MaxTextureSizeView);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Drawing the decor view draws the probe, which must copy the canvas's maximum bitmap size
        // into BitmapUtils and then detach itself, restoring the original child count.
        activity.getWindow().getDecorView().draw(canvas);
        assertEquals(canvas.getMaximumBitmapWidth(), BitmapUtils.maxTextureWidth);
        assertEquals(canvas.getMaximumBitmapHeight(), BitmapUtils.maxTextureHeight);
        assertTrue(BitmapUtils.maxTextureWidth > 0);
        assertNull(probe.getParent());
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void decodeSampledBitmapHalvesUntilTheImageFits() {
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(
                RuntimeEnvironment.getApplication().getResources(), R.drawable.icon_page, 20, 20);
        // The expected 12 depends on the size icon_page decodes to and on the sample size chosen
        // for a 20 by 20 target, so changing that drawable changes these numbers.
        assertEquals(12, bitmap.getWidth());
        assertEquals(12, bitmap.getHeight());
    }

    @Test
    public void shareProviderListsTargetsFollowsEligibilityAndStartsTheChosenOne() {
        Activity activity = start();
        ShareActionProvider provider = new ShareActionProvider(activity, "views_test_share.xml");
        ShareProviderBridge bridge = new ShareProviderBridge(provider);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        provider.setShareIntent(send);
        // Nothing in the package manager resolves the intent yet, so no share is visible.
        assertFalse(bridge.hasVisibleShare());

        for (String name : new String[] {"Mail", "Notes"}) {
            ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = name;
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.example.share";
            info.activityInfo.name = "com.example.share." + name;
            // Each target is registered for this exact intent. The label becomes the menu title,
            // and the class name identifies which target is started.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, info);
        }
        assertTrue(bridge.hasVisibleShare());

        SubMenu subMenu = new MenuBuilder(activity).addSubMenu("Share");
        provider.onPrepareSubMenu(subMenu);
        assertEquals(2, subMenu.size());
        assertEquals("Mail", subMenu.getItem(0).getTitle().toString());
        assertEquals("Notes", subMenu.getItem(1).getTitle().toString());

        // Item id 1 is expected to be Notes, the second target. Robolectric records the started
        // intent instead of launching it.
        assertTrue(subMenu.performIdentifierAction(1, 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.share.Notes", started.getComponent().getClassName());
        // The started intent must keep the share action while being pinned to the chosen
        // component.
        assertEquals(Intent.ACTION_SEND, started.getAction());
    }

    @Test
    public void layoutReplacerPutsTheLayoutAtTheReplacedIndex() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        View old = new View(context);
        parent.addView(new View(context));
        parent.addView(old);
        // With siblings on both sides of old, an insert at the wrong index or an append would
        // change the child at index 1.
        parent.addView(new View(context));
        View layout = LayoutReplacer.replaceWithLayout(old, R.layout.activity_000_row);
        assertSame(layout, parent.getChildAt(1));
        assertEquals(3, parent.getChildCount());
        // The replaced view must end up fully detached from its parent.
        assertNull(old.getParent());
    }

    @Test
    public void isSmallScreenAnswersByHeight() {
        Context context = RuntimeEnvironment.getApplication();
        // With these qualifiers, a height of 480dp counts as small and 800dp does not.
        RuntimeEnvironment.setQualifiers("w320dp-h480dp-mdpi");
        assertTrue(ScreenUtils.isSmallScreen(context));
        RuntimeEnvironment.setQualifiers("w480dp-h800dp-mdpi");
        assertFalse(ScreenUtils.isSmallScreen(context));
        // A null context yields false instead of an exception.
        assertFalse(ScreenUtils.isSmallScreen(null));
    }
}
