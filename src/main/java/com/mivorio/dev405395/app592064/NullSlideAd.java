/*
 * Slide ad that never shows anything: it skips inflation, reports layout id 0, and both show and
 * bindView return false.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullSlideAd extends SlideAdBase {

	@Override
	protected final boolean shouldInflate() { return false; }

	@Override
	public final boolean show(Activity parent, ViewGroup supportLayout, SlideDirection direction) {
		return false;
	}

	@Override
	protected final int getLayoutResId() {
		return 0;
	}

	@Override
	protected final boolean bindView(Activity parent, View parentView) {
		return false;
	}
}
