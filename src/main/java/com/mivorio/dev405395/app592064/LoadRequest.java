package com.mivorio.dev405395.app592064;

/**
 * callback and iconIndex are filled in after construction.
 */
final class LoadRequest {

	public DrawableTarget callback;
	public int iconIndex;
	@SuppressWarnings("unused")
	final DrawableLoader loader;

	LoadRequest(DrawableLoader drawableLoader) {
		loader = drawableLoader;
	}
}
