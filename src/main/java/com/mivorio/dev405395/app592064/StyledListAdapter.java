package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * List adapter that puts a background on each row view from the parent adapter. Which background a
 * row gets depends on two enable flags, the stretched mode and the row's position within the
 * count.
 */
public final class StyledListAdapter extends BaseListAdapter
{
	public StyledListAdapter(Context context)
	{
		super(context);
	}
	
	/**
	 * Styled backgrounds are used only while both flags are nonzero; if either is zero, every row
	 * gets defaultBackground.
	 */
	private int styleEnabled = 0;
	private int backgroundEnabled = 1;
	private int defaultBackground = R.drawable.dash_list_selector_holo_light_000;
	private int stretchedTopBackground = R.drawable.selector_panel_list_top_when_stretched_000;
	private int stretchedMiddleBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
	private int singleBackground = R.drawable.selector_panel_list_single_000;
	private int topBackground = R.drawable.selector_panel_list_top_000;
	private int middleBackground = R.drawable.selector_panel_list_middle_000;
	private int bottomBackground = R.drawable.selector_panel_list_bottom_000;
	private boolean stretched;
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		if (v != null) {
			if (styleEnabled == 0 || backgroundEnabled == 0) {
				v.setBackgroundResource(defaultBackground);
			}
			else {
				// Stretched mode has only two shapes: the first row is the top, and every other
				// row, including the last, is the middle.
				if (stretched) {
					if (position == 0) {
						v.setBackgroundResource(stretchedTopBackground); 
					}
					else {
						v.setBackgroundResource(stretchedMiddleBackground);
					}
				}
				else {
					// Unstretched rows map by position. With a count of 3, rows 0, 1 and 2 get
					// top, middle and bottom; with a count of 1, row 0 gets single.
					if (position == 0) {
						if (super.getCount() == 1) {
							v.setBackgroundResource(singleBackground); 
						}
						else {
							v.setBackgroundResource(topBackground); 
						}
					}
					else if (position == super.getCount() - 1) {
						v.setBackgroundResource(bottomBackground);
					}
					else {
						v.setBackgroundResource(middleBackground);
					}
				}
			}
		}
		
		// Null from the parent is passed on unchanged, with no background set.
		return v;
	}
}
