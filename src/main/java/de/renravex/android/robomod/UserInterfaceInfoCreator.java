/*
 * Rebuilds UserInterfaceInfo objects from a Parcel through their two-argument constructor, and
 * makes typed arrays for Parcel array reads.
 */
package de.renravex.android.robomod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator behind UserInterfaceInfo.CREATOR.
 */
public class UserInterfaceInfoCreator implements Parcelable.Creator<UserInterfaceInfo>
{
	@Override
	public UserInterfaceInfo createFromParcel(Parcel in)
	{
		return new UserInterfaceInfo(in, null);
	}

	@Override
	public UserInterfaceInfo[] newArray(int size)
	{
		return new UserInterfaceInfo[size];
	}
}
