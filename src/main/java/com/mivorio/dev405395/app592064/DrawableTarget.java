/*
 * Callback that receives a drawable once a requested icon is ready.
 */
package com.mivorio.dev405395.app592064;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {

    void onDrawableReady(Drawable drawable);
}
