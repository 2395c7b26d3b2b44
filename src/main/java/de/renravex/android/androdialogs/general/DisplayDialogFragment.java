package de.renravex.android.androdialogs.general;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import de.renravex.android.androdialogs.BaseDialogFragment;
import de.renravex.android.androdialogs.interceptors.ViewInterceptor;

/**
 * DialogFragment for displaying a layout.
 * @see BaseDialogFragment
 */
public class DisplayDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {
	
	private static final String ARG_LAYOUT = "layoutResId";

	private ViewInterceptor interceptor = null;
	
	/**
	 * The dialog gets only the inflated layout and no buttons. registerHandler is cleared after
	 * the base constructor has run, so this value is the one that stays.
	 */
	public DisplayDialogFragment(int dialogLayoutResId, ViewInterceptor interceptor) {
		this();
		this.interceptor = interceptor;
		Bundle args = new Bundle();
		args.putInt(ARG_LAYOUT, dialogLayoutResId);
		setArguments(args);
	}

	/**
	 * Used by the fragment manager to re-create a shown dialog: the layout comes from the
	 * arguments, while the interceptor given in code is not kept.
	 */
	public DisplayDialogFragment() {
		super(false);
		registerHandler = false;
	}
	
	@Override
	protected void populateDialog(AlertDialog.Builder builder) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated without a parent because the AlertDialog supplies the container through
		// setView.
		View view = inflater.inflate(getArguments().getInt(ARG_LAYOUT), null);
		// The interceptor is optional. It runs before setView, so its changes are in place when
		// the dialog is built.
		if(interceptor != null) {
			interceptor.intercept(view);
		}
		builder.setView(view);
	}
}
