/*
 * Robolectric tests of the Activity000 launcher list. They check its entry count, a row's title,
 * icon and background, the icon loader's hold on its icon array, and what a tap or an unknown
 * class name starts.
 */
package com.mivorio.dev405395.app592064;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private Activity000 start() {
        return Robolectric.buildActivity(Activity000.class).setup().get();
    }

    /**
     * Throws with the class name when no row has it, so a renamed entry fails here rather than
     * tapping a wrong row.
     */
    private static int indexOf(Activity000 launcher, String className) {
        String[] names = launcher.getResources().getStringArray(R.array.activity_000_classes);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(className)) return i;
        }
        throw new AssertionError(className);
    }

    private static void tap(Activity000 launcher, int position) {
        ListView list = launcher.getListView();
        // A null view with an id equal to the position drives the list's item-click listener as a
        // real tap would.
        list.performItemClick(null, position, position);
    }

    @Test
    public void listsEveryEntryWithItsIconAndRowBackground() throws Exception {
        Activity000 launcher = start();
        ListAdapter adapter = launcher.getListAdapter();
        // There are 56 rows, and row 52 is the Facebook entry.
        assertEquals(56, adapter.getCount());
        ListView list = launcher.getListView();
        android.view.View row = adapter.getView(52, null, list);
        assertEquals("Facebook", ((TextView) row.findViewById(R.id.title)).getText().toString());
        ImageView icon = (ImageView) row.findViewById(R.id.icon);
        // The icon arrives later. This loop polls up to 100 times, 20 ms apart (about two
        // seconds), idling the main looper each time so a posted result can land.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Drawable drawable = icon.getDrawable();
        assertNotNull(drawable);
        // The loaded drawable must report an intrinsic width of 48, and the icon's tag must be
        // null after the load.
        assertEquals(48, drawable.getIntrinsicWidth());
        assertNull(icon.getTag());
        assertEquals(R.drawable.dash_list_selector_holo_light_000,
                shadowOf(row.getBackground()).getCreatedFromResId());
    }

    @Test
    public void iconArrayStaysWhileTheLoaderLives() {
        Activity000 launcher = start();
        DrawableLoader loader = new DrawableLoader(new LruDrawableCache(launcher), launcher);
        // System.gc is only a request, so this shows the array surviving a collection only when
        // one actually runs.
        System.gc();
        assertNotNull(loader.iconsRef.get());
    }

    @Test
    public void tapOnAnActivityEntryStartsThatScreen() {
        Activity000 launcher = start();
        tap(launcher, indexOf(launcher, "Facebook59389"));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Facebook59389.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void unknownClassNameDoesNothing() {
        Activity000 launcher = start();
        // An unmatched class name starts nothing and does not throw.
        ActivityLauncher.launchByName(launcher, "NoSuchScreen", "None");
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
