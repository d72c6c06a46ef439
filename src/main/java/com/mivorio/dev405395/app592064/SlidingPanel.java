/*
 * LinearLayout panel that reads its animation duration from the SlidingPanel styleable and loads
 * the fade animation when constructed. One shared listener object handles animation events.
 * SavedState carries the open state as an int through a Parcel.
 */
package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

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
				R.styleable.SlidingPanel, 
				0, 
				0
			);
		// getInt returns the field's current value when the attribute is absent, so 300 stays the
		// default.
		animationDuration = a.getInt
		(
			R.styleable.SlidingPanel_animationDuration, animationDuration
		);
		// The TypedArray goes back to the pool here and must not be read afterwards.
		a.recycle();

		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
	}

	static class SavedState extends BaseSavedState
	{
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
		int openState;

		SavedState(Parcel parcel)
		{
			super(parcel);
			// The int is read right after the superclass state, the same order writeToParcel uses;
			// reading in any other order would misalign the parcel.
			this.openState = parcel.readInt();
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags)
		{
			super.writeToParcel(parcel, flags);
			parcel.writeInt(this.openState);
		}
	}
}
