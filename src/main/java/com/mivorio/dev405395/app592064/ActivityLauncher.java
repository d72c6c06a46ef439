/*
 * Starts app screens by class. launch passes a given Intent through ActivityHooks. launchByName
 * resolves a class name inside the app's package and either starts it as an Activity or runs its
 * runIntent methods.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

    @SuppressWarnings("unused")
    public static void launch(Activity activity, Intent intent) {
        ActivityHooks.prepare();
        ActivityHooks.start(activity, new IntentLaunchRequest(activity, intent));
    }

    public static void launchByName(Activity parent, String className, String title) {

        // Prefixes the app package name, so package "p" and className "Main" give "p.Main";
        // className must be relative to that package.
        String longName = parent.getPackageName() + "." + className;

        try {
            Class<?> clazz = Class.forName(longName);

            if (Activity.class.isAssignableFrom(clazz)) {
                Intent intent = new Intent(parent, clazz);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityHooks.prepare();
                ActivityHooks.start(parent, new IntentLaunchRequest(parent, intent));
            } else {
                // Non-Activity classes need an accessible no-argument constructor; failures to
                // create one reach the last catch and are ignored.
                Object object = clazz.newInstance();
                for (Method method : clazz.getDeclaredMethods()) {
                    if (method.getName().equals("runIntent")) {
                        try {
                            // Every declared method named runIntent is invoked with parent as its
                            // only argument. Exceptions thrown inside it are swallowed, while an
                            // IllegalAccessException leaves the loop through the outer catch.
                            method.invoke(object, parent);
                        } catch (InvocationTargetException ignored) {
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            String message = "Unknown class '" + longName + "' for '" + title + "' activity.";
            Log.e("ActivityLauncher", message);
        } catch (InstantiationException | IllegalAccessException ignored) {
        }
    }
}
