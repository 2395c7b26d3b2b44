package de.renravex.android.androdialogs.calendar;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import de.renravex.android.androdialogs.handlers.CalenderDialogActionHandler;

import java.util.Calendar;

/**
 * Base for dialogs that edit a Calendar and report it back. The host activity must implement
 * CalenderDialogActionHandler.
 */
public class CalenderDialogFragment extends DialogFragment {
	protected Calendar calendar = null;
	
	private CalenderDialogActionHandler handler = null;
	
	public CalenderDialogFragment(Calendar calendar) {
		super();
		this.calendar = calendar;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast is done on attach so that a host without the interface fails at once, with
			// its name in the message, rather than when the user confirms.
			handler = (CalenderDialogActionHandler)activity;
		} catch(ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " does not implement the interface CalenderDialogActionHandler.");
		}
	}
	
	protected void callHandler() {
		// handler is set only in onAttach, so this must not run before the fragment is attached.
		this.handler.onCalenderSet(calendar);
	}
}
