/*
 * Storage contract for drawables keyed by icon index; the load worker checks, reads and fills it.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.drawable.Drawable;

public interface DrawableCache {

    Drawable getDrawable(int iconIndex);

    void putDrawable(int iconIndex, Drawable drawable);

    boolean containsDrawable(int iconIndex);
}
