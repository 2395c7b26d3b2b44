/*
 * Rebuilds CharacterData objects from a Parcel through their two-argument constructor, and makes
 * typed arrays for Parcel array reads.
 */
package de.renravex.android.roledice.roller.thedarkeye.crud;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator behind CharacterData.CREATOR.
 */
public class CharacterDataCreator implements Parcelable.Creator<CharacterData>
{
	@Override
	public CharacterData createFromParcel(Parcel in)
	{
		return new CharacterData(in, null);
	}

	@Override
	public CharacterData[] newArray(int size)
	{
		return new CharacterData[size];
	}
}
