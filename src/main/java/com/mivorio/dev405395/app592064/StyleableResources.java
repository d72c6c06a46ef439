package com.mivorio.dev405395.app592064;

/**
 * The attribute arrays of the app's own views, as aapt makes them.
 */
final class StyleableResources
{
	static final int[] SlidingPanel = R.styleable.SlidingPanel;
}
