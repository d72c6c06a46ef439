/*
 * Adapter that feeds the launcher rows from the titles array, with icons coming through a
 * DrawableLoader backed by an LruDrawableCache. getView reuses a recycled row when it is given one
 * and sets the title at once. It then clears the icon and tags it with the row's position before
 * asking the loader for that position's drawable.
 */
package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the launcher list: one a title of R.array.activity_000_titles, with the icon at the same
 * index of R.array.activity_000_icons, which the DrawableLoader delivers.
 */
public class BaseListAdapter extends BaseAdapter
{
	private final Context context;
	private final String[] titles;
	private final DrawableLoader loader;

	public BaseListAdapter(Context context)
	{
		this.context = context;
		titles = context.getResources().getStringArray(R.array.activity_000_titles);
		loader = new DrawableLoader(new LruDrawableCache(context), context);
	}

	@Override
	public int getCount()
	{
		// The row count comes from the titles alone.
		return titles.length;
	}

	@Override
	public Object getItem(int position)
	{
		return titles[position];
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are positions, so they are not stable if the array changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		if (row == null)
		{
			// Inflated with attachToRoot false because the ListView adds the row itself.
			row = LayoutInflater.from(context).inflate(R.layout.activity_000_row, parent, false);
		}
		((TextView) row.findViewById(R.id.title)).setText(titles[position]);
		// The tag marks the request, so a recycled row ignores an icon meant for its old position.
		ImageView icon = (ImageView) row.findViewById(R.id.icon);
		// Cleared first so a recycled row does not keep its old icon until the new one arrives;
		// for example, a row reused for position 7 stops showing the icon for position 2.
		icon.setImageDrawable(null);
		icon.setTag(position);
		loader.loadDrawable(position, new ImageViewDrawableTarget(icon, position));
		return row;
	}
}
