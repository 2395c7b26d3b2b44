/*
 * Rebuilds CharAttribsEntry objects from a Parcel through its Parcel constructor and allocates
 * typed arrays of a requested size.
 */
package de.renravex.android.roledice.roller.thedarkeye.crud;

import android.os.Parcel;

import de.renravex.android.androcrud.BaseEntryCreator;

public class CharAttribsEntryCreator extends BaseEntryCreator
{

	@Override
	public CharAttribsEntry createFromParcel(Parcel in)
	{
		return new CharAttribsEntry(in);
	}

	@Override
	public CharAttribsEntry[] newArray(int size)
	{
		return new CharAttribsEntry[size];
	}

}
