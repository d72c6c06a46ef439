package com.mivorio.dev405395.app592064;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds each AudioItem anew. newArray returns an array of the given size.
 */
final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
