/*
 * Reading is left to the SavedState constructor that takes a Parcel. newArray returns an array of
 * the given size whose entries are all null.
 */
package com.mivorio.dev405395.app592064;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds SlidingPanel.SavedState from a Parcel, and arrays of it.
 */
final class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState>
{
	@Override
	public final SlidingPanel.SavedState createFromParcel(Parcel parcel)
	{
		return new SlidingPanel.SavedState(parcel);
	}

	@Override
	public final SlidingPanel.SavedState[] newArray(int size)
	{
		return new SlidingPanel.SavedState[size];
	}
}
