/*
 * Shows a time picker seeded from the inherited calendar's hour and minute, writes the chosen time
 * back into that calendar and reports it through callHandler.
 */
package de.renravex.android.androdialogs.calendar;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerDialogFragment extends CalenderDialogFragment implements TimePickerDialog.OnTimeSetListener {

	public TimePickerDialogFragment() {
		super();
	}

	public TimePickerDialogFragment(Calendar calendar) {
		super(calendar);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		FragmentActivity activity = getActivity();
		// The 24-hour display follows the activity's device setting.
		return new TimePickerDialog(activity, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(activity));
	}
	
	@Override
	public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
		// Only hour and minute change; the rest of the calendar stays as it was, and this same
		// instance goes to the handler.
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		callHandler();
	}
}
