package com.mivorio.dev405395.app592064;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Watches playback broadcasts and captures the pending audio item once playback is paused.
 */
public class InterstitialHelperBase$AudioServiceReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (intent != null)
    {
      String action = intent.getAction();
      String msg = "AudioServiceReceiver onReceive(): " + action;
      if ("".equals(action))
      {
        String stateStr = intent.getStringExtra("");
        msg = "AudioServiceReceiver onReceive(): " + stateStr;
        // valueOf throws if the extra is missing or is not a PlaybackState name.
        PlaybackState state = PlaybackState.valueOf(stateStr);
        switch (state)
        {
        case Paused:
          if (InterstitialHelperBase.audioPending)
          {
            InterstitialHelperBase.pendingAudio = ((AudioItem)intent.getParcelableExtra(""));
            // Cleared so that only the first pause after a request is captured.
            InterstitialHelperBase.audioPending = false;
          }
          break;
        default:
          break;
        }
      }
    }
  }
}
