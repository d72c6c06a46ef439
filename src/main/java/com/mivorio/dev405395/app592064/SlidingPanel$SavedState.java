package com.mivorio.dev405395.app592064;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state for SlidingPanel, holding the open state as an int.
 */
class SlidingPanel$SavedState extends View.BaseSavedState
{
  public static final Parcelable.Creator CREATOR = new SavedStateCreator();
  int openState;

  private SlidingPanel$SavedState(Parcel parcel)
  {
    super(parcel);
    this.openState = parcel.readInt();
  }

  SlidingPanel$SavedState(Parcel parcel, byte ignored)
  {
    this(parcel);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    super.writeToParcel(parcel, flags);
    // Written after the superclass state, which matches the read order in the Parcel constructor.
    parcel.writeInt(this.openState);
  }
}
