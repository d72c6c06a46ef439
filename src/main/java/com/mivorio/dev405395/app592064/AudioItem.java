package com.mivorio.dev405395.app592064;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The audio item that a playback broadcast carries. It holds no fields, so its parcel is empty and
 * AudioItemCreator builds it through the byte constructor.
 */
final class AudioItem implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	private AudioItem()
	{
	}

	AudioItem(byte unused)
	{
		this();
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
