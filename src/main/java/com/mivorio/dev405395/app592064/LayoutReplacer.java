/*
 * Swaps a view out of its parent for a newly inflated layout at the same child index and returns
 * the new view, or null when the view, the inflater or the parent is missing.
 */
package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutReplacer 
{
	// Replaces the view in its parent with a newly inflated layout at the same position
	public static View replaceWithLayout(View view, int layoutRes)
	{
		View layout = null;
		if (view != null)
		{
			LayoutInflater inflater
				= (LayoutInflater)view.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (inflater != null)
			{
				ViewGroup parent = (ViewGroup)view.getParent();
				if (parent != null)
				{
					int index = parent.indexOfChild(view);
					parent.removeView(view);
					// Passing the parent with attachToRoot false gives the layout matching
					// LayoutParams without adding it, so addView can place it at the saved index.
					layout = inflater.inflate(layoutRes, parent, false);
					parent.addView(layout, index);
				}
			}
		}
		
		return layout;
	}
}
