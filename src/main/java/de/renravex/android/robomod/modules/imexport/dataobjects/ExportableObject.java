/*
 * Base for exportable records. Writing to a data stream puts the type ID first as a long and then
 * hands off to the subclass's exportDataToDataStream. The date formatter, the time formatter and
 * the database helper are static, so they are shared by every instance in the process. Dates
 * always use the short locale format in GMT. The time format is picked once, from the parent
 * fragment's 24-hour setting, and then reused.
 */
package de.renravex.android.robomod.modules.imexport.dataobjects;

import android.annotation.SuppressLint;

import de.renravex.android.androcrud.BaseSQLiteHelper;
import de.renravex.android.robomod.modules.imexport.ui.FragmentBaseTab;

import java.io.DataOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public abstract class ExportableObject implements Exportable {
	private static final TimeZone timeZone;
	private static final SimpleDateFormat dateFormatter;
	private static SimpleDateFormat timeFormatter;
	/**
	 * Static, so setDBHelper on any instance changes the helper seen by all instances.
	 */
	private static BaseSQLiteHelper dbHelper;
	
	private long typeID;
	private FragmentBaseTab parentFragment;

	static {
		dbHelper = null;
		timeZone = TimeZone.getTimeZone("GMT");
		dateFormatter = (SimpleDateFormat) SimpleDateFormat.getDateInstance(DateFormat.SHORT);
		dateFormatter.setTimeZone(timeZone);
		timeFormatter = null;
	}
	
	public ExportableObject(long typeID) {
		this.parentFragment = null;
		this.typeID = typeID;
	}

	public ExportableObject(long typeID, long elementID) {
		this(typeID);
		// Loads straight from the constructor, so a subclass's loadFromDatabase runs before that
		// subclass's own constructor body.
		loadFromDatabase(elementID);
	}

	@Override
	public void exportToDataStream(DataOutputStream outputStream) throws IOException {
		// Each record is framed by its type ID, written ahead of the subclass data.
		outputStream.writeLong(typeID);
		exportDataToDataStream(outputStream);
	}
	
	// Template-method
	protected abstract void exportDataToDataStream(DataOutputStream outputStream) throws IOException;

	public BaseSQLiteHelper getDBHelper() {
		return dbHelper;
	}

	@Override
	public long getTypeID() {
		return this.typeID;
	}
	
	@Override
	public void setParentFragment(FragmentBaseTab parentFragment) {
		this.parentFragment = parentFragment;
	}
	
	@Override
	public FragmentBaseTab getParentFragment() {
		return this.parentFragment;
	}
	
	public void setDBHelper(BaseSQLiteHelper dbHelper) {
		ExportableObject.dbHelper = dbHelper;
	}

	public String formatDateTime(Date dateTime) {
		DateFormat timeFormatter = getTimeFormatter();
		// Produces the date and the time joined by a single space, both in GMT.
		return String.format("%s %s", dateFormatter.format(dateTime), timeFormatter.format(dateTime));
	}
	
	public DateFormat getDateFormatter() {
		return dateFormatter;
	}
	
	@SuppressLint("SimpleDateFormat")
	public DateFormat getTimeFormatter() {
		// Built on first use and kept in a static field. The parent fragment must be set before
		// this first call, and whichever instance calls first fixes the 12/24-hour choice for all
		// later ones.
		if (timeFormatter == null) {
			if (android.text.format.DateFormat.is24HourFormat(parentFragment.getSherlockActivity())) {
				// A fixed 24-hour pattern, used when the activity's setting asks for 24-hour time.
				timeFormatter = new SimpleDateFormat("HH:mm");
			}
			else {
				timeFormatter = (SimpleDateFormat) SimpleDateFormat.getTimeInstance(DateFormat.SHORT);
			}
		}
		// Times are always rendered in GMT, as the dates are.
		timeFormatter.setTimeZone(timeZone);
		return timeFormatter;
	}
	
	public String getDateFormatPattern() {
		return dateFormatter.toPattern();
	}
	
	public String getTimeFormatPattern() {
		// The cast holds because both branches above store a SimpleDateFormat.
		return ((SimpleDateFormat) getTimeFormatter()).toPattern();
	}
	
	public String getDateTimeFormatPattern() {
		return String.format("%s %s", getDateFormatPattern(), getTimeFormatPattern());
	}
}
