/*
 * Base for interstitial helpers that run a caller's action at a point set by the subclass's
 * ShowPolicy. show stores the action and runs it at once under RUN_BEFORE_SHOWING. It also runs it
 * right after the readiness check when the ad is not ready or the policy is RUN_AFTER_SHOWING.
 * Otherwise onClosed or onFailed run it later. runPendingAction clears the action after running
 * it, so one action runs at most once per show call, and the nested receiver updates static audio
 * fields shared by all helpers.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase
{
	static AudioServiceReceiver audioReceiver;
	static boolean audioPending;
	static AudioItem pendingAudio;
	static Context appContext;
    private Runnable pendingAction;
	boolean enabled = true;

    private void runPendingAction()
	{
		if (pendingAction != null)
		{
			pendingAction.run();
			pendingAction = null;
		}
	}
    
    protected abstract ShowPolicy getDisplayPolicy();
    protected abstract boolean canShow(Activity activity);
    protected abstract boolean isLoaded();
    protected abstract boolean isReady();
    
    protected void onAttach(Activity context)
    {
    }

    public final boolean show(Runnable pendingAction)
    {
        this.pendingAction = pendingAction;

		if (this.getDisplayPolicy() == ShowPolicy.RUN_BEFORE_SHOWING)
		{
	        runPendingAction();
	        ActivityHooks.notifyAdStateChanged();
		}

		// The result reports readiness only; under RUN_BEFORE_SHOWING the action has already run,
		// so the second runPendingAction finds nothing.
		boolean result = isReady();
        if (!result || this.getDisplayPolicy() == ShowPolicy.RUN_AFTER_SHOWING)
        {
        	runPendingAction();
        	ActivityHooks.notifyAdStateChanged();
        }
        return result;
	}

    protected final void onClosed() 
	{        
        if (getDisplayPolicy() == ShowPolicy.RUN_ON_CLOSED ||
        	getDisplayPolicy() == ShowPolicy.RUN_ON_CLOSED_OR_FAILED)
        {
        	runPendingAction();
        }
        ActivityHooks.notifyAdStateChanged();
    }

    protected final void onFailed() 
    {        
        if (getDisplayPolicy() == ShowPolicy.RUN_ON_CLOSED_OR_FAILED)
        {
        	runPendingAction();
        }
        ActivityHooks.notifyAdStateChanged();
    }

	public static class AudioServiceReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent != null)
			{
				String action = intent.getAction();
				if ("".equals(action))
				{
					String stateStr = intent.getStringExtra("");
					PlaybackState state = PlaybackState.valueOf(stateStr);
					switch (state)
					{
					case Paused:
						// A pending audio request takes the item from the intent when playback
						// pauses, and clearing the flag leaves later pauses without effect.
						if (audioPending)
						{
							pendingAudio = intent.getParcelableExtra("");
							audioPending = false;
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}
}
