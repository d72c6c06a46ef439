/*
 * Static bridge between the screens and the ad classes. One AdNetworkManager, shared by all
 * screens, is attached to each screen's content layout. The screens report their start, stop and
 * destroy through this class, which passes them to AdNetworkManager; pause, resume and back
 * presses do nothing here. start creates the interstitial helper on its first call and registers
 * an audio receiver with the application context, then hands every launch request to that helper.
 * notifyAdStateChanged makes sure the networks are loaded before the shared manager refreshes.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.widget.LinearLayout;

/**
 * Joins the screens to the ad code: each screen's content layout to the app's one
 * AdNetworkManager, its lifecycle to the presenters, and each launch to the interstitial.
 */
public final class ActivityHooks
{
	/**
	 * Created once per process and shared by every screen that calls setupContentLayout.
	 */
	private static final AdNetworkManager adNetworkManager = new AdNetworkManager();
	private static InterstitialHelperBase interstitial;

	public static void setupContentLayout(Activity activity, LinearLayout contentLayout, SlideDirection direction)
	{
		adNetworkManager.attach(activity, contentLayout);
	}

	public static void onActivityStart(Activity activity)
	{
		AdNetworkManager.dispatchActivityStart(activity);
	}

	public static void onActivityStop(Activity activity)
	{
		AdNetworkManager.dispatchActivityStop(activity);
	}

	public static void onActivityPause(Activity activity)
	{
	}

	public static void onActivityResume(Activity activity)
	{
	}

	public static void onActivityDestroy(Activity activity)
	{
		AdNetworkManager.dispatchActivityDestroy(activity);
	}

	public static void onActivityBackPressed(Activity activity)
	{
	}

	static void prepare()
	{
		AdNetworkManager.ensureNetworksInitialized();
	}

	/**
	 * Shows the interstitial before the launch; its ShowPolicy decides when the launch runs.
	 */
	static void start(Activity activity, IntentLaunchRequest request)
	{
		// Runs on the first launch only; the context and receiver go into static fields of
		// InterstitialHelperBase, so they outlive the activity that made the first launch.
		if (interstitial == null)
		{
			interstitial = new NullInterstitialHelper();
			// The application context is stored, not the activity, so the registration is not
			// bound to one screen's lifetime.
			InterstitialHelperBase.appContext = activity.getApplicationContext();
			InterstitialHelperBase.audioReceiver = new InterstitialHelperBase.AudioServiceReceiver();
			// RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this
			// receiver.
			InterstitialHelperBase.appContext.registerReceiver(InterstitialHelperBase.audioReceiver,
					new IntentFilter(""), Context.RECEIVER_NOT_EXPORTED);
		}
		interstitial.show(request);
	}

	static void notifyAdStateChanged()
	{
		// Loading comes first so that refresh works with loaded networks.
		AdNetworkManager.ensureNetworksLoaded();
		adNetworkManager.refresh();
	}
}
