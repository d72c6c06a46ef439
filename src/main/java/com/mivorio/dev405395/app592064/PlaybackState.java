/*
 * Four playback states: stopped, preparing, playing and paused.
 */
package com.mivorio.dev405395.app592064;

enum PlaybackState {
    Stopped, Preparing, Playing, Paused
}
