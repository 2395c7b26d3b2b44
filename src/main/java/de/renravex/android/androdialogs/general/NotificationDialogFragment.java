package de.renravex.android.androdialogs.general;

import android.app.AlertDialog;
import android.content.DialogInterface;

import de.renravex.android.androdialogs.BaseDialogFragment;
import de.renravex.android.androdialogs.R;
import de.renravex.android.androdialogs.handlers.NotificationActionHandler;

/**
 * Shows a title and a message with an OK button. Closing it reports onClose(notID) to the host
 * activity, which must implement NotificationActionHandler.
 */
public class NotificationDialogFragment extends BaseDialogFragment {

	private int titleResId = 0;
	private int messageResId = 0;
	private int notID = 0;

	public NotificationDialogFragment(int titleResId, int messageResId, int notID) {
		super(false);
		this.titleResId = titleResId;
		this.messageResId = messageResId;
		this.notID = notID;
	}

	@Override
	protected void populateDialog(AlertDialog.Builder builder) {
		builder.setTitle(titleResId);
		builder.setMessage(messageResId);
		builder.setPositiveButton(R.string.OK, this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((NotificationActionHandler) getActivity()).onClose(notID);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		((NotificationActionHandler) getActivity()).onClose(notID);
	}
}
