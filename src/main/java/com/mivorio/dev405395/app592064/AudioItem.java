/*
 * A Parcelable with no state: writeToParcel writes nothing and describeContents reports no special
 * contents, so all instances are interchangeable.
 */
package com.mivorio.dev405395.app592064;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The audio item that a playback broadcast carries. It holds no fields, so its parcel is empty and
 * AudioItemCreator builds it anew.
 */
final class AudioItem implements Parcelable
{
	/**
	 * Android finds this static field by name when it rebuilds the item from a parcel.
	 */
	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	AudioItem()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
	}
}
