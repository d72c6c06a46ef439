/*
 * Decodes drawable resources at a reduced size that fits both the requested bounds and a texture
 * limit kept in static fields. A caller first runs ensureMaxTextureSize so the limit can be set,
 * and later decodes read it through calculateSampleSize.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewGroup;

public final class BitmapUtils
{
	/**
	 * Zero until assigned; while either is zero or less, the sample-size math treats it as 1024.
	 */
	static int maxTextureHeight, maxTextureWidth;
	
    /**
     * Doubles the sample size until both scaled dimensions fit the request, after capping the
     * request at the texture limit. For a 3000x2000 image and an 800x600 request, the loop tries
     * 1, 2 and 4, and stops at 4 with 750x500.
     */
    private static int calculateSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int sampleSize = 1;
        
        int maxTexW = maxTextureWidth > 0 ? maxTextureWidth : 1024;
        int maxTexH = maxTextureHeight > 0 ? maxTextureHeight : 1024;
        
        if (reqWidth > maxTexW)
        	reqWidth = maxTexW;
        if (reqHeight > maxTexH)
        	reqHeight = maxTexH;
        
        while ((height/sampleSize) > reqHeight || (width/sampleSize) > reqWidth) {
           sampleSize *= 2;
        }

        return sampleSize;
    }
	
	public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, so the
        // sample size can be worked out before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

    	options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        // Must be reset, or the second decode would also return only bounds.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
	
	public static void ensureMaxTextureSize(Activity activity)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			// Adds the view only while a limit is still unknown, so repeated calls do not stack
			// views; if the activity has no content container, nothing is added.
			if (maxTextureWidth <= 0 || maxTextureHeight <= 0)
			{
				ViewGroup container = activity.findViewById(android.R.id.content);
				if (container != null)
					container.addView(new MaxTextureSizeView(activity));
			}
		}
		else
		{
			// Older versions skip the view and fix the limit at 1024 in both directions.
			maxTextureWidth = 1024;
			maxTextureHeight = 1024;
		}
	}
}
