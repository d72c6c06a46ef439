/*
 * TextView that always reports itself focused so its marquee keeps scrolling, and passes focus
 * changes to TextView only when focus is gained.
 */
package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScrollingTextView extends TextView 
{
	public ScrollingTextView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	public ScrollingTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
	{
		// Losing focus is not forwarded, so TextView's own handling for losing focus never runs.
		if(focused)
		{
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
		}
	}
	
	// Always report focus so the marquee keeps scrolling
	@Override
	public boolean isFocused() 
	{
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean focused) 
	{
		// The same applies to window focus: only gaining window focus reaches TextView.
		if (focused)
		{
			super.onWindowFocusChanged(focused);
		}
	}
}
