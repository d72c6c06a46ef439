package com.mivorio.dev405395.app592064;

/** Maps player states to switch case indexes. **/
final class PlayerStateSwitchMap
{
	/**
	 * Indexed by PlaybackState ordinal. 0 means no case, and values 1 to 4 must match the case
	 * labels of switches reading it.
	 */
	static final int[] caseIndexByOrdinal = new int[PlaybackState.values().length];
	
	static
	{
		// NoSuchFieldError is swallowed so a missing constant leaves its slot at 0 rather than
		// failing class initialisation.
		try {
			caseIndexByOrdinal[PlaybackState.Preparing.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			caseIndexByOrdinal[PlaybackState.Stopped.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			caseIndexByOrdinal[PlaybackState.Playing.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			caseIndexByOrdinal[PlaybackState.Paused.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
