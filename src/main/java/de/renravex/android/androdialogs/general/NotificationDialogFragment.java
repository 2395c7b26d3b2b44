package de.renravex.android.androdialogs.general;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import de.renravex.android.androdialogs.BaseDialogFragment;
import de.renravex.android.androdialogs.R;
import de.renravex.android.androdialogs.handlers.NotificationActionHandler;

/**
 * Shows a title and a message with an OK button. Closing it, by OK or a cancel, reports
 * onClose(notID) to the host activity, which must implement NotificationActionHandler. Title,
 * message and notID are kept in the arguments, so the fragment manager can re-create the dialog
 * through its empty constructor.
 */
public class NotificationDialogFragment extends BaseDialogFragment {

	private static final String ARG_TITLE = "titleResId";
	private static final String ARG_MESSAGE = "messageResId";
	private static final String ARG_NOT_ID = "notID";

	public NotificationDialogFragment() {
		super(false);
	}

	public NotificationDialogFragment(int titleResId, int messageResId, int notID) {
		this();
		Bundle args = new Bundle();
		args.putInt(ARG_TITLE, titleResId);
		args.putInt(ARG_MESSAGE, messageResId);
		args.putInt(ARG_NOT_ID, notID);
		setArguments(args);
	}

	@Override
	protected void populateDialog(AlertDialog.Builder builder) {
		builder.setTitle(getArguments().getInt(ARG_TITLE));
		builder.setMessage(getArguments().getInt(ARG_MESSAGE));
		builder.setPositiveButton(R.string.OK, this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((NotificationActionHandler) getActivity()).onClose(getArguments().getInt(ARG_NOT_ID));
	}
}
