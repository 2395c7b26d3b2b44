package de.renravex.android.androcrud;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

/**
 * Each concrete subclass has to provide its own Parcelable CREATOR; this abstract class has none.
 */
@SuppressLint("ParcelCreator")
public abstract class BaseEntry implements Parcelable, Comparable<BaseEntry>, Comparator<BaseEntry> {
	
	private long entryId;

	protected static final int PRIME = 31;

	// define a default constructor
	public BaseEntry() {
		// New entries start at id 0 until setId or the id constructor assigns one.
		entryId = 0L;
	}
	
	protected abstract void writeDataToParcel(Parcel dest, int flags);
	
	/**
	 * Reads the subclass's own data from the parcel.
	 * 
	 * @param in
	 */
	protected abstract void readDataFromParcel(Parcel in);
	
	// define a secondary constructor
	public BaseEntry(Parcel in) {
		// The subclass's readDataFromParcel runs before the subclass's own field initializers, and
		// those initializers can then overwrite what was read.
		readFromParcel(in);
	}
	
	// define a 3rd constructor
	public BaseEntry(long id) {
		this();
		entryId = id;
	}

	public final long getId() {
		return entryId;
	}

	public final void setId(long id) {
		this.entryId = id;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The id goes first and readFromParcel reads it first. Subclass data must keep the same
		// order in both directions.
		dest.writeLong(entryId);
		writeDataToParcel(dest, flags);
	}

	private void readFromParcel(Parcel in) {
		entryId = in.readLong();
		readDataFromParcel(in);
	}
	
	@Override
	public int hashCode() {
		// Hash and equality use only the id, so any two entries with id 5 are equal whatever their
		// data.
		return PRIME + ((int) (entryId ^ (entryId >>> 32)));
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
		// obviously both objects are the same -> that's ok
			return true;
		}
		if (obj == null) {
		// other one is null -> definitely wrong
			return false;
		}
		if (!(obj instanceof BaseEntry)) {
		// object is not of the same class -> wrong
			return false;
		}
		
		// check if IDs match
		BaseEntry other = (BaseEntry)obj;
		return entryId == other.entryId;
	}
	
	@Override
	public String toString() {
		return String.format("BaseEntry [id=%s]", entryId);
	}
}
