package com.mivorio.dev405395.app592064;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Hides a view with GONE when an animation ends, using a weak reference. The start and repeat
 * callbacks do nothing.
 */
final class VisibilityAnimationListener implements Animation.AnimationListener
{
	/**
	 * Weak, so this listener does not keep a detached view in memory.
	 */
	final WeakReference<View> viewRef;
	final int endVisibility;
	
	public VisibilityAnimationListener(View view)
	{
		this.viewRef = new WeakReference<>(view);
		this.endVisibility = View.GONE;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		View view = viewRef.get();
		// If the view has already been collected, the end event does nothing.
		if (view != null)
			view.setVisibility(endVisibility);
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}
}
