/*
 * Starts the app's launcher activity the way the system would, by resolving the MAIN/LAUNCHER
 * intent within the app's own package and running it through Robolectric's lifecycle, then prints
 * the activity title and each list row's title.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app as Android does, under Robolectric, and prints what its launcher
 * shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Returns null when the package declares no launcher activity, and the next line then
        // throws; asSubclass fails if the resolved class is not an Activity.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // Passing the same intent gives the activity the launch intent it would receive from the
        // home screen.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();

        System.out.println("Started " + type.getSimpleName() + ": " + activity.getTitle());
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh with a null convertView and must hold a TextView with id
            // title.
            TextView title = (TextView) adapter.getView(i, null, list).findViewById(R.id.title);
            System.out.println("  " + (i + 1) + ". " + title.getText());
        }
    }
}
