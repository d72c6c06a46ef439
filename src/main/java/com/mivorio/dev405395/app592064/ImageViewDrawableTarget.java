/*
 * Sets a loaded drawable on a softly referenced ImageView, but only if the view's Integer tag
 * still equals the request tag.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewDrawableTarget implements DrawableTarget {

    private final SoftReference<ImageView> viewRef;
    private final int tag;

    public ImageViewDrawableTarget(ImageView view, int requestTag) {
        viewRef = new SoftReference<>(view);
        tag = requestTag;
    }

    @Override
    public final void onDrawableReady(Drawable drawable) {
        ImageView view = viewRef.get();

        if (view != null) {
            Object viewTag = view.getTag();

            if (viewTag != null && (viewTag instanceof Integer)) {
                Integer tagValue = (Integer)viewTag;
                // Example: a request with tag 3 that arrives after the view was retagged 7 is
                // dropped. On a match the tag is cleared first, so a second delivery with tag 3 is
                // ignored too.
                if (tagValue == tag) {
                    view.setTag(null);
                    view.setImageDrawable(drawable);
                }
            }
        }
    }
}
