/*
 * Does its work in onDraw, so the two sizes are set only after the view has been laid out and
 * drawn once. Removing itself from its parent keeps it from drawing again.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Added by BitmapUtils.ensureMaxTextureSize: on its first draw it stores the canvas's maximum
 * bitmap size in BitmapUtils and takes itself out of its parent.
 */
final class MaxTextureSizeView extends View
{
	MaxTextureSizeView(Activity activity)
	{
		super(activity);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		BitmapUtils.maxTextureWidth = canvas.getMaximumBitmapWidth();
		BitmapUtils.maxTextureHeight = canvas.getMaximumBitmapHeight();
		((ViewGroup) getParent()).removeView(this);
	}
}
