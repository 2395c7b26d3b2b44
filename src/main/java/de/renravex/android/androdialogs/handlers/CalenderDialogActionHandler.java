/*
 * Callback through which the hosting activity receives the calendar after a calendar dialog sets
 * it.
 */
package de.renravex.android.androdialogs.handlers;

import java.util.Calendar;

public interface CalenderDialogActionHandler {

	public void onCalenderSet(Calendar calendar);
}
