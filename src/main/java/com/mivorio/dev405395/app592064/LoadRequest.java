package com.mivorio.dev405395.app592064;

/**
 * callback and iconIndex are filled in after construction. The byte argument is ignored.
 */
final class LoadRequest {

	public DrawableTarget callback;
	public int iconIndex;
	@SuppressWarnings("unused")
	final DrawableLoader loader;

	private LoadRequest(DrawableLoader drawableLoader) {
		loader = drawableLoader;
	}

	LoadRequest(DrawableLoader drawableLoader, byte b) {
		this(drawableLoader);
	}
}
