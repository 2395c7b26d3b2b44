package de.renravex.android.androcrud;

import android.os.Parcelable;

/**
 * Common base type for the Parcelable creators of BaseEntry subclasses.
 */
public abstract class BaseEntryCreator implements Parcelable.Creator {
}
