package de.renravex.android.androdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import de.renravex.android.androdialogs.handlers.ConfirmationActionHandler;

/**
 * Base of the alert dialogs. Subclasses fill the builder in populateDialog; the positive and the
 * negative button are reported to the ConfirmationActionHandler: the one set with
 * setConfirmationActionHandler, else the host activity when registerHandler is true. A cancel
 * (Back, a touch outside) is reported as a discard.
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

	/** Whether the host activity is taken as the ConfirmationActionHandler on attach. */
	protected boolean registerHandler = true;

	private ConfirmationActionHandler handler = null;

	public BaseDialogFragment() {
		this(true);
	}

	public BaseDialogFragment(boolean registerHandler) {
		super();
		this.registerHandler = registerHandler;
	}

	public void setRegisterHandler(boolean registerHandler) {
		this.registerHandler = registerHandler;
	}

	public void setConfirmationActionHandler(ConfirmationActionHandler handler) {
		this.handler = handler;
		this.registerHandler = false;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (registerHandler) {
			try {
				handler = (ConfirmationActionHandler) activity;
			} catch (ClassCastException e) {
				throw new ClassCastException(activity.toString()
						+ " does not implement the interface ConfirmationActionHandler.");
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		populateDialog(builder);
		return builder.create();
	}

	protected abstract void populateDialog(AlertDialog.Builder builder);

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (handler == null) {
			return;
		}
		if (which == DialogInterface.BUTTON_POSITIVE) {
			handler.onConfirm(this);
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			handler.onDiscard(this);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
