/*
 * Runnable that, when run, starts an animation on a weakly held view. It does nothing if the view
 * was collected, the animation is null or the view is GONE.
 */
package com.mivorio.dev405395.app592064;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {

	private final WeakReference<View>		viewRef;
	private final Animation	animation;

	public AnimationStarter(View view, Animation anim) {
		viewRef = new WeakReference<>(view);
		animation = anim;
	}

	@Override
	public final void run() {
		View view = viewRef.get();

		if (view != null && animation != null && view.getVisibility() != View.GONE)
			view.startAnimation(animation);
	}
}
