/*
 * Keeps icons as bitmaps in a Picasso LruCache, keyed by the decimal string of the icon index,
 * such as "12" for 12. Stored drawables are turned into bitmaps. Reads wrap the bitmap in a new
 * BitmapDrawable built with the context's resources.
 */
package com.mivorio.dev405395.app592064;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {

    private final LruCache lruCache;
    private WeakReference<Context> contextRef = null;

    public LruDrawableCache(Context context) {
        lruCache = new LruCache(context);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public final Drawable getDrawable(int iconIndex) {
        Drawable result = null;

        Bitmap cachedBitmap = lruCache.get(Integer.toString(iconIndex));
        Resources resources = null;
        Context context = null;
        if(contextRef != null) {
            context = contextRef.get();
            if(context != null)
                resources = context.getResources();
        }

        // A cached bitmap still yields null once the context has been collected, while
        // containsDrawable reports true; the load worker therefore checks both.
        if (cachedBitmap != null) {
            if (resources != null)
                result = new BitmapDrawable(resources, cachedBitmap);
        }

        return result;
    }

    @Override
    public final void putDrawable(int iconIndex, Drawable drawable) {
        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable)
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        else {

            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Drawables without an intrinsic size, such as a ColorDrawable, report -1. Clamping
            // gives a 1x1 bitmap, since createBitmap rejects sizes of zero or less.
            if (width <= 0)
                width = 1;
            if (height <= 0)
                height = 1;

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Stretches the drawable over the whole bitmap before drawing; this changes the bounds
            // of the drawable that was passed in.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        if (bitmap != null)
            lruCache.set(Integer.toString(iconIndex), bitmap);
    }

    @Override
    public final boolean containsDrawable(int iconIndex) {
        return lruCache.get(Integer.toString(iconIndex)) != null;
    }
}
