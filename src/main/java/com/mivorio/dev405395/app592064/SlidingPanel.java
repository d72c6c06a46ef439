package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/**
 * LinearLayout with an open flag, a fade animation and a configurable animation duration.
 */
public class SlidingPanel extends LinearLayout
{  
	private int animationDuration = 300;
	private boolean open = false;
	private Animation fadeAnimation = null;

	Animation.AnimationListener animationListener = new PanelAnimationListener(this);

	public SlidingPanel(Context context, AttributeSet attrs)
	{
		super(context,attrs);

		TypedArray a 
			= context.obtainStyledAttributes
			(
				attrs, 
				StyleableResources.SlidingPanel, 
				0, 
				0
			);
		// Reads index 0 of the SlidingPanel styleable and keeps 300 when the attribute is unset.
		animationDuration = a.getInt
		(
			0, animationDuration
		);
		// The TypedArray must be recycled after reading.
		a.recycle();

		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
		String msg = "SlidingPanel construct isOpen: " + open;
	}

}
