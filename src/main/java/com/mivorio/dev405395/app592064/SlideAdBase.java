/*
 * Base for slide-in ad panels. show inflates the subclass layout when shouldInflate allows, lets
 * bindView fill it and adds it to supportLayout; on small screens it also schedules a slide-out.
 * The lifecycle hooks onShow, onHide and onDestroy default to empty bodies. callback and attached
 * are set from outside by the manager's attach.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideAdBase {

	PanelListener callback;

	boolean attached = false;
	private boolean shown = false;

	protected void onShow(Activity parent) { }

	protected abstract boolean shouldInflate();

	protected abstract boolean bindView(Activity parent, View v);

	/**
	 * Returns true only when a view was inflated and added. A null parent or layout, shouldInflate
	 * returning false, or a null inflation result leaves the layout untouched and returns false.
	 */
	public boolean show(Activity parent, ViewGroup supportLayout, SlideDirection direction) {
        boolean result = false;
        Handler handler;
        TranslateAnimation anim;

        if ((parent != null) && (supportLayout != null)) {

            LayoutInflater layoutInflater = parent.getLayoutInflater();
            int layoutResId = getLayoutResId();

            View v = null;
            if (shouldInflate()) {
                if (layoutInflater != null) {
                    // Inflated without a root, so layout_ attributes on the layout's root element
                    // are not applied.
                    v = layoutInflater.inflate(layoutResId, null);
                    if (v != null)
                        bindView(parent, v);
                }
            }

            if (v != null) {

                supportLayout.addView(v);

                // direction must not be null here, since switching on a null enum throws
                // NullPointerException.
                switch (direction) {
                    case UP:
                        if (ScreenUtils.isSmallScreen(parent)) {
                            handler = new Handler();
                            // Slides the panel upward by its own full height (toY -1.0 relative to
                            // itself) over 500 ms, started through AnimationStarter 20000 ms (20
                            // s) after show.
                            anim = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                            anim.setDuration(500);
                            anim.setInterpolator(new AccelerateInterpolator(1.0f));
                            anim.setAnimationListener(new VisibilityAnimationListener(v));
                            handler.postDelayed(new AnimationStarter(v, anim), 20000L);
                        }
                        break;

                    case DOWN:
                    	if (ScreenUtils.isSmallScreen(parent)) {
	                        handler = new Handler();
	                        // Mirror of the UP case with toY 1.0, sliding the panel down by its
	                        // own height after the same 20 s delay.
	                        anim = new TranslateAnimation(
	                                Animation.RELATIVE_TO_SELF, 0.0f,
	                                Animation.RELATIVE_TO_SELF, 0.0f,
	                                Animation.RELATIVE_TO_SELF, 0.0f,
	                                Animation.RELATIVE_TO_SELF, 1.0f);
	
	                        anim.setDuration(500);
	                        anim.setInterpolator(new AccelerateInterpolator(1.0f));
	                        anim.setAnimationListener(new VisibilityAnimationListener(v));
	                        handler.postDelayed(new AnimationStarter(v, anim), 20000L);
                    	}
                        break;
                }

                result = true;
            }
        }

		return result;
	}

	protected abstract int getLayoutResId();

	protected void onHide(Activity parent) { }

	protected void onDestroy(Activity parent) { }
}
