/*
 * Holds a Calendar for a dialog and passes it to the hosting activity once the user has set it.
 * The calendar-taking constructor stores the calendar in the field and as a serialized argument.
 * onAttach restores the calendar from those arguments and requires the activity to implement the
 * handler interface. Subclasses call callHandler to report the result.
 */
package de.renravex.android.androdialogs.calendar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import de.renravex.android.androdialogs.handlers.CalenderDialogActionHandler;

import java.util.Calendar;

public class CalenderDialogFragment extends DialogFragment {
	private static final String ARG_CALENDAR = "calendar";

	protected Calendar calendar = null;
	
	private CalenderDialogActionHandler handler = null;
	
	/** Used by the fragment manager to re-create a shown dialog; the calendar comes from the arguments. */
	public CalenderDialogFragment() {
		super();
	}

	public CalenderDialogFragment(Calendar calendar) {
		super();
		this.calendar = calendar;
		Bundle args = new Bundle();
		args.putSerializable(ARG_CALENDAR, calendar);
		setArguments(args);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(calendar == null) {
			// After re-creation through the empty constructor the field is null, so the calendar
			// is read back from the arguments.
			calendar = (Calendar)getArguments().getSerializable(ARG_CALENDAR);
		}
		try {
			handler = (CalenderDialogActionHandler)activity;
		} catch(ClassCastException e) {
			// The cast is rethrown with a message naming the activity, so a host without the
			// interface fails on attach rather than on the first callback.
			throw new ClassCastException(activity.toString()
					+ " does not implement the interface CalenderDialogActionHandler.");
		}
	}
	
	protected void callHandler() {
		this.handler.onCalenderSet(calendar);
	}
}
