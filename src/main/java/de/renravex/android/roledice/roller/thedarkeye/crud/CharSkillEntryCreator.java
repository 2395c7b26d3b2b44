package de.renravex.android.roledice.roller.thedarkeye.crud;

import android.os.Parcel;

import de.renravex.android.androcrud.BaseEntryCreator;

/**
 * Parcel factory that returns CharSkillEntry objects and arrays of them.
 */
public class CharSkillEntryCreator extends BaseEntryCreator {

	@Override
	public CharSkillEntry createFromParcel(Parcel source) {
		return new CharSkillEntry( source );
	}

	@Override
	public CharSkillEntry[] newArray(int size) {
		return new CharSkillEntry[size];
	}

}
