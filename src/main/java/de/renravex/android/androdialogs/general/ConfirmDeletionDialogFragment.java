/*
 * Builds a confirm/discard dialog whose message comes from a string resource, optionally formatted
 * with a name. Every constructor chains to the (name, simpleText) one, which picks the simple or
 * full default message. The two resource-id constructors then replace that choice, and the
 * fragment itself listens to both buttons.
 */
package de.renravex.android.androdialogs.general;

import android.app.AlertDialog;

import de.renravex.android.androdialogs.BaseDialogFragment;
import de.renravex.android.androdialogs.R;

public class ConfirmDeletionDialogFragment extends BaseDialogFragment {

	private String name = null;
	
	private int messageResId = R.string.dialogConfirmDeletion;
	
	public ConfirmDeletionDialogFragment(String name, boolean simpleText) {
		super();
		this.name = name;
		messageResId = simpleText ? R.string.dialogConfirmDeletionSimple : R.string.dialogConfirmDeletion;
	}
	
	public ConfirmDeletionDialogFragment() {
		// No name, so the simple message is chosen and shown without formatting.
		this(null, true);
	}
	
	public ConfirmDeletionDialogFragment(String name) {
		this(name, false);
	}
	
	public ConfirmDeletionDialogFragment(int messageResourceId, String name) {
		this(name);
		messageResId = messageResourceId;
	}
	
	public ConfirmDeletionDialogFragment(int messageResourceId, String name, boolean simpleText) {
		this(name, simpleText);
		messageResId = messageResourceId;
	}
	
	@Override
	protected void populateDialog(AlertDialog.Builder builder) {
		// With a name, the resource text is used as a format pattern; for example, a "%s" in it is
		// replaced by the name.
		if(name != null) {
			builder.setMessage(String.format(getResources().getString(messageResId), name));
		} else {
			builder.setMessage(messageResId);
		}
		builder.setPositiveButton(R.string.confirm, this);
		builder.setNegativeButton(R.string.discard, this);
	}
}
