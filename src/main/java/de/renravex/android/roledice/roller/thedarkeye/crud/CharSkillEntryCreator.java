package de.renravex.android.roledice.roller.thedarkeye.crud;

import android.os.Parcel;

import de.renravex.android.androcrud.BaseEntryCreator;

/**
 * Parcel factory that returns CharAttribsEntry objects and arrays of them.
 */
public class CharSkillEntryCreator extends BaseEntryCreator {

	@Override
	public CharAttribsEntry createFromParcel(Parcel source) {
		return new CharAttribsEntry( source );
	}

	@Override
	public CharAttribsEntry[] newArray(int size) {
		return new CharAttribsEntry[size];
	}

}
